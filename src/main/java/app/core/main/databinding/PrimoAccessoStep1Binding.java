/*
 * Keeps the views of the personal data page of the first-access wizard, with the LinearLayout root
 * that getRoot returns. Each input has the TextInputLayout around it (the ...Til fields), the view
 * that shows its hint and any error.
 */
package app.core.main.databinding;

import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import it.daldetec.inailapp.ui.DaldetecEditTextView;

/**
 * Views of the first-access personal data step (layout primo_accesso_step1).
 */
public final class PrimoAccessoStep1Binding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextInputEditText cognome;

  @NonNull
  public final TextInputLayout cognomeTil;

  /**
   * Town of birth and first name are DaldetecEditTextView, unlike surname, birth date and user,
   * which are TextInputEditText.
   */
  @NonNull
  public final DaldetecEditTextView comuneNascita;

  @NonNull
  public final TextInputLayout comuneNascitaTil;

  @NonNull
  public final TextInputEditText dataNascita;

  @NonNull
  public final TextInputLayout dataNascitaTil;

  @NonNull
  public final DaldetecEditTextView nome;

  @NonNull
  public final TextInputLayout nomeTil;

  /**
   * Sex is an AutoCompleteTextView, the usual control for a drop-down pick list.
   */
  @NonNull
  public final AutoCompleteTextView spSesso;

  @NonNull
  public final TextInputLayout spSessoTil;

  @NonNull
  public final TextInputEditText utente;

  @NonNull
  public final TextInputLayout utenteTil;

  /**
   * Every view is stored as given. FragmentDatiAnagraficiBinding holds the same inputs with the
   * prefix on the other fields: sesso there, spSesso here; spCognome there, cognome here.
   */
  public PrimoAccessoStep1Binding(@NonNull LinearLayout root, @NonNull TextInputEditText cognome,
      @NonNull TextInputLayout cognomeTil, @NonNull DaldetecEditTextView comuneNascita,
      @NonNull TextInputLayout comuneNascitaTil, @NonNull TextInputEditText dataNascita,
      @NonNull TextInputLayout dataNascitaTil, @NonNull DaldetecEditTextView nome,
      @NonNull TextInputLayout nomeTil, @NonNull AutoCompleteTextView spSesso,
      @NonNull TextInputLayout spSessoTil, @NonNull TextInputEditText utente,
      @NonNull TextInputLayout utenteTil) {
    this.root = root;
    this.cognome = cognome;
    this.cognomeTil = cognomeTil;
    this.comuneNascita = comuneNascita;
    this.comuneNascitaTil = comuneNascitaTil;
    this.dataNascita = dataNascita;
    this.dataNascitaTil = dataNascitaTil;
    this.nome = nome;
    this.nomeTil = nomeTil;
    this.spSesso = spSesso;
    this.spSessoTil = spSessoTil;
    this.utente = utente;
    this.utenteTil = utenteTil;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
