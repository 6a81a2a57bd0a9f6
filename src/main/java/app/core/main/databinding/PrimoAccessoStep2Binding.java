/*
 * Holds the views of the residence page of the first-access wizard: regione, provincia, comune,
 * cap, toponimo, indirizzo and civico, each with its TextInputLayout (the ...Layout fields), plus
 * the root layout. Unlike PrimoAccessoStep1Binding it has no getRoot, so the root is read from the
 * field.
 */
package app.core.main.databinding;

import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.daldetec.inailapp.ui.DaldetecEditTextView;

/**
 * Views of the first-access residence step (layout primo_accesso_step2).
 */
public final class PrimoAccessoStep2Binding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextInputEditText cap;

  @NonNull
  public final TextInputLayout capLayout;

  /**
   * civico and comune use DaldetecEditTextView; cap, indirizzo and toponimo use TextInputEditText.
   */
  @NonNull
  public final DaldetecEditTextView civico;

  @NonNull
  public final TextInputLayout civicoLayout;

  @NonNull
  public final DaldetecEditTextView comune;

  @NonNull
  public final TextInputLayout comuneLayout;

  @NonNull
  public final TextInputEditText indirizzo;

  @NonNull
  public final TextInputLayout indirizzoLayout;

  /**
   * Province and region are AutoCompleteTextView, so they can offer a list to pick from; the other
   * inputs take typed text.
   */
  @NonNull
  public final AutoCompleteTextView provincia;

  @NonNull
  public final TextInputLayout provinciaLayout;

  @NonNull
  public final AutoCompleteTextView regione;

  @NonNull
  public final TextInputLayout regioneLayout;

  @NonNull
  public final TextInputEditText toponimo;

  @NonNull
  public final TextInputLayout toponimoLayout;

  /**
   * The fifteen views are stored exactly as passed, in parameter order.
   */
  public PrimoAccessoStep2Binding(@NonNull LinearLayout root, @NonNull TextInputEditText cap,
      @NonNull TextInputLayout capLayout, @NonNull DaldetecEditTextView civico,
      @NonNull TextInputLayout civicoLayout, @NonNull DaldetecEditTextView comune,
      @NonNull TextInputLayout comuneLayout, @NonNull TextInputEditText indirizzo,
      @NonNull TextInputLayout indirizzoLayout, @NonNull AutoCompleteTextView provincia,
      @NonNull TextInputLayout provinciaLayout, @NonNull AutoCompleteTextView regione,
      @NonNull TextInputLayout regioneLayout, @NonNull TextInputEditText toponimo,
      @NonNull TextInputLayout toponimoLayout) {
    this.root = root;
    this.cap = cap;
    this.capLayout = capLayout;
    this.civico = civico;
    this.civicoLayout = civicoLayout;
    this.comune = comune;
    this.comuneLayout = comuneLayout;
    this.indirizzo = indirizzo;
    this.indirizzoLayout = indirizzoLayout;
    this.provincia = provincia;
    this.provinciaLayout = provinciaLayout;
    this.regione = regione;
    this.regioneLayout = regioneLayout;
    this.toponimo = toponimo;
    this.toponimoLayout = toponimoLayout;
  }
}
