/*
 * Collects the views of a ConstraintLayout form: five TextViews, an action Button, a footer
 * LinearLayout, an inner ConstraintLayout and a nested card binding. Each one is assigned once by
 * the constructor and exposed as a final public field.
 */
package app.core.main.databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.common.binding.CardModificaAccompagnatoreBinding;

/**
 * Holds the views of a constraint form, including a nested CardModificaAccompagnatoreBinding for its edit card.
 */
public final class ConstraintFormBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is a nested binding, not a view. The card's views are reached through its fields.
   */
  @NonNull
  public final CardModificaAccompagnatoreBinding content;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView detailText;

  /**
   * Thirteen arguments are taken by position, and most fields are filled from arguments with other
   * names. content comes from actionsBar, titleText from body, subtitleText from bodyTwo,
   * footerLayout from contentContainer, footerText from descriptionText, statusText from
   * iconLabel, and detailText from subtitle. customActionBar, title and titleBar are not kept.
   * Many arguments share the TextView type, so a call that swaps two of them still compiles and
   * binds the wrong view.
   */
  public ConstraintFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout customActionBar, @NonNull CardModificaAccompagnatoreBinding actionsBar,
      @NonNull TextView body, @NonNull TextView bodyTwo, @NonNull Button button,
      @NonNull LinearLayout contentContainer,
      @NonNull ConstraintLayout constraintLayout2, @NonNull TextView descriptionText,
      @NonNull TextView iconLabel, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull LinearLayout titleBar) {
    this.rootView = rootView;
    this.content = actionsBar;
    this.titleText = body;
    this.subtitleText = bodyTwo;
    this.actionButton = button;
    this.footerLayout = contentContainer;
    this.constraintLayout2 = constraintLayout2;
    this.footerText = descriptionText;
    this.statusText = iconLabel;
    this.detailText = subtitle;
  }

}
