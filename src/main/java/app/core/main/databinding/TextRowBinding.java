/*
 * Holds a LinearLayout row and one of its TextViews as final fields set by the constructor.
 */
package app.core.main.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TextRowBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  /**
   * firstLabel is not kept; only the third argument becomes textView.
   */
  public TextRowBinding(@NonNull LinearLayout rootView, @NonNull TextView firstLabel,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

}
