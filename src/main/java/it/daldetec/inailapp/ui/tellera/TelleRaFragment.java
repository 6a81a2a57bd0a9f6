/*
 * Shows the queue reservation state and lets the user scan, pick a location or delete a
 * reservation. onCreateView reads the reservation data from the hosting activity's intent. When a
 * reservation exists, it hides the location button, shows either the accepted card or the
 * scheduled card, and fetches opening times with the matching callback. The scan button opens
 * QRCodeScannerActivity, with reservation extras when a reservation exists.
 * showDeleteConfirmDialog starts the delete flow; after a successful delete,
 * DeleteResponseCallback rewrites rootView, prenotazione and accompagnatore.
 */
package it.daldetec.inailapp.ui.tellera;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import app.listeners.BaseAuthActivity;
import app.network.api.CloudApiManager;
import app.tellera.listener.AcceptedAppointmentCallback;
import app.tellera.listener.BundleNavigateClickListener;
import app.tellera.listener.TelleRaActionClickListener;
import app.tellera.listener.TelleRaRetryClickListener;
import app.tellera.listener.NetworkErrorFragment;
import app.tellera.listener.ScheduledAppointmentCallback;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.dto.telleRa.Orari;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import retrofit2.Call;

public class TelleRaFragment extends NetworkErrorFragment {

    public static Logger LOGGER = Logger.getLogger(TelleRaFragment.class.getName());

    @BindView(R.id.scansiona)
    public TextView scansiona;

    @BindView(R.id.seleziona_sede)
    public TextView selezionasede;

    /**
     * Kept so DeleteResponseCallback can find and toggle the cards after a delete.
     */
    public View rootView;
    public String locationId;
    public String serviceId;
    /**
     * Read by DeleteClickListener at click time as the id of the reservation to delete.
     */
    public String reservationId;
    public String datePrenotazione;
    public String orario;
    public String formattedDate;
    public String codFisCut;

