/*
 * Assigns the fragment's bound view fields from a root view. Each field is looked up by its id and
 * cast to the declared type. The description string passed with each lookup names the field, so a
 * missing id or wrong view type raises an exception that points to it. Unbinding releases nothing,
 * so the fields keep their views after unbind.
 */
package it.daldetec.inailapp.ui.inailrisponde;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import it.daldetec.inailapp.R;

public class DaldetecRispondeStep1Fragment_ViewBinding implements Unbinder {
    /**
     * Makes one assignment per bound field of the fragment. The view passed in must be the
     * inflated step layout holding every id used here.
     */
    public DaldetecRispondeStep1Fragment_ViewBinding(DaldetecRispondeStep1Fragment fragment, View view) {
        // This field is typed View, so it needs no cast.
        fragment.per_conto_id = Utils.findRequiredView(view, R.id.per_conto_id, "field 'per_conto_id'");
        // Utils.castView throws when the found view is not of the given class, so a layout change
        // to a field's widget type must be matched here.
        fragment.sp_perchi = Utils.castView(Utils.findRequiredView(view, R.id.sp_perchi, "field 'sp_perchi'"), R.id.sp_perchi, "field 'sp_perchi'", AutoCompleteTextView.class);
        fragment.sp_perchiTIL = Utils.castView(Utils.findRequiredView(view, R.id.sp_perchi_til, "field 'sp_perchiTIL'"), R.id.sp_perchi_til, "field 'sp_perchiTIL'", TextInputLayout.class);
        fragment.richiesta_percontodi = Utils.castView(Utils.findRequiredView(view, R.id.richiesta_percontodi, "field 'richiesta_percontodi'"), R.id.richiesta_percontodi, "field 'richiesta_percontodi'", EditText.class);
        fragment.richiesta_percontodiTIL = Utils.castView(Utils.findRequiredView(view, R.id.richiesta_percontodi_til, "field 'richiesta_percontodiTIL'"), R.id.richiesta_percontodi_til, "field 'richiesta_percontodiTIL'", TextInputLayout.class);
        fragment.sp_categoria = Utils.castView(Utils.findRequiredView(view, R.id.sp_categorie, "field 'sp_categoria'"), R.id.sp_categorie, "field 'sp_categoria'", AutoCompleteTextView.class);
        fragment.sp_categoriaTIL = Utils.castView(Utils.findRequiredView(view, R.id.sp_categorie_til, "field 'sp_categoriaTIL'"), R.id.sp_categorie_til, "field 'sp_categoriaTIL'", TextInputLayout.class);
        fragment.sp_sottocategorie = Utils.castView(Utils.findRequiredView(view, R.id.sp_sottocategorie, "field 'sp_sottocategorie'"), R.id.sp_sottocategorie, "field 'sp_sottocategorie'", AutoCompleteTextView.class);
        fragment.sp_sottocategorieTIL = Utils.castView(Utils.findRequiredView(view, R.id.sp_sottocategorie_til, "field 'sp_sottocategorieTIL'"), R.id.sp_sottocategorie_til, "field 'sp_sottocategorieTIL'", TextInputLayout.class);
        fragment.sp_oggetto = Utils.castView(Utils.findRequiredView(view, R.id.sp_oggetto, "field 'sp_oggetto'"), R.id.sp_oggetto, "field 'sp_oggetto'", AutoCompleteTextView.class);
        fragment.sp_oggettoTIL = Utils.castView(Utils.findRequiredView(view, R.id.sp_oggetto_til, "field 'sp_oggettoTIL'"), R.id.sp_oggetto_til, "field 'sp_oggettoTIL'", TextInputLayout.class);
        fragment.messaggio = Utils.castView(Utils.findRequiredView(view, R.id.input_messaggio, "field 'messaggio'"), R.id.input_messaggio, "field 'messaggio'", EditText.class);
        fragment.messaggioTIL = Utils.castView(Utils.findRequiredView(view, R.id.input_messaggio_til, "field 'messaggioTIL'"), R.id.input_messaggio_til, "field 'messaggioTIL'", TextInputLayout.class);
    }

    /**
     * The fields are not set back to null, so the fragment still holds its views after this call.
     */
    @Override
    public void unbind() {
        // nothing to release
    }
}
