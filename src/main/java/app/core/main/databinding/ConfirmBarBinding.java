/*
 * Holds a LinearLayout root and its confirm AppCompatButton as final, non-null public fields, each
 * set once by the constructor and never reassigned.
 */
package app.core.main.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

public final class ConfirmBarBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton confirmButton;

  public ConfirmBarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton confirmButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
  }

}
