/*
 * Connects the fragment's ten view fields to views in the inflated layout. ButterKnife.bind(this,
 * view) in the fragment's onCreateView finds this class by its name and runs the constructor. The
 * constructor looks up each id in source, checks the view's type, and assigns the result to the
 * matching field of target.
 */
package it.daldetec.inailapp.ui.inailrisponde;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;

import butterknife.internal.Utils;

import it.daldetec.inailapp.R;

public class DaldetecRispondeStep0NonLoggatoFragment_ViewBinding implements Unbinder {
    /**
     * findRequiredView throws if an id is absent from the layout, and castView throws if the view
     * is not of the expected class. The quoted field name goes into that exception's message, so
     * renaming a field or a layout id needs a matching change here.
     */
    public DaldetecRispondeStep0NonLoggatoFragment_ViewBinding(DaldetecRispondeStep0NonLoggatoFragment target, View source) {
        target.nomeNonLog = Utils.castView(Utils.findRequiredView(source, R.id.spn_richiesta_nome, "field 'nomeNonLog'"), R.id.spn_richiesta_nome, "field 'nomeNonLog'", EditText.class);
        target.nomeTILNonLog = Utils.castView(Utils.findRequiredView(source, R.id.spn_richiesta_nome_til, "field 'nomeTILNonLog'"), R.id.spn_richiesta_nome_til, "field 'nomeTILNonLog'", TextInputLayout.class);
        target.cognomeNonLog = Utils.castView(Utils.findRequiredView(source, R.id.spn_richiesta_cognome, "field 'cognomeNonLog'"), R.id.spn_richiesta_cognome, "field 'cognomeNonLog'", EditText.class);
        target.cognomeTILNonLog = Utils.castView(Utils.findRequiredView(source, R.id.spn_richiesta_cognome_til, "field 'cognomeTILNonLog'"), R.id.spn_richiesta_cognome_til, "field 'cognomeTILNonLog'", TextInputLayout.class);
        target.richiesta_codicefiscaleNonLog = Utils.castView(Utils.findRequiredView(source, R.id.spn_richiesta_codicefiscale, "field 'richiesta_codicefiscaleNonLog'"), R.id.spn_richiesta_codicefiscale, "field 'richiesta_codicefiscaleNonLog'", EditText.class);
        target.richiesta_codicefiscaleTILNonLog = Utils.castView(Utils.findRequiredView(source, R.id.spn_richiesta_codicefiscale_til, "field 'richiesta_codicefiscaleTILNonLog'"), R.id.spn_richiesta_codicefiscale_til, "field 'richiesta_codicefiscaleTILNonLog'", TextInputLayout.class);
        target.richiesta_emailNonLog = Utils.castView(Utils.findRequiredView(source, R.id.spn_richiesta_email, "field 'richiesta_emailNonLog'"), R.id.spn_richiesta_email, "field 'richiesta_emailNonLog'", EditText.class);
        target.richiesta_emailTILNonLog = Utils.castView(Utils.findRequiredView(source, R.id.spn_richiesta_email_til, "field 'richiesta_emailTILNonLog'"), R.id.spn_richiesta_email_til, "field 'richiesta_emailTILNonLog'", TextInputLayout.class);
        target.richiesta_telefonoNonLog = Utils.castView(Utils.findRequiredView(source, R.id.spn_richiesta_telefono, "field 'richiesta_telefonoNonLog'"), R.id.spn_richiesta_telefono, "field 'richiesta_telefonoNonLog'", EditText.class);
        target.richiesta_telefonoTILNonLog = Utils.castView(Utils.findRequiredView(source, R.id.spn_richiesta_telefono_til, "field 'richiesta_telefonoTILNonLog'"), R.id.spn_richiesta_telefono_til, "field 'richiesta_telefonoTILNonLog'", TextInputLayout.class);
    }

    /**
     * Leaves the fragment's fields pointing at their views; none are set back to null here.
     */
    @Override
    public void unbind() {
        // nothing to release
    }
}
