/*
 * Connects InformativaFragment's annotated fields and handlers to the views of its inflated root.
 * The constructor looks each view up by id, casts it to the field's declared type and assigns it,
 * and gives the checkbox and three buttons listeners that forward to onCheckChanged, submit and
 * downloadPdf. The views carrying listeners are also kept here so unbind can detach them, and
 * unbind then nulls the fragment's fields and can run only once per binding.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.daldetec.inailapp.R;

public class InformativaFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a second unbind throw.
   */
  private InformativaFragment target;

  /**
   * This and the three view fields below are held only so unbind can remove their listeners.
   */
  private View viewCheckboxPresaVisione;

  private View viewBtnContinua;

  private View viewBtnScaricaInformativa;

  private View viewDownloadPdf;

  public InformativaFragment_ViewBinding(InformativaFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description text names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.checkboxPresaVisione, "field 'chkPresaVisione' and method 'onCheckChanged'");
    viewCheckboxPresaVisione = view;
    target.chkPresaVisione = Utils.castView(view, R.id.checkboxPresaVisione, "field 'chkPresaVisione'", CheckBox.class);
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
          target.onCheckChanged(isChecked);
        }
      });
    view = Utils.findRequiredView(source, R.id.btnContinua, "field 'btnContinua' and method 'submit'");
    viewBtnContinua = view;
    target.btnContinua = Utils.castView(view, R.id.btnContinua, "field 'btnContinua'", Button.class);
    // The debouncing listener ignores taps that follow too quickly, so a rapid double tap does not
    // call submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit();
      }
    });
    // This button and the downloadPdf view below both call the same handler method.
    view = Utils.findRequiredView(source, R.id.btnScaricaInformativa, "field 'btnScarica' and method 'downloadPdf'");
    viewBtnScaricaInformativa = view;
    target.btnScarica = Utils.castView(view, R.id.btnScaricaInformativa, "field 'btnScarica'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.downloadPdf();
      }
    });
    // These views get no listener, so they are assigned to the fragment but not kept here.
    target.constraintScaricaInformativa = Utils.castView(Utils.findRequiredView(source, R.id.constraintScaricaInformativa, "field 'constraintScaricaInformativa'"), R.id.constraintScaricaInformativa, "field 'constraintScaricaInformativa'", ConstraintLayout.class);
    target.constraintPresaVisione = Utils.castView(Utils.findRequiredView(source, R.id.constraintPresaVisione, "field 'constraintPresaVisione'"), R.id.constraintPresaVisione, "field 'constraintPresaVisione'", ConstraintLayout.class);
    target.constraintContinuaInformativa = Utils.castView(Utils.findRequiredView(source, R.id.constraintContinuaInformativa, "field 'constraintContinuaInformativa'"), R.id.constraintContinuaInformativa, "field 'constraintContinuaInformativa'", ConstraintLayout.class);
    target.notAcknowledgmentLayout = Utils.castView(Utils.findRequiredView(source, R.id.not_acknowledgment_layout, "field 'notAcknowledgmentLayout'"), R.id.not_acknowledgment_layout, "field 'notAcknowledgmentLayout'", LinearLayout.class);
    target.logoInformativa = Utils.castView(Utils.findRequiredView(source, R.id.logoInformativa, "field 'logoInformativa'"), R.id.logoInformativa, "field 'logoInformativa'", ImageView.class);
    target.iconTime = Utils.castView(Utils.findRequiredView(source, R.id.iconTime, "field 'iconTime'"), R.id.iconTime, "field 'iconTime'", ImageView.class);
    target.titleInformativa = Utils.castView(Utils.findRequiredView(source, R.id.titleInformativa, "field 'titleInformativa'"), R.id.titleInformativa, "field 'titleInformativa'", TextView.class);
    target.descriptionInformativa = Utils.castView(Utils.findRequiredView(source, R.id.descriptionInformativa, "field 'descriptionInformativa'"), R.id.descriptionInformativa, "field 'descriptionInformativa'", TextView.class);
    target.linkPrivacy = Utils.castView(Utils.findRequiredView(source, R.id.linkPrivacy, "field 'linkPrivacy'"), R.id.linkPrivacy, "field 'linkPrivacy'", TextView.class);
    // Unlike the fields above, this view is both assigned and kept, because it carries a click
    // listener.
    view = Utils.findRequiredView(source, R.id.downloadPdf, "field 'downloadPdf' and method 'downloadPdf'");
    viewDownloadPdf = view;
    target.downloadPdf = Utils.castView(view, R.id.downloadPdf, "field 'downloadPdf'", MaterialButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.downloadPdf();
      }
    });
  }

  /**
   * Clears every bound field and removes the listeners; a second call throws.
   */
  @Override
  public void unbind() {
    // The field is read into a local and cleared before anything else, so a repeated call hits the
    // null check at once.
    InformativaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's bound fields are null, and fragment code that touches them later
    // throws NullPointerException.
    target.chkPresaVisione = null;
    target.btnContinua = null;
    target.btnScarica = null;
    target.constraintScaricaInformativa = null;
    target.constraintPresaVisione = null;
    target.constraintContinuaInformativa = null;
    target.notAcknowledgmentLayout = null;
    target.logoInformativa = null;
    target.iconTime = null;
    target.titleInformativa = null;
    target.descriptionInformativa = null;
    target.linkPrivacy = null;
    target.downloadPdf = null;

    ((CompoundButton) viewCheckboxPresaVisione).setOnCheckedChangeListener(null);
    viewCheckboxPresaVisione = null;
    viewBtnContinua.setOnClickListener(null);
    viewBtnContinua = null;
    viewBtnScaricaInformativa.setOnClickListener(null);
    viewBtnScaricaInformativa = null;
    viewDownloadPdf.setOnClickListener(null);
    viewDownloadPdf = null;
  }
}
