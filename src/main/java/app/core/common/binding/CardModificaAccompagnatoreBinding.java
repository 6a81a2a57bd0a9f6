/*
 * Holds, by field, the views of the companion edit card so screen code can switch between two
 * choices and read the companion's data. Fiscal code, surname, name and phone each come as a
 * DaldetecEditTextView plus the TextInputLayout around it. The choice views (two radio buttons,
 * their group and the two choice layouts) sit beside the close, confirm and save controls.
 */
package app.core.common.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;

import it.daldetec.inailapp.ui.DaldetecEditTextView;

/**
 * Holds the views of the card where the companion is edited: the two choices (not accompanied, a
 * new companion) with their layouts, the companion's fields and the buttons.
 */
public final class CardModificaAccompagnatoreBinding {
  /**
   * The root of the card, the top view callers attach or show.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * A second ScrollView, kept apart from rootView as card.
   */
  @NonNull
  public final ScrollView card;

  /**
   * The close control is a plain TextView, so it takes a click listener like any view.
   */
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final DaldetecEditTextView fiscalCodeInput;

  @NonNull
  public final TextInputLayout fiscalCodeLayout;

  @NonNull
  public final DaldetecEditTextView surnameInput;

  @NonNull
  public final TextInputLayout surnameLayout;

  /**
   * Button tied to the not-accompanied choice, separate from saveButton.
   */
  @NonNull
  public final Button confirmNoCompanionButton;

  @NonNull
  public final LinearLayout choiceTwoLayout;

  @NonNull
  public final DaldetecEditTextView nameInput;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final LinearLayout choiceOneLayout;

  @NonNull
  public final RadioButton noCompanionRadio;

  @NonNull
  public final RadioButton choiceTwoButton;

  /**
   * A RadioGroup keeps at most one of its RadioButton children checked at a time, so its checked
   * id tells which choice is active.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final DaldetecEditTextView phoneInput;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final Button saveButton;

  /**
   * All eighteen views are stored as given, in parameter order; nothing is inflated or found here.
   */
  public CardModificaAccompagnatoreBinding(@NonNull ScrollView rootView, @NonNull ScrollView card,
      @NonNull TextView closeButton, @NonNull DaldetecEditTextView fiscalCodeInput,
      @NonNull TextInputLayout fiscalCodeLayout, @NonNull DaldetecEditTextView surnameInput,
      @NonNull TextInputLayout surnameLayout, @NonNull Button confirmNoCompanionButton,
      @NonNull LinearLayout choiceTwoLayout, @NonNull DaldetecEditTextView nameInput,
      @NonNull TextInputLayout nameLayout, @NonNull LinearLayout choiceOneLayout,
      @NonNull RadioButton noCompanionRadio, @NonNull RadioButton choiceTwoButton,
      @NonNull RadioGroup radioGroup, @NonNull DaldetecEditTextView phoneInput,
      @NonNull TextInputLayout phoneLayout, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.card = card;
    this.closeButton = closeButton;
    this.fiscalCodeInput = fiscalCodeInput;
    this.fiscalCodeLayout = fiscalCodeLayout;
    this.surnameInput = surnameInput;
    this.surnameLayout = surnameLayout;
    this.confirmNoCompanionButton = confirmNoCompanionButton;
    this.choiceTwoLayout = choiceTwoLayout;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.choiceOneLayout = choiceOneLayout;
    this.noCompanionRadio = noCompanionRadio;
    this.choiceTwoButton = choiceTwoButton;
    this.radioGroup = radioGroup;
    this.phoneInput = phoneInput;
    this.phoneLayout = phoneLayout;
    this.saveButton = saveButton;
  }

}
