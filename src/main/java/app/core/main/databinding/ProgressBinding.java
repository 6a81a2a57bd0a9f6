/*
 * Holds a progress dialog layout: two LinearLayouts, negative and OK Buttons, a ProgressBar, a
 * FrameLayout and a ScrollView. Each is assigned once by the constructor to a final field.
 */
package app.core.main.databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

public final class ProgressBinding {
  @NonNull
  public final LinearLayout contentArea;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout scrollView;

  @NonNull
  public final ScrollView titleBar;

  /**
   * Every kept argument goes to the field with the same name. The FrameLayout rootView argument is
   * not stored, and scrollView and rootView share the FrameLayout type, so swapping them still
   * compiles.
   */
  public ProgressBinding(@NonNull LinearLayout contentArea, @NonNull LinearLayout linearLayout,
      @NonNull Button negativeButton, @NonNull Button okButton,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout rootView,
      @NonNull FrameLayout scrollView, @NonNull ScrollView titleBar) {
    this.contentArea = contentArea;
    this.linearLayout = linearLayout;
    this.negativeButton = negativeButton;
    this.okButton = okButton;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
  }

}
