/*
 * Wraps a single LinearLayout root view in a final field that is set once by the constructor.
 */
package app.core.main.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class RootBinding {
  @NonNull
  public final LinearLayout rootView;

  public RootBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

}
