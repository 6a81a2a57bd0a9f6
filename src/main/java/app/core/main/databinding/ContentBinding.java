/*
 * Holds a dialog-style layout: a root and a body LinearLayout, cancel and OK Buttons, a message
 * TextView, a FrameLayout and a ScrollView. Each is set once by the constructor as a final field.
 */
package app.core.main.databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ContentBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Fields come from arguments with other names: root from contentArea, bodyLayout from buttonBar,
   * cancelButton from negativeButton, messageText from progressText, frameLayout from scrollView,
   * and scrollView from titleBar. linearLayoutCompat and the FrameLayout rootView are not kept.
   */
  public ContentBinding(@NonNull LinearLayout contentArea, @NonNull LinearLayout buttonBar,
      @NonNull LinearLayout linearLayoutCompat, @NonNull Button negativeButton,
      @NonNull Button okButton, @NonNull TextView progressText, @NonNull FrameLayout rootView,
      @NonNull FrameLayout scrollView, @NonNull ScrollView titleBar) {
    this.root = contentArea;
    this.bodyLayout = buttonBar;
    this.cancelButton = negativeButton;
    this.okButton = okButton;
    this.messageText = progressText;
    this.frameLayout = scrollView;
    this.scrollView = titleBar;
  }

}
