/*
 * Holds a ConstraintLayout row together with its CheckBox and label TextView as final fields, all
 * set once by the constructor.
 */
package app.core.main.databinding;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CheckRowBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView itemText;

  /**
   * The argument order differs from the field order: itemText comes before checkBox. The two
   * LinearLayout arguments are not kept as fields.
   */
  public CheckRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout assistIconView, @NonNull TextView itemText,
      @NonNull CheckBox checkBox, @NonNull LinearLayout drillIconView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.itemText = itemText;
  }

}
