package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.microsoft.appcenter.analytics.Analytics;

import app.requests.ui.RichiestaClickListener;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.dto.Richiesta;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics page and step events, and the storage permission the downloads need.
 */
public final class PageTracker {

    public static final int STORAGE_PERMISSION_REQUEST = 113;

    private PageTracker() {
    }

    /** Sends the event with one property, e.g. ("Caricamento pagina", "pagina", class name). */
    public static void trackEvent(String event, String key, String value) {
        Map<String, String> properties = new HashMap<>();
        properties.put(key, value);
        Analytics.trackEvent(event, properties);
    }

    /** True when writing to shared storage still needs the user's permission. */
    public static boolean shouldRequestStoragePermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED;
    }

    public static void requestStoragePermission(Fragment fragment) {
        fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST);
    }

    /** Fills a request card (card_mia_richiesta_lista) from the request; a tap opens its detail. */
    public static void bindRequestCard(View card, Richiesta richiesta, Context context) {
        ((TextView) card.findViewById(R.id.numero_richiesta)).setText(richiesta.getNumber());
        ((TextView) card.findViewById(R.id.oggetto_richiesta)).setText(richiesta.getOggetto());
        ((TextView) card.findViewById(R.id.stato_richiesta)).setText(richiesta.getStato());
        ((TextView) card.findViewById(R.id.data_richiesta)).setText(richiesta.getDataCreazione());
        ((TextView) card.findViewById(R.id.data_aggiornamento)).setText(richiesta.getDataUltimoAggiornamento());
        card.setOnClickListener(new RichiestaClickListener(context, richiesta));
    }
}
