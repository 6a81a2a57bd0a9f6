/*
 * Exposes five views of a card layout as final public fields: two LinearLayouts, bottomRow and
 * bottomValue, and three TextViews, headerIcon, headerText and toIcon.
 */
package app.core.main.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class CardBinding {
  @NonNull
  public final LinearLayout bottomRow;

  @NonNull
  public final LinearLayout bottomValue;

  @NonNull
  public final TextView headerIcon;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView toIcon;

  /**
   * Callers pass ten views by position. Only bottomRow, bottomValue, headerIcon, headerText and
   * toIcon are kept as fields, so rootView, the three ImageViews and topContainer cannot be
   * reached through this object.
   */
  public CardBinding(@NonNull LinearLayout rootView, @NonNull ImageView bottomField,
      @NonNull LinearLayout bottomRow, @NonNull LinearLayout bottomValue,
      @NonNull ImageView fromIcon, @NonNull ImageView fromPlace, @NonNull TextView headerIcon,
      @NonNull TextView headerText, @NonNull TextView toIcon, @NonNull TextView topContainer) {
    this.bottomRow = bottomRow;
    this.bottomValue = bottomValue;
    this.headerIcon = headerIcon;
    this.headerText = headerText;
    this.toIcon = toIcon;
  }

}
