/*
 * Copies the seven onboarding views from the source view into the fields of OnBoardingActivity.
 * findRequiredView throws an error naming the field when an id is missing, and castView fails
 * unless both buttons are TextViews. unbind releases nothing, so the fields keep their references.
 */
package it.daldetec.inailapp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class OnBoardingActivity_ViewBinding implements Unbinder {
  public OnBoardingActivity_ViewBinding(OnBoardingActivity target, View source) {
    target.btnAvanti = Utils.castView(Utils.findRequiredView(source, R.id.btn_avanti, "field 'btnAvanti'"), R.id.btn_avanti, "field 'btnAvanti'", TextView.class);
    target.btnIndietro = Utils.castView(Utils.findRequiredView(source, R.id.btn_indietro, "field 'btnIndietro'"), R.id.btn_indietro, "field 'btnIndietro'", TextView.class);
    target.step1 = Utils.findRequiredView(source, R.id.step1, "field 'step1'");
    target.step2 = Utils.findRequiredView(source, R.id.step2, "field 'step2'");
    target.step3 = Utils.findRequiredView(source, R.id.step3, "field 'step3'");
    target.step4 = Utils.findRequiredView(source, R.id.step4, "field 'step4'");
    target.step5 = Utils.findRequiredView(source, R.id.step5, "field 'step5'");
  }

  @Override
  public void unbind() {
    // nothing to release
  }
}
