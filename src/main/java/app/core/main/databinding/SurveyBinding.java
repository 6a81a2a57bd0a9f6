/*
 * Holds the views of a chat survey row: the root layout, a text view, the block with the radio
 * choices, its RadioGroup and a RecyclerView of buttons.
 */
package app.core.main.databinding;

import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class SurveyBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView avatarImage;

  @NonNull
  public final LinearLayout linearRadioButton;

  @NonNull
  public final RadioGroup radioGroupSubGiudizio;

  @NonNull
  public final RecyclerView buttonList;

  /**
   * The chatText view is stored in the field avatarImage and rvBottoni in buttonList; the dialog
   * layout is accepted but not kept.
   */
  public SurveyBinding(@NonNull LinearLayout rootLayout, @NonNull TextView chatText,
      @NonNull LinearLayout dialog, @NonNull LinearLayout linearRadioButton,
      @NonNull RadioGroup radioGroupSubGiudizio, @NonNull RecyclerView rvBottoni) {
    this.rootLayout = rootLayout;
    this.avatarImage = chatText;
    this.linearRadioButton = linearRadioButton;
    this.radioGroupSubGiudizio = radioGroupSubGiudizio;
    this.buttonList = rvBottoni;
  }

}
