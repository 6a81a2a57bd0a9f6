/*
 * Looks up the three entry-screen buttons by id in the source view and makes their clicks call
 * accedi, registrati and prosegui on the target. findRequiredView throws when an id is missing.
 * DebouncingOnClickListener ignores a click that arrives before the previous one has been handled,
 * so a double tap does not start an action twice.
 */
package it.daldetec.inailapp;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IngressoUtenteActivity_ViewBinding implements Unbinder {
  public IngressoUtenteActivity_ViewBinding(final IngressoUtenteActivity target, View source) {
    // One local is reused for all three buttons; each listener captures only the final target, so
    // the reassignment does not affect them.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_accedi, "method 'accedi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accedi();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_registrati, "method 'registrati'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registrati();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_prosegui_ospite, "method 'prosegui'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.prosegui();
      }
    });
  }

  @Override
  public void unbind() {
    // nothing to release
  }
}
