package app.core.main.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.daldetec.inailapp.ui.DaldetecEditTextView;

/**
 * Holds the text inputs of an input form and their layouts as final, non-null references.
 */
public final class InputFormBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText editTextText2;

  @NonNull
  public final DaldetecEditTextView editTextText3;

  @NonNull
  public final TextInputEditText editTextText4;

  @NonNull
  public final TextInputLayout firstField;

  @NonNull
  public final TextInputEditText inputOne;

  @NonNull
  public final TextInputLayout textField2;

  @NonNull
  public final TextInputLayout textField3;

  /**
   * The parameter order differs from the field order. Several parameters share the type
   * TextInputEditText or TextInputLayout, so a swap still compiles; follow this signature exactly.
   */
  public InputFormBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText editTextText2, @NonNull TextInputLayout firstField,
      @NonNull TextInputEditText editTextText4, @NonNull TextInputLayout textField2,
      @NonNull TextInputEditText inputOne, @NonNull TextInputLayout textField3,
      @NonNull DaldetecEditTextView editTextText3, @NonNull TextInputLayout otherField) {
    this.rootView = rootView;
    this.editTextText2 = editTextText2;
    this.editTextText3 = editTextText3;
    this.editTextText4 = editTextText4;
    this.firstField = firstField;
    this.inputOne = inputOne;
    this.textField2 = textField2;
    this.textField3 = textField3;
  }

}
