/*
 * Keeps the four views a chatbot alert dialog works with: its title, its message and the cancel
 * and confirm buttons.
 */
package app.core.main.databinding;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

public final class AlertChatbotBinding {
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Parameters are renamed on the way in (annullaBtn to cancelButton, confirmBtn to confirmButton,
   * dialogTitle to title, dialogMessage to message); rootView and dialogContainerSingleButton are
   * accepted but not stored.
   */
  public AlertChatbotBinding(@NonNull ScrollView rootView, @NonNull MaterialButton annullaBtn,
      @NonNull MaterialButton confirmBtn, @NonNull LinearLayout dialogContainerSingleButton,
      @NonNull TextView dialogMessage, @NonNull TextView dialogTitle) {
    this.cancelButton = annullaBtn;
    this.confirmButton = confirmBtn;
    this.message = dialogMessage;
    this.title = dialogTitle;
  }

}
