/*
 * Wraps a LinearLayout that holds a negative and a positive AppCompatButton. bind looks up both
 * buttons by resource ID inside a given root view. It builds the binding only if both are found,
 * and otherwise throws with the name of the missing ID.
 */
package app.core.main.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import it.daldetec.inailapp.R;

public final class DialogButtonsBinding {
  @NonNull
  public final AppCompatButton negativeBtn;

  @NonNull
  public final AppCompatButton positiveBtn;

  /**
   * rootView is accepted but not kept, so only the two buttons can be reached from the returned
   * object.
   */
  public DialogButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton negativeBtn, @NonNull AppCompatButton positiveBtn) {
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
  }

  /**
   * findViewById searches rootView and its descendants. Each result is checked before the next
   * lookup, so the first missing view stops the search.
   */
  @NonNull
  public static DialogButtonsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets either null check jump to the error path while id still holds the ID
    // that failed. For example, if positive_btn is absent, id equals R.id.positive_btn when
    // control reaches the throw.
    missingId: {
      id = R.id.negative_btn;
      AppCompatButton negativeBtn = (AppCompatButton) rootView.findViewById(id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      AppCompatButton positiveBtn = (AppCompatButton) rootView.findViewById(id);
      if (positiveBtn == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; any other view type throws
      // ClassCastException here even when both buttons exist.
      return new DialogButtonsBinding((LinearLayout) rootView, negativeBtn, positiveBtn);
    }
    // getResourceName turns the failing int ID into its full resource name, so the exception
    // message names the missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
