/*
 * Per-state appointment card binding with no fields or methods of its own; the seven card views go
 * straight to the ServiceCardBinding constructor in order.
 */
package app.core.main.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.google.android.material.chip.Chip;

public final class SecondaryServiceBinding extends ServiceCardBinding {
  public SecondaryServiceBinding(@NonNull CardView rootLayout, @NonNull TextView calendarRow,
      @NonNull CardView cardView, @NonNull Chip chipAssegnato, @NonNull TextView remotoRow,
      @NonNull TextView sedeRow, @NonNull TextView servizio) {
    super(rootLayout, calendarRow, cardView, chipAssegnato, remotoRow, sedeRow, servizio);
  }
}
