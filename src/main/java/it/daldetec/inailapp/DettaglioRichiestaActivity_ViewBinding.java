/*
 * Fills the ten TextView fields of DettaglioRichiestaActivity from an inflated view, with the
 * constructor doing all the work. Each id is looked up with ButterKnife's findRequiredView, which
 * fails when the id is missing. The view is then cast with castView, which fails on a view of
 * another type. The result is stored straight into the activity's public field of the same name.
 */
package it.daldetec.inailapp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class DettaglioRichiestaActivity_ViewBinding implements Unbinder {
    /**
     * Each lookup starts from the given view, so that view must already contain these ids. The
     * lookups are independent of each other, so their order does not matter.
     */
    public DettaglioRichiestaActivity_ViewBinding(DettaglioRichiestaActivity dettaglioRichiestaActivity, View view) {
        dettaglioRichiestaActivity.id_richiesta = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.id_richiesta, "field 'id_richiesta'"), R.id.id_richiesta, "field 'id_richiesta'", TextView.class);
        dettaglioRichiestaActivity.iltuomessaggio = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.iltuomessaggio, "field 'iltuomessaggio'"), R.id.iltuomessaggio, "field 'iltuomessaggio'", TextView.class);
        dettaglioRichiestaActivity.data_aggiornamento = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.data_aggiornamento, "field 'data_aggiornamento'"), R.id.data_aggiornamento, "field 'data_aggiornamento'", TextView.class);
        dettaglioRichiestaActivity.sottocategoria = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.sottocategoria, "field 'sottocategoria'"), R.id.sottocategoria, "field 'sottocategoria'", TextView.class);
        dettaglioRichiestaActivity.categoria = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.categoria, "field 'categoria'"), R.id.categoria, "field 'categoria'", TextView.class);
        dettaglioRichiestaActivity.per_conto_id = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.per_conto_id, "field 'per_conto_id'"), R.id.per_conto_id, "field 'per_conto_id'", TextView.class);
        dettaglioRichiestaActivity.data_inviata_da = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.data_inviata_da, "field 'data_inviata_da'"), R.id.data_inviata_da, "field 'data_inviata_da'", TextView.class);
        dettaglioRichiestaActivity.data_richiesta = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.data_richiesta, "field 'data_richiesta'"), R.id.data_richiesta, "field 'data_richiesta'", TextView.class);
        dettaglioRichiestaActivity.oggetto_richiesta = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.oggetto_richiesta, "field 'oggetto_richiesta'"), R.id.oggetto_richiesta, "field 'oggetto_richiesta'", TextView.class);
        dettaglioRichiestaActivity.stato_richiesta = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.stato_richiesta, "field 'stato_richiesta'"), R.id.stato_richiesta, "field 'stato_richiesta'", TextView.class);
    }

    /**
     * The activity's fields are not cleared here, so they keep their view references after unbind.
     */
    @Override
    public void unbind() {
        // nothing to release
    }
}
