/*
 * Binds the service request form's views to SelezionaServizioFragment's fields: the constructor
 * looks up each view by id in source, checks its type and assigns it to the matching field. Butter
 * Knife's findRequiredView throws if an id is missing, and castView throws if the view has another
 * class; the description string names the field in either message. unbind has an empty body, so
 * the fields keep their views afterwards.
 */
package it.daldetec.inailapp.ui.tellera;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import it.daldetec.inailapp.R;

public class SelezionaServizioFragment_ViewBinding implements Unbinder {

  /**
   * Each field is assigned from source, so source must be the inflated layout that contains all
   * these ids.
   */
  public SelezionaServizioFragment_ViewBinding(SelezionaServizioFragment fragment, View source) {
    fragment.nome = Utils.castView(Utils.findRequiredView(source, R.id.richiesta_nome, "field 'nome'"), R.id.richiesta_nome, "field 'nome'",
        EditText.class);
    fragment.cognome = Utils.castView(Utils.findRequiredView(source, R.id.richiesta_cognome, "field 'cognome'"), R.id.richiesta_cognome, "field 'cognome'",
        EditText.class);
    fragment.richiesta_codicefiscale = Utils.castView(Utils.findRequiredView(source, R.id.richiesta_codicefiscale, "field 'richiesta_codicefiscale'"), R.id.richiesta_codicefiscale, "field 'richiesta_codicefiscale'",
        EditText.class);
    fragment.richiesta_telefono = Utils.castView(Utils.findRequiredView(source, R.id.richiesta_telefono, "field 'richiesta_telefono'"), R.id.richiesta_telefono, "field 'richiesta_telefono'",
        EditText.class);
    fragment.richiesta_telefono1 = Utils.castView(Utils.findRequiredView(source, R.id.richiesta_telefono1, "field 'richiesta_telefono1'"), R.id.richiesta_telefono1, "field 'richiesta_telefono1'",
        EditText.class);
    // accompagnatoreTil is bound to the id accompagnatore as a TextView, while the field
    // accompagnatore below is bound to accompagnatore_id as a LinearLayout.
    fragment.accompagnatoreTil = Utils.castView(Utils.findRequiredView(source, R.id.accompagnatore, "field 'accompagnatoreTil'"), R.id.accompagnatore, "field 'accompagnatoreTil'",
        TextView.class);
    fragment.recap = Utils.castView(Utils.findRequiredView(source, R.id.recap, "field 'recap'"), R.id.recap, "field 'recap'",
        TextView.class);
    // checkBoxSi and checkBoxNo map to the ids checkBox and checkBox2 and are typed as
    // RadioButton.
    fragment.checkBoxSi = Utils.castView(Utils.findRequiredView(source, R.id.checkBox, "field 'checkBoxSi'"), R.id.checkBox, "field 'checkBoxSi'",
        RadioButton.class);
    fragment.checkBoxNo = Utils.castView(Utils.findRequiredView(source, R.id.checkBox2, "field 'checkBoxNo'"), R.id.checkBox2, "field 'checkBoxNo'",
        RadioButton.class);
    fragment.bottone = Utils.castView(Utils.findRequiredView(source, R.id.avanti, "field 'bottone'"), R.id.avanti, "field 'bottone'",
        Button.class);
    fragment.accompagnatore = Utils.castView(Utils.findRequiredView(source, R.id.accompagnatore_id, "field 'accompagnatore'"), R.id.accompagnatore_id, "field 'accompagnatore'",
        LinearLayout.class);
    fragment.nomeTIL = Utils.castView(Utils.findRequiredView(source, R.id.richiesta_nome_til, "field 'nomeTIL'"), R.id.richiesta_nome_til, "field 'nomeTIL'",
        TextInputLayout.class);
    fragment.cognomeTIL = Utils.castView(Utils.findRequiredView(source, R.id.richiesta_cognome_til, "field 'cognomeTIL'"), R.id.richiesta_cognome_til, "field 'cognomeTIL'",
        TextInputLayout.class);
    fragment.richiesta_codicefiscaleTIL = Utils.castView(Utils.findRequiredView(source, R.id.richiesta_codicefiscale_til, "field 'richiesta_codicefiscaleTIL'"), R.id.richiesta_codicefiscale_til, "field 'richiesta_codicefiscaleTIL'",
        TextInputLayout.class);
    fragment.richiesta_telefonoTIL = Utils.castView(Utils.findRequiredView(source, R.id.richiesta_telefono_til, "field 'richiesta_telefonoTIL'"), R.id.richiesta_telefono_til, "field 'richiesta_telefonoTIL'",
        TextInputLayout.class);
    // The second phone layout uses the id richiesta_telefono_til1, paired with the
    // richiesta_telefono1 field above.
    fragment.richiesta_telefonoTIL1 = Utils.castView(Utils.findRequiredView(source, R.id.richiesta_telefono_til1, "field 'richiesta_telefonoTIL1'"), R.id.richiesta_telefono_til1, "field 'richiesta_telefonoTIL1'",
        TextInputLayout.class);
  }

  /**
   * Nothing is cleared here, so each bound field still points at its view after unbind.
   */
  @Override
  public void unbind() {
  }
}
