/*
 * Holds a scrolling form made of three AutoCompleteTextView choices, each with a TextInputLayout,
 * plus a date field and a type value field. It also holds a calendar LinearLayout and a nested
 * dialog button bar. Each part is assigned once by the constructor to a final field, and the
 * action buttons are reached through actionsBar.
 */
package app.core.main.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ExtendedFormBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * This is a nested binding, so the form's buttons are reached as actionsBar.negativeBtn and
   * actionsBar.positiveBtn.
   */
  @NonNull
  public final DialogButtonsBinding actionsBar;

  @NonNull
  public final LinearLayout calendarLayout;

  @NonNull
  public final TextInputEditText dateValue;

  @NonNull
  public final TextInputLayout fieldDate;

  @NonNull
  public final AutoCompleteTextView firstChoice;

  @NonNull
  public final TextInputLayout firstNote;

  @NonNull
  public final AutoCompleteTextView secondChoice;

  @NonNull
  public final TextInputLayout secondNote;

  @NonNull
  public final AutoCompleteTextView typeChoice;

  @NonNull
  public final TextInputLayout typeNote;

  @NonNull
  public final TextInputEditText typeValue;

  /**
   * Seventeen arguments are taken by position in an order unlike the field order: firstChoice and
   * firstNote come before dateValue. Twelve of them go to fields with the same names. toolbar,
   * fieldType, dateLabel, toolbarText and optionSeparator are accepted but not kept. Several
   * arguments share the AutoCompleteTextView and TextInputLayout types, so a swapped pair still
   * compiles.
   */
  public ExtendedFormBinding(@NonNull ScrollView rootView, @NonNull DialogButtonsBinding actionsBar,
      @NonNull LinearLayout calendarLayout, @NonNull AutoCompleteTextView firstChoice,
      @NonNull TextInputLayout firstNote, @NonNull TextInputEditText dateValue,
      @NonNull TextInputLayout fieldDate, @NonNull AutoCompleteTextView secondChoice,
      @NonNull TextInputLayout secondNote, @NonNull AutoCompleteTextView typeChoice,
      @NonNull TextInputLayout typeNote, @NonNull LinearLayout toolbar,
      @NonNull TextInputEditText typeValue, @NonNull TextInputLayout fieldType,
      @NonNull TextView dateLabel, @NonNull TextView toolbarText,
      @NonNull View optionSeparator) {
    this.rootView = rootView;
    this.actionsBar = actionsBar;
    this.firstChoice = firstChoice;
    this.firstNote = firstNote;
    this.calendarLayout = calendarLayout;
    this.dateValue = dateValue;
    this.fieldDate = fieldDate;
    this.secondChoice = secondChoice;
    this.secondNote = secondNote;
    this.typeChoice = typeChoice;
    this.typeNote = typeNote;
    this.typeValue = typeValue;
  }

}
