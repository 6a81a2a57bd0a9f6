/*
 * Groups the views of the personal data form so code can reach each one by field instead of by
 * lookup. Each input is paired with the TextInputLayout that wraps it (the ...Til fields), which
 * is the view that shows its hint and any error. The constructor stores every view it gets except
 * the root ScrollView.
 */
package app.core.base.databinding;

import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.daldetec.inailapp.ui.DaldetecEditTextView;

/**
 * Views of the personal data edit form (layout fragment_dati_anagrafici).
 */
public final class FragmentDatiAnagraficiBinding {
  @NonNull
  public final Button btnSalva;

  /**
   * Sex is an AutoCompleteTextView, the control that can offer a pick list instead of free text
   * only.
   */
  @NonNull
  public final AutoCompleteTextView sesso;

  @NonNull
  public final TextInputLayout sessoTil;

  @NonNull
  public final TextInputEditText spCognome;

  @NonNull
  public final TextInputLayout spCognomeTil;

  /**
   * Birth town and first name use DaldetecEditTextView, while surname, birth date and user use
   * TextInputEditText.
   */
  @NonNull
  public final DaldetecEditTextView spComuneNascita;

  @NonNull
  public final TextInputLayout spComuneNascitaTil;

  @NonNull
  public final TextInputEditText spDataNascita;

  @NonNull
  public final TextInputLayout spDataNascitaTil;

  @NonNull
  public final DaldetecEditTextView spNome;

  @NonNull
  public final TextInputLayout spNomeTil;

  @NonNull
  public final TextInputEditText spUtente;

  @NonNull
  public final TextInputLayout spUtenteTil;

  public FragmentDatiAnagraficiBinding(@NonNull ScrollView rootView, @NonNull Button btnSalva,
      @NonNull AutoCompleteTextView sesso, @NonNull TextInputLayout sessoTil,
      @NonNull TextInputEditText spCognome, @NonNull TextInputLayout spCognomeTil,
      @NonNull DaldetecEditTextView spComuneNascita, @NonNull TextInputLayout spComuneNascitaTil,
      @NonNull TextInputEditText spDataNascita, @NonNull TextInputLayout spDataNascitaTil,
      @NonNull DaldetecEditTextView spNome, @NonNull TextInputLayout spNomeTil,
      @NonNull TextInputEditText spUtente, @NonNull TextInputLayout spUtenteTil) {
    this.btnSalva = btnSalva;
    this.sesso = sesso;
    this.sessoTil = sessoTil;
    this.spCognome = spCognome;
    this.spCognomeTil = spCognomeTil;
    this.spComuneNascita = spComuneNascita;
    this.spComuneNascitaTil = spComuneNascitaTil;
    this.spDataNascita = spDataNascita;
    this.spDataNascitaTil = spDataNascitaTil;
    this.spNome = spNome;
    this.spNomeTil = spNomeTil;
    this.spUtente = spUtente;
    this.spUtenteTil = spUtenteTil;
  }
}
