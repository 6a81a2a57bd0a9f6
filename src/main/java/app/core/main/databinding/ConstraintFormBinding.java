package app.core.main.databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of a constraint form, including a nested ToolbarBinding for its actions bar.
 */
public final class ConstraintFormBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is a nested binding, not a view. The toolbar's views are reached through its fields.
   */
  @NonNull
  public final ToolbarBinding actionsBar;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView bodyTwo;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView iconLabel;

  @NonNull
  public final TextView subtitle;

  /**
   * Many TextView and LinearLayout arguments share a type, so the order must follow this signature
   * exactly. A swap compiles without warning.
   */
  public ConstraintFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout customActionBar, @NonNull ToolbarBinding actionsBar,
      @NonNull TextView body, @NonNull TextView bodyTwo, @NonNull Button button,
      @NonNull LinearLayout contentContainer,
      @NonNull ConstraintLayout constraintLayout2, @NonNull TextView descriptionText,
      @NonNull TextView iconLabel, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull LinearLayout titleBar) {
    this.rootView = rootView;
    this.actionsBar = actionsBar;
    this.body = body;
    this.bodyTwo = bodyTwo;
    this.button = button;
    this.constraintLayout2 = constraintLayout2;
    this.descriptionText = descriptionText;
    this.iconLabel = iconLabel;
    this.subtitle = subtitle;
  }

}
