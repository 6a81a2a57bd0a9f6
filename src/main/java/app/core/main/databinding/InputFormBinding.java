/*
 * Holds a LinearLayout with three TextInputEditText inputs, their three TextInputLayouts, and one
 * DaldetecEditTextView. Each is stored once by the constructor as a final field.
 */
package app.core.main.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.daldetec.inailapp.ui.DaldetecEditTextView;

public final class InputFormBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextInputEditText inputOne;

  @NonNull
  public final DaldetecEditTextView customInput;

  @NonNull
  public final TextInputEditText inputTwo;

  @NonNull
  public final TextInputLayout inputOneLayout;

  @NonNull
  public final TextInputEditText inputThree;

  @NonNull
  public final TextInputLayout inputTwoLayout;

  @NonNull
  public final TextInputLayout inputThreeLayout;

  /**
   * The mapping from arguments to fields is not by name. inputOne comes from editTextText2,
   * inputTwo from editTextText4, inputThree from the argument named inputOne, and customInput from
   * editTextText3, the eighth argument. inputOneLayout comes from firstField, inputTwoLayout from
   * textField2, and inputThreeLayout from textField3. otherField is not kept.
   */
  public InputFormBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText editTextText2, @NonNull TextInputLayout firstField,
      @NonNull TextInputEditText editTextText4, @NonNull TextInputLayout textField2,
      @NonNull TextInputEditText inputOne, @NonNull TextInputLayout textField3,
      @NonNull DaldetecEditTextView editTextText3, @NonNull TextInputLayout otherField) {
    this.root = rootView;
    this.inputOne = editTextText2;
    this.customInput = editTextText3;
    this.inputTwo = editTextText4;
    this.inputOneLayout = firstField;
    this.inputThree = inputOne;
    this.inputTwoLayout = textField2;
    this.inputThreeLayout = textField3;
  }

}
