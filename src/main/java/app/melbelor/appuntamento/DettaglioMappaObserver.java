/*
 * Observer that opens a map for each NameValuePair: it hides progress, then views a geo URI in the
 * Google Maps app, with name and value as the two coordinates and the fragment's note as the
 * query.
 */
package app.melbelor.appuntamento;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import app.appointments.model.NameValuePair;

import it.daldetec.inailapp.ui.sportellodigitale.MelbelorDettaglioActivity;
import it.daldetec.inailapp.ui.sportellodigitale.fragment.DettaglioRichiestaFragment;

import java.util.Locale;

public final class DettaglioMappaObserver implements Observer {
    public final DettaglioRichiestaFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        DettaglioRichiestaFragment fragment = this.fragment;
        NameValuePair nameValuePair = (NameValuePair) obj;
        ((MelbelorDettaglioActivity) fragment.getActivity()).hideProgress();
        // Example: name "41.9", value "12.5" and note "Via Roma 1" give
        // geo:41.9,12.5?q=Via%20Roma%201. Only the note is escaped by Uri.encode; name and value
        // are inserted as they are.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(String.format(Locale.ITALY, "geo:%s,%s?q=%s", nameValuePair.name, nameValuePair.value, Uri.encode(fragment.note))));
        // setPackage limits the intent to the Maps app; if that app is missing, startActivity
        // throws ActivityNotFoundException.
        intent.setPackage("com.google.android.apps.maps");
        fragment.startActivity(intent);
    }

    public DettaglioMappaObserver(DettaglioRichiestaFragment fragment) {
        this.fragment = fragment;
    }
}
