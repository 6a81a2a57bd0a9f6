package app.core.main.databinding;

import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.daldetec.inailapp.ui.DaldetecEditTextView;

/**
 * Holds a name, surname and email form together with its button.
 */
public final class DataFormBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button button2;

  @NonNull
  public final TextInputLayout email;

  /**
   * The email input uses its own view type, unlike the two name inputs.
   */
  @NonNull
  public final DaldetecEditTextView editTextEmail;

  @NonNull
  public final TextInputEditText firstName;

  @NonNull
  public final TextInputLayout nameContainer;

  @NonNull
  public final TextInputEditText secondName;

  @NonNull
  public final TextInputLayout surnameContainer;

  /**
   * firstName and secondName share a type, and so do the three TextInputLayout arguments. Swapping
   * any of them compiles but binds the wrong field.
   */
  public DataFormBinding(@NonNull ScrollView rootView, @NonNull Button button2,
      @NonNull TextInputLayout email, @NonNull DaldetecEditTextView editTextEmail,
      @NonNull TextInputEditText firstName, @NonNull TextInputLayout nameContainer,
      @NonNull TextInputEditText secondName, @NonNull TextInputLayout surnameContainer) {
    this.rootView = rootView;
    this.button2 = button2;
    this.email = email;
    this.editTextEmail = editTextEmail;
    this.firstName = firstName;
    this.nameContainer = nameContainer;
    this.secondName = secondName;
    this.surnameContainer = surnameContainer;
  }

}
