/*
 * Holds a LinearLayout root and its submit AppCompatButton as final, non-null public fields, each
 * set once by the constructor and never reassigned.
 */
package app.core.main.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

public final class SubmitBarBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton submitButton;

  public SubmitBarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton submitButton) {
    this.rootView = rootView;
    this.submitButton = submitButton;
  }

}
