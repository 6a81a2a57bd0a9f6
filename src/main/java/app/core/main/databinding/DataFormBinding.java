/*
 * Holds a scrolling form with a submit Button and three input fields, each paired with a
 * TextInputLayout. The first input is a DaldetecEditTextView and the other two are
 * TextInputEditTexts. All are final fields set once by the constructor.
 */
package app.core.main.databinding;

import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.daldetec.inailapp.ui.DaldetecEditTextView;

public final class DataFormBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextInputLayout firstLayout;

  @NonNull
  public final DaldetecEditTextView firstField;

  @NonNull
  public final TextInputEditText secondField;

  @NonNull
  public final TextInputLayout secondLayout;

  @NonNull
  public final TextInputEditText thirdField;

  @NonNull
  public final TextInputLayout thirdLayout;

  /**
   * Field names do not follow argument names. submitButton comes from button2, firstLayout from
   * email, firstField from editTextEmail, secondField from firstName, secondLayout from
   * nameContainer, thirdField from secondName, and thirdLayout from surnameContainer.
   */
  public DataFormBinding(@NonNull ScrollView rootView, @NonNull Button button2,
      @NonNull TextInputLayout email, @NonNull DaldetecEditTextView editTextEmail,
      @NonNull TextInputEditText firstName, @NonNull TextInputLayout nameContainer,
      @NonNull TextInputEditText secondName, @NonNull TextInputLayout surnameContainer) {
    this.rootView = rootView;
    this.submitButton = button2;
    this.firstLayout = email;
    this.firstField = editTextEmail;
    this.secondField = firstName;
    this.secondLayout = nameContainer;
    this.thirdField = secondName;
    this.thirdLayout = surnameContainer;
  }

}
