/*
 * Holds a LinearLayout root and its AppCompatButton as final, non-null public fields, each set
 * once by the constructor and never reassigned.
 */
package app.core.main.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

public final class ApproveBarBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton approveButton;

  public ApproveBarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton approveButton) {
    this.rootView = rootView;
    this.approveButton = approveButton;
  }

}
