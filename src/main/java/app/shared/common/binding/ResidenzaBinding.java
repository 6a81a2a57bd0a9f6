/*
 * Collects the residence form's views in final fields that the constructor sets once: the save
 * button, the provincia and regione dropdowns, and the cap, civico, comune, indirizzo and toponimo
 * inputs. Each value view is paired with the TextInputLayout on which its error is shown, so
 * validation writes errors to the layout and reads the value from the input.
 */
package app.shared.common.binding;

import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.daldetec.inailapp.ui.DaldetecEditTextView;

/**
 * Views of the residence edit form (layout fragment_residenza).
 */
public final class ResidenzaBinding {
  @NonNull
  public final Button btnSalva;

  /**
   * An AutoCompleteTextView, so its value can be picked from an adapter's list as well as typed.
   */
  @NonNull
  public final AutoCompleteTextView provincia;

  @NonNull
  public final TextInputLayout provinciaTil;

  @NonNull
  public final AutoCompleteTextView regione;

  @NonNull
  public final TextInputLayout regioneTil;

  @NonNull
  public final TextInputEditText cap;

  @NonNull
  public final TextInputLayout capTil;

  /**
   * civico and comune use the custom DaldetecEditTextView, while cap, indirizzo and toponimo use
   * TextInputEditText.
   */
  @NonNull
  public final DaldetecEditTextView civico;

  @NonNull
  public final TextInputLayout civicoTil;

  @NonNull
  public final DaldetecEditTextView comune;

  @NonNull
  public final TextInputLayout comuneTil;

  @NonNull
  public final TextInputEditText indirizzo;

  @NonNull
  public final TextInputLayout indirizzoTil;

  @NonNull
  public final TextInputEditText toponimo;

  @NonNull
  public final TextInputLayout toponimoTil;

  /**
   * Arguments come in value and layout pairs of repeated types, so swapping two of them still
   * compiles but binds the wrong views.
   */
  public ResidenzaBinding(@NonNull ScrollView rootView, @NonNull Button btnSalva,
      @NonNull AutoCompleteTextView provincia, @NonNull TextInputLayout provinciaTil,
      @NonNull AutoCompleteTextView regione, @NonNull TextInputLayout regioneTil,
      @NonNull TextInputEditText cap, @NonNull TextInputLayout capTil,
      @NonNull DaldetecEditTextView civico, @NonNull TextInputLayout civicoTil,
      @NonNull DaldetecEditTextView comune, @NonNull TextInputLayout comuneTil,
      @NonNull TextInputEditText indirizzo, @NonNull TextInputLayout indirizzoTil,
      @NonNull TextInputEditText toponimo, @NonNull TextInputLayout toponimoTil) {
    this.btnSalva = btnSalva;
    this.provincia = provincia;
    this.provinciaTil = provinciaTil;
    this.regione = regione;
    this.regioneTil = regioneTil;
    this.cap = cap;
    this.capTil = capTil;
    this.civico = civico;
    this.civicoTil = civicoTil;
    this.comune = comune;
    this.comuneTil = comuneTil;
    this.indirizzo = indirizzo;
    this.indirizzoTil = indirizzoTil;
    this.toponimo = toponimo;
    this.toponimoTil = toponimoTil;
  }
}
