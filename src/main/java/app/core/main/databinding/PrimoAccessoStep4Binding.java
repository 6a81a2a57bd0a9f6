/*
 * Holds the views of the phone numbers page of the first-access wizard: the mobile, phone and fax
 * inputs, each with its TextInputLayout, plus the root layout.
 */
package app.core.main.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.daldetec.inailapp.ui.DaldetecEditTextView;

/**
 * Views of the first-access phone numbers step (layout primo_accesso_step4).
 */
public final class PrimoAccessoStep4Binding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextInputLayout spCellTil;

  /**
   * Only the mobile number uses DaldetecEditTextView; phone and fax use TextInputEditText.
   */
  @NonNull
  public final DaldetecEditTextView spCellulare;

  @NonNull
  public final TextInputEditText spFax;

  @NonNull
  public final TextInputLayout spFaxTil;

  @NonNull
  public final TextInputEditText spPhone;

  @NonNull
  public final TextInputLayout spPhoneTil;

  /**
   * Mind the parameter order: the mobile's layout comes before its input, while fax and phone pass
   * the input first.
   */
  public PrimoAccessoStep4Binding(@NonNull LinearLayout root, @NonNull TextInputLayout spCellTil,
      @NonNull DaldetecEditTextView spCellulare, @NonNull TextInputEditText spFax,
      @NonNull TextInputLayout spFaxTil, @NonNull TextInputEditText spPhone,
      @NonNull TextInputLayout spPhoneTil) {
    this.root = root;
    this.spCellTil = spCellTil;
    this.spCellulare = spCellulare;
    this.spFax = spFax;
    this.spFaxTil = spFaxTil;
    this.spPhone = spPhone;
    this.spPhoneTil = spPhoneTil;
  }
}
