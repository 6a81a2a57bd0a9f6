/*
 * Shows a summary of a queue reservation being prepared and submits it. onCreateView reads the
 * values collected earlier from the savedState map of the hosting SelezionaServizioActivity. It
 * fills the service, contact, address, time and day views and keeps the location, slot, estimated
 * time and companion data in fields. Tapping avanti builds a JSON body from those fields and
 * savedState and enqueues the add-reservation call with ReservationTimeCallback. indietro is
 * handled by InserimentoBackClickListener.
 */
package it.daldetec.inailapp.ui.tellera;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import app.listeners.BaseAuthActivity;
import app.network.api.CloudApiManager;
import app.tellera.listener.InserimentoBackClickListener;
import app.tellera.listener.NetworkErrorFragment;
import app.tellera.listener.ReservationTimeCallback;

import com.google.gson.JsonElement;

import it.daldetec.inailapp.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class InserimentoFilaFragment extends NetworkErrorFragment {

    public static final int DEFAULT_VALUE = 0;

    public View rootView;
    public String locationId;
    public String reservationTimeSlot;
    public String estimatedReservationDateTime;
    public String companionCodFis;
    public String companionSurname;
    public String companionName;
    public String companionPhone;

    @BindView(R.id.servizio)
    public TextView servizio;

    @BindView(R.id.contatto)
    public TextView contatto;

    @BindView(R.id.via)
    public TextView via;

    @BindView(R.id.avanti)
    public TextView avanti;

    @BindView(R.id.indietro)
    public TextView indietro;
    public String placeholder;
    /**
     * Body of the last add-reservation request, kept on the fragment rather than in a local.
     */
    public JSONObject reservationJson;
    /**
     * Raw map shared with SelezionaServizioActivity. Every value is read through toString, so a
     * stored value only needs a usable string form.
     */
    public HashMap savedState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_inserimento_fila, container, false);
        // Must run before the bound TextViews below are used; ButterKnife fills them from rootView
        // through InserimentoFilaFragment_ViewBinding.
        ButterKnife.bind(this, rootView);

        Activity activity = getActivity();
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        savedState = ((SelezionaServizioActivity) activity).savedState;

        // Objects.requireNonNull makes each of these keys mandatory: a missing or null entry
        // throws NullPointerException and no view is returned.
        String user = Objects.requireNonNull(savedState.get("telefono1")).toString();
        String schedulationid = Objects.requireNonNull(savedState.get("schedulationid")).toString();
        String serviceid = Objects.requireNonNull(savedState.get("serviceid")).toString();

        // String.valueOf turns a missing entry into the text null, so an absent flag counts as no
        // companion here. Only a case-insensitive true reads the four companion values.
        String accompagnatore = String.valueOf(savedState.get("accompagnatore"));
        if ("true".equalsIgnoreCase(accompagnatore)) {
            companionPhone = Objects.requireNonNull(savedState.get("telefono")).toString();
            companionName = Objects.requireNonNull(savedState.get("nome")).toString();
            companionSurname = Objects.requireNonNull(savedState.get("cognome")).toString();
            companionCodFis = Objects.requireNonNull(savedState.get("codicefiscale")).toString();
        }
        locationId = Objects.requireNonNull(savedState.get("codicesede")).toString();
        servizio.setText(Objects.requireNonNull(savedState.get("servizio")).toString());
        contatto.setText(Objects.requireNonNull(savedState.get("contatto")).toString());
        via.setText(Objects.requireNonNull(savedState.get("via")).toString());
        reservationTimeSlot = Objects.requireNonNull(savedState.get("reservationTimeSlotPreview")).toString();
        estimatedReservationDateTime = Objects.requireNonNull(savedState.get("estimatedReservationDateTimePreview")).toString();
        // The preview must hold a date part and a time part separated by a space. splitDate[0] is
        // parsed as yyyy/MM/dd and splitDate[1] is shown unchanged as the time; without a space,
        // index 1 throws ArrayIndexOutOfBoundsException.
        String[] splitDate = estimatedReservationDateTime.split(" ");

        TextView orarioValue = rootView.findViewById(R.id.orario);
        orarioValue.setText(splitDate[1]);
        // No locale is given, so weekday and month names follow the device default locale.
        SimpleDateFormat destFormat = new SimpleDateFormat("EEEE, dd MMMM yyyy");
        Date date = new Date();
        try {
            SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ITALY);
            // If parsing fails, date keeps the Date created above, which is the current time, so
            // today is shown.
            date = sourceFormat.parse(splitDate[0]);
        } catch (Exception e) {
        }
        TextView dateView = rootView.findViewById(R.id.giorno);
        String formatted = destFormat.format(date);
        // Upper-cases only the first character and lower-cases the rest. A leading weekday name
        // gets a capital first letter, and month names become lower case.
        formatted = formatted.substring(0, 1).toUpperCase()
                + formatted.substring(1).toLowerCase();
        dateView.setText(formatted);

        avanti.setOnClickListener(v -> onAvantiClick(v));

        indietro.setOnClickListener(new InserimentoBackClickListener(this));

        return rootView;
    }

    private void onAvantiClick(View v) {
        // monitoring agent callbacks around the click handling
        b_2.c_2 event = b_2.c_2.Clicked;
        a_2.e(v);
        // The finally block makes b_2.f(event) run even when sendReservationRequest throws, for
        // example on a missing savedState key.
        try {
            sendReservationRequest();
        } finally {
            b_2.f(event);
        }

    }

    private void sendReservationRequest() {
        CloudApiManager api = CloudApiManager.getInstance(getContext());
        String companionPhoneNumber = "";

        // Integer.valueOf throws NumberFormatException if the stored serviceid is not a plain
        // integer. serviceId is sent as a JSON number, while serviceSchedulationId stays a string.
        Integer serviceid = Integer.valueOf(Objects.requireNonNull(savedState.get("serviceid")).toString());
        String schedulationid = Objects.requireNonNull(savedState.get("schedulationid")).toString();

        JSONObject u = new JSONObject();
        JSONObject sentCompanion = new JSONObject();
        try {
            u.put("serviceSchedulationId", schedulationid);
            u.put("serviceId", serviceid);
            u.put("phoneNumber", Objects.requireNonNull(savedState.get("telefono1")).toString());
            // Fixed flags for a booking made from the app: not scanned on site and not on site
            // with a companion.
            u.put("reservationFromMobile", true);
            u.put("onSiteCodeScanned", false);
            u.put("onSiteWithCompanion", false);
            // Here the flag is required: unlike in onCreateView, a missing accompagnatore entry
            // throws NullPointerException.
            String accompagnatore = Objects.requireNonNull(savedState.get("accompagnatore")).toString();
            if ("true".equalsIgnoreCase(accompagnatore)) {
                sentCompanion.put("name", companionName);
                sentCompanion.put("surname", companionSurname);
                sentCompanion.put("cod_fis", companionCodFis);
                companionPhoneNumber = companionPhone;
            } else {
                sentCompanion.put("name", "");
                sentCompanion.put("surname", "");
                sentCompanion.put("cod_fis", "");
            }
            sentCompanion.put("phoneNumber", companionPhoneNumber);
            u.put("userCompanion", sentCompanion);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Resulting body: locationId, reservationTimeSlotPreview and
        // estimatedReservationDateTimePreview at top level, plus user, which holds the service
        // ids, the phone, the three flags and userCompanion.
        reservationJson = new JSONObject();
        try {
                reservationJson.put("locationId", locationId);
            reservationJson.put("reservationTimeSlotPreview", reservationTimeSlot);
            reservationJson.put("estimatedReservationDateTimePreview", estimatedReservationDateTime);
            reservationJson.put("user", u);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<JsonElement> call = api.apcitService.addReservation(api.getBearerToken(), reservationJson);
        ((BaseAuthActivity) getActivity()).showProgress();
        // enqueue returns at once; Retrofit delivers the reply to ReservationTimeCallback on the
        // main thread.
        call.enqueue(new ReservationTimeCallback(this));
    }

}