    /**
     * These flags come from intent extras. DeleteResponseCallback resets prenotazione and
     * accompagnatore to false after a successful delete, which changes what startQRCodeScanner
     * sends.
     */
    public boolean prenotazione = false;
    public boolean accompagnatore = false;
    public boolean onSiteCodeScanned = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_tellera, container, false);

        ButterKnife.bind(this, rootView);

        // requireActivity throws IllegalStateException if the fragment is not attached.
        final Intent i = requireActivity().getIntent();
        if (i != null) {
            locationId = i.getStringExtra("locationId");
            serviceId = i.getStringExtra("serviceid");
            prenotazione = i.getBooleanExtra("prenotazione", false);
            datePrenotazione = i.getStringExtra("datepren");
            reservationId = i.getStringExtra("reservationid");
            onSiteCodeScanned = i.getBooleanExtra("onSiteCodeScanned", false);
            codFisCut = i.getStringExtra("codFisCut");
            accompagnatore = i.getBooleanExtra("accompagnatore", false);
            // The reservation layout is applied only when datepren is present and, further down,
            // prenotazione is true. Otherwise the inflated default layout with the location button
            // stays as it is.
            if (datePrenotazione != null) {
                // datepren must hold a date and a time separated by a space, with the date as
                // yyyy/MM/dd. Index 1 becomes orario; with no space, it throws
                // ArrayIndexOutOfBoundsException.
                String[] splitDate = datePrenotazione.split(" ");
                orario = splitDate[1];
                SimpleDateFormat destFormat = new SimpleDateFormat("EEEE, dd MMMM yyyy");
                Date date = new Date();
                try {
                    SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ITALY);
                    // On a parse failure, the error is logged and date keeps the Date made above,
                    // which is the current time.
                    date = sourceFormat.parse(splitDate[0]);
                } catch (Exception e) {
                    LOGGER.log(Level.SEVERE, "errror", e);
                    Log.e("error", "errror", e);
                }
                formattedDate = destFormat.format(date);
                // Only the first character is upper-cased and the rest lower-cased, so a leading
                // weekday name is capitalised and month names turn lower case. destFormat uses the
                // default locale.
                formattedDate = formattedDate.substring(0, 1).toUpperCase()
                        + formattedDate.substring(1).toLowerCase();
                if (prenotazione) {
                    TextView codice_text = rootView.findViewById(R.id.codice_text);
                    codice_text.setText(R.string.scansiona_codice_QR);
                    View buttonSede = rootView.findViewById(R.id.button_sede);
                    buttonSede.setVisibility(View.GONE);
                    // onSiteCodeScanned chooses the card. The accepted card has a TextView delete
                    // control; the scheduled card's delete control has the same id but is an
                    // ImageView, so each is looked up inside its own card.
                    if (onSiteCodeScanned) {
                        View informazioniSede = rootView.findViewById(R.id.informazioni_sede);
                        informazioniSede.setVisibility(View.GONE);
                        View cardAccettato = rootView.findViewById(R.id.card_accettato);
                        cardAccettato.setVisibility(View.VISIBLE);
                        TextView eliminazione = cardAccettato.findViewById(R.id.eliminazione);
                        eliminazione.setOnClickListener(new TelleRaActionClickListener(this));
                        // Both branches fetch opening times for locationId and show progress
                        // first; only the callback type differs.
                        Call<Orari> call = CloudApiManager.getInstance(getContext()).fetchOrari(locationId);
                        ((BaseAuthActivity) getActivity()).showProgress();
                        call.enqueue(new AcceptedAppointmentCallback(this));
                    } else {
                        View cardAppuntamento = rootView.findViewById(R.id.card_appuntamento);
                        cardAppuntamento.setVisibility(View.VISIBLE);
                        ImageView eliminazione = cardAppuntamento.findViewById(R.id.eliminazione);
                        eliminazione.setOnClickListener(new TelleRaRetryClickListener(this));
                        Call<Orari> call = CloudApiManager.getInstance(getContext()).fetchOrari(locationId);
                        ((BaseAuthActivity) getActivity()).showProgress();
                        call.enqueue(new ScheduledAppointmentCallback(this));
                    }
                }
            }
        }

        // Navigation from location selection always carries tellera=true.
        Bundle bundle = new Bundle();
        bundle.putBoolean("tellera", true);
        selezionasede.setOnClickListener(new BundleNavigateClickListener(bundle));

        scansiona.setOnClickListener(v -> onScansionaClick(v));

        return rootView;
    }

    private void onScansionaClick(View v) {
        // monitoring agent callbacks around the click handling
        b_2.c_2 event = b_2.c_2.Clicked;
        a_2.e(v);
        try {
            startQRCodeScanner();
        } finally {
            b_2.f(event);
        }
    }

    private void startQRCodeScanner() {
        final Intent i = new Intent(getContext(), QRCodeScannerActivity.class);
        Bundle bundle = new Bundle();

        // Without a reservation, the scanner starts with no extras at all.
        if (prenotazione) {
            bundle.putBoolean("prenotazione", prenotazione);
            // Logs only whether codFisCut is set, not its value.
            Log.d("codFisCut", "present: " + (codFisCut != null));
            bundle.putString("codFisCut", codFisCut);
            bundle.putBoolean("accompagnatore", accompagnatore);
            bundle.putString("reservationId", reservationId);
            // The location id travels under the key sede here, while this fragment's intent
            // delivers it as locationId.
            bundle.putString("sede", locationId);
            i.putExtras(bundle);
        }

        startActivity(i);
    }

    public final void showDeleteConfirmDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog);
        View alert = getLayoutInflater().inflate(R.layout.alertdialog, null);
        alert.setBackgroundResource(android.R.color.transparent);
        builder.setView(alert);
        TextView title = alert.findViewById(R.id.dialog_title);
        title.setText("CONFERMA ELIMINAZIONE");
        TextView message = alert.findViewById(R.id.dialog_message);
        message.setText("Confermi di voler eliminare il posto in coda?");
        TextView ok = alert.findViewById(R.id.dialog_single_ok);
        ok.setText("Conferma");
        // Not cancelable, so only Conferma or Indietro closes this dialog.
        builder.setCancelable(false);

        final AlertDialog dialog = builder.show();
        // The dialog reference goes to DeleteClickListener so DeleteResponseCallback can dismiss
        // it after the request completes.
        ok.setOnClickListener(new DeleteClickListener(this, dialog));

        TextView back = alert.findViewById(R.id.close_alert);
        back.setText("Indietro");
        // Indietro only closes the dialog; no request is sent.
        back.setOnClickListener(v -> {
            b_2.c_2 event = b_2.c_2.Clicked;
            a_2.e(v);
            try {
                dialog.dismiss();
            } finally {
                b_2.f(event);
            }
        });

    }

}
