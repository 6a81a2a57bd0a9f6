/*
 * Collects the save button and the email and PEC inputs of the email form in final fields that the
 * constructor assigns once, each input beside the TextInputLayout that shows its error. Both
 * values come with a confirmation input, so the screen using this binding can compare each pair
 * before saving.
 */
package app.shared.common.binding;

import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.daldetec.inailapp.ui.DaldetecEditTextView;

/**
 * Views of the email and PEC edit form (layout fragment_posta_elettronica).
 */
public final class PostaElettronicaBinding {
  @NonNull
  public final Button btnSalva;

  @NonNull
  public final TextInputEditText spConfermaEmail;

  @NonNull
  public final TextInputLayout spConfermaEmailTil;

  @NonNull
  public final TextInputEditText spConfermaPec;

  @NonNull
  public final TextInputLayout spConfermaPecTil;

  @NonNull
  public final TextInputEditText spEmail;

  @NonNull
  public final TextInputLayout spEmailTil;

  /**
   * The PEC input uses the custom DaldetecEditTextView type, unlike its TextInputEditText
   * confirmation field, so code reading both must treat them as different classes.
   */
  @NonNull
  public final DaldetecEditTextView spPec;

  public PostaElettronicaBinding(@NonNull ScrollView rootView, @NonNull Button btnSalva,
      @NonNull TextInputEditText spConfermaEmail, @NonNull TextInputLayout spConfermaEmailTil,
      @NonNull TextInputEditText spConfermaPec, @NonNull TextInputLayout spConfermaPecTil,
      @NonNull TextInputEditText spEmail, @NonNull TextInputLayout spEmailTil,
      @NonNull DaldetecEditTextView spPec, @NonNull TextInputLayout spPecTil) {
    this.btnSalva = btnSalva;
    this.spConfermaEmail = spConfermaEmail;
    this.spConfermaEmailTil = spConfermaEmailTil;
    this.spConfermaPec = spConfermaPec;
    this.spConfermaPecTil = spConfermaPecTil;
    this.spEmail = spEmail;
    this.spEmailTil = spEmailTil;
    this.spPec = spPec;
  }
}
