/*
 * Holds a LinearLayout root and its cancel AppCompatButton as final, non-null public fields, each
 * set once by the constructor and never reassigned.
 */
package app.core.main.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

public final class CancelBarBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  public CancelBarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton cancelButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
  }

}
