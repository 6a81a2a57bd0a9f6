/*
 * Gathers the cancellation dialog's root layout, the included confirm and cancel button bar, the
 * reason input with its wrapping TextInputLayout, and the title into final fields, so a fragment
 * can reach them without repeated lookups. The constructor only assigns, so one instance stands
 * for one inflated view tree, and its references are valid only while that tree lives.
 */
package app.mobile.client.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.main.databinding.DialogButtonsBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of the cancellation form (fragment_annulla_richiesta).
 */
public final class FragmentAnnullaRichiestaBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DialogButtonsBinding confermaAnnullaButtons;

  @NonNull
  public final TextInputEditText motivazioneAnnullamento;

  @NonNull
  public final TextInputLayout motivazioneAnnullamentoTil;

  @NonNull
  public final TextView titleAnnulla;

  public FragmentAnnullaRichiestaBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogButtonsBinding confermaAnnullaButtons,
      @NonNull LinearLayout confermaAnnullaButtonsLayout,
      @NonNull LinearLayout header,
      @NonNull TextInputEditText motivazioneAnnullamento,
      @NonNull TextInputLayout motivazioneAnnullamentoTil,
      @NonNull TextView titleAnnulla,
      @NonNull View view) {
    this.rootView = rootView;
    this.confermaAnnullaButtons = confermaAnnullaButtons;
    this.motivazioneAnnullamento = motivazioneAnnullamento;
    this.motivazioneAnnullamentoTil = motivazioneAnnullamentoTil;
    this.titleAnnulla = titleAnnulla;
  }
}
