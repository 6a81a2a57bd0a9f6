/*
 * Holds the profile edit menu's scroll container and the four text entries for dati, posta,
 * residenza and riferimenti, which the screen can wire to click listeners; the constructor keeps
 * only these five references.
 */
package app.shared.core.databinding;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of the profile edit menu (layout fragment_modifica_anagrafica).
 */
public final class AlbeDorBinding {
  @NonNull
  public final ScrollView scrollView;

  /**
   * Plain TextViews serve as menu entries; setting a click listener makes them respond to taps.
   */
  @NonNull
  public final TextView datiButton;

  @NonNull
  public final TextView postaButton;

  @NonNull
  public final TextView residenzaButton;

  @NonNull
  public final TextView riferimentiButton;

  public AlbeDorBinding(@NonNull ScrollView scrollView, @NonNull TextView datiButton,
      @NonNull LinearLayout infoPassRoot, @NonNull TextView postaButton,
      @NonNull TextView recuperoButton, @NonNull TextView residenzaButton,
      @NonNull TextView riferimentiButton) {
    this.scrollView = scrollView;
    this.datiButton = datiButton;
    this.postaButton = postaButton;
    this.residenzaButton = residenzaButton;
    this.riferimentiButton = riferimentiButton;
  }
}
