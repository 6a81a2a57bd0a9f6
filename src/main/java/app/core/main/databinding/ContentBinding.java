package app.core.main.databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Like ProgressBinding, but with a button bar and a progress text in place of a progress bar.
 */
public final class ContentBinding {
  @NonNull
  public final LinearLayout contentArea;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView progressText;

  /**
   * Despite its name this is a FrameLayout; the ScrollView is titleBar.
   */
  @NonNull
  public final FrameLayout scrollView;

  @NonNull
  public final ScrollView titleBar;

  /**
   * Three LinearLayout arguments lead the list, and two FrameLayout arguments follow progressText.
   * Calls must match this order exactly.
   */
  public ContentBinding(@NonNull LinearLayout contentArea, @NonNull LinearLayout buttonBar,
      @NonNull LinearLayout linearLayoutCompat, @NonNull Button negativeButton,
      @NonNull Button okButton, @NonNull TextView progressText, @NonNull FrameLayout rootView,
      @NonNull FrameLayout scrollView, @NonNull ScrollView titleBar) {
    this.contentArea = contentArea;
    this.buttonBar = buttonBar;
    this.negativeButton = negativeButton;
    this.okButton = okButton;
    this.progressText = progressText;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
  }

}
