/*
 * Toggles the favourite state of the asset on the exercise detail screen when the favourite button
 * is tapped. It sends a FAVOURITES update with the negation of the button's selected state, so a
 * selected button asks for removal and an unselected one for addition. The update carries the
 * asset's typology id and id.
 */
package app.rehab.nav;

import android.view.View;

import it.daldetec.inailapp.ui.riabilitazioneamputati.DettaglioEsercizioFragment;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.request.FavouriteAndHistoryRequest;

public final class FavouriteClickListener implements View.OnClickListener {
    public final DettaglioEsercizioFragment fragment;

    public FavouriteClickListener(DettaglioEsercizioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // click instrumentation: enter here, exit in finally
        e.d.a.b.b_2.c_2 event = e.d.a.b.b_2.c_2.Clicked;
        e.d.a.b.a_2.e(view);
        try {
            fragment.updateFavourite(FavouriteAndHistoryRequest.OperationType.FAVOURITES, !fragment.buttonFavourite.isSelected(),
                    fragment.buttonFavourite, fragment.asset.getCategoryTypologyId(), fragment.asset.getId());
        } finally {
            e.d.a.b.b_2.f(event);
        }
    }
}
