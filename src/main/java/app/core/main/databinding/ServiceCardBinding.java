/*
 * Shared base for the per-state appointment card bindings, which all pass the same seven views up
 * unchanged. Code that only fills a card's texts can take this type and work with any of them.
 */
package app.core.main.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.google.android.material.chip.Chip;

/** The views of an appointment card, whatever its state; each state's card has its own binding type. */
public class ServiceCardBinding {
  /**
   * rootLayout and cardView are both CardView and are kept as two separate fields.
   */
  @NonNull
  public final CardView rootLayout;

  @NonNull
  public final TextView calendarRow;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Chip chipAssegnato;

  @NonNull
  public final TextView remotoRow;

  @NonNull
  public final TextView sedeRow;

  @NonNull
  public final TextView servizio;

  /**
   * Not final, unlike the other bindings here, so the subclasses can call this constructor; it
   * stores each view as given.
   */
  public ServiceCardBinding(@NonNull CardView rootLayout, @NonNull TextView calendarRow,
      @NonNull CardView cardView, @NonNull Chip chipAssegnato, @NonNull TextView remotoRow,
      @NonNull TextView sedeRow, @NonNull TextView servizio) {
    this.rootLayout = rootLayout;
    this.calendarRow = calendarRow;
    this.cardView = cardView;
    this.chipAssegnato = chipAssegnato;
    this.remotoRow = remotoRow;
    this.sedeRow = sedeRow;
    this.servizio = servizio;
  }

}
