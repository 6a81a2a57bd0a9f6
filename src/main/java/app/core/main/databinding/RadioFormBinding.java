/*
 * Holds a scrolling yes/no choice: two MaterialButtons and a RadioGroup, set once by the
 * constructor as final fields.
 */
package app.core.main.databinding;

import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

public final class RadioFormBinding {
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialButton yesBtn;

  @NonNull
  public final MaterialButton noBtn;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * buttonContainer, txtNo and txtYes are accepted but not kept. yesBtn and noBtn share a type, so
   * swapping their positions compiles and silently reverses them.
   */
  public RadioFormBinding(@NonNull ScrollView scrollView, @NonNull MaterialButton yesBtn,
      @NonNull LinearLayout buttonContainer, @NonNull MaterialButton noBtn,
      @NonNull TextView txtNo, @NonNull TextView txtYes, @NonNull RadioGroup radioGroup) {
    this.scrollView = scrollView;
    this.yesBtn = yesBtn;
    this.noBtn = noBtn;
    this.radioGroup = radioGroup;
  }

}
