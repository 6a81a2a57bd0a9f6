/*
 * Gathers the views of the second booking step: pick lists for service, mode, date and time, the
 * text fields for request description, tax code, mobile and email address, and the email and sms
 * check boxes with a TextView for their error. Each text or pick field comes with its
 * TextInputLayout (the ...Til fields).
 */
package app.databinding;

import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of the second booking step (prendi_appuntamento_step2).
 */
public final class PrendiAppuntamentoStep2Binding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextInputEditText cellulare;

  @NonNull
  public final TextInputLayout cellulareTil;

  @NonNull
  public final TextInputEditText cf;

  @NonNull
  public final TextInputLayout cfTil;

  /**
   * data, modalita, orario and servizio are AutoCompleteTextView, the drop-down kind; cf,
   * cellulare, descrizioneEsigenza and emailText are typed in.
   */
  @NonNull
  public final AutoCompleteTextView data;

  @NonNull
  public final TextInputLayout dataTil;

  @NonNull
  public final TextInputEditText descrizioneEsigenza;

  @NonNull
  public final TextInputLayout descrizioneEsigenzaTil;

  /**
   * email is the check box, not the address; the typed address is emailText.
   */
  @NonNull
  public final CheckBox email;

  @NonNull
  public final TextInputEditText emailText;

  @NonNull
  public final TextInputLayout emailTextTil;

  /**
   * errorCheckbox is a plain TextView, separate from the TextInputLayout errors the fields use.
   */
  @NonNull
  public final TextView errorCheckbox;

  /**
   * infoRemoto and linearDati are LinearLayout groups, so each can be handled as a whole block.
   */
  @NonNull
  public final LinearLayout infoRemoto;

  @NonNull
  public final LinearLayout linearDati;

  @NonNull
  public final AutoCompleteTextView modalita;

  @NonNull
  public final TextInputLayout modalitaTil;

  @NonNull
  public final AutoCompleteTextView orario;

  @NonNull
  public final TextInputLayout orarioTil;

  @NonNull
  public final AutoCompleteTextView servizio;

  @NonNull
  public final TextInputLayout servizioTil;

  @NonNull
  public final CheckBox sms;

  /**
   * Twenty-three views come in; campiAggiuntivi is accepted but not stored, so twenty-two end up
   * in fields.
   */
  public PrendiAppuntamentoStep2Binding(@NonNull ScrollView rootView,
      @NonNull LinearLayout campiAggiuntivi,
      @NonNull TextInputEditText cellulare,
      @NonNull TextInputLayout cellulareTil,
      @NonNull TextInputEditText cf,
      @NonNull TextInputLayout cfTil,
      @NonNull AutoCompleteTextView data,
      @NonNull TextInputLayout dataTil,
      @NonNull TextInputEditText descrizioneEsigenza,
      @NonNull TextInputLayout descrizioneEsigenzaTil,
      @NonNull CheckBox email,
      @NonNull TextInputEditText emailText,
      @NonNull TextInputLayout emailTextTil,
      @NonNull TextView errorCheckbox,
      @NonNull LinearLayout infoRemoto,
      @NonNull LinearLayout linearDati,
      @NonNull AutoCompleteTextView modalita,
      @NonNull TextInputLayout modalitaTil,
      @NonNull AutoCompleteTextView orario,
      @NonNull TextInputLayout orarioTil,
      @NonNull AutoCompleteTextView servizio,
      @NonNull TextInputLayout servizioTil,
      @NonNull CheckBox sms) {
    this.rootView = rootView;
    this.cellulare = cellulare;
    this.cellulareTil = cellulareTil;
    this.cf = cf;
    this.cfTil = cfTil;
    this.data = data;
    this.dataTil = dataTil;
    this.descrizioneEsigenza = descrizioneEsigenza;
    this.descrizioneEsigenzaTil = descrizioneEsigenzaTil;
    this.email = email;
    this.emailText = emailText;
    this.emailTextTil = emailTextTil;
    this.errorCheckbox = errorCheckbox;
    this.infoRemoto = infoRemoto;
    this.linearDati = linearDati;
    this.modalita = modalita;
    this.modalitaTil = modalitaTil;
    this.orario = orario;
    this.orarioTil = orarioTil;
    this.servizio = servizio;
    this.servizioTil = servizioTil;
    this.sms = sms;
  }
}
