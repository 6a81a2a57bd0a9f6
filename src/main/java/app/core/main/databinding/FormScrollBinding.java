/*
 * Holds a scrolling form: two AutoCompleteTextView choices named with firstNote and textNote
 * TextInputLayouts, a date entry inside a RelativeLayout, a clear ImageButton and a submit Button.
 * The constructor copies each of its ten arguments into the field of the same name. All fields are
 * final and set once.
 */
package app.core.main.databinding;

import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormScrollBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final TextInputEditText dateValue;

  @NonNull
  public final TextInputLayout fieldDate;

  /**
   * firstChoice and textChoice share a type with each other, as do firstNote and textNote, so
   * their constructor positions must stay matched by name.
   */
  @NonNull
  public final AutoCompleteTextView firstChoice;

  @NonNull
  public final TextInputLayout firstNote;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final AutoCompleteTextView textChoice;

  @NonNull
  public final TextInputLayout textNote;

  /**
   * Arguments map one to one, in order, onto the same-named fields. Adding a view means changing
   * both this signature and every call site.
   */
  public FormScrollBinding(@NonNull ScrollView rootView, @NonNull ImageButton clearButton,
      @NonNull RelativeLayout dateLayout, @NonNull TextInputEditText dateValue,
      @NonNull TextInputLayout fieldDate, @NonNull AutoCompleteTextView firstChoice,
      @NonNull TextInputLayout firstNote, @NonNull Button submitButton,
      @NonNull AutoCompleteTextView textChoice, @NonNull TextInputLayout textNote) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.dateLayout = dateLayout;
    this.dateValue = dateValue;
    this.fieldDate = fieldDate;
    this.firstChoice = firstChoice;
    this.firstNote = firstNote;
    this.submitButton = submitButton;
    this.textChoice = textChoice;
    this.textNote = textNote;
  }

}
