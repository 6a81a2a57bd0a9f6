/*
 * Builds the home screen in two modes, chosen by whether the session is logged in. Logged-in users
 * get a greeting from the account's given_name claim, a reservation-queue card filled by loadQueue
 * and an appointment counter fed by BookingViewModel. They also get practices and payments buttons
 * that are unlocked or overlaid according to the strong-user flag, which a role request may
 * update. Guests get login, registration and support buttons. The reservationRequested and
 * appointmentsLoaded flags let onResume repeat loads that have finished once, and the upload
 * callbacks rebind the whole screen.
 */
package it.daldetec.inailapp.ui.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.microsoft.appcenter.analytics.Analytics;

import agent.okhttp.state.ClickTracker;
import agent.okhttp.state.EventTracer;

import app.listeners.BaseAuthActivity;
import app.network.api.CloudApiManager;
import app.ui.upload.UploadListener;
import app.appointments.model.Appointment;
import app.booking.BookingViewModel;
import app.service.dto.PersonalDataDto;

import home.shortcuts.CancelledPracticeFilter;
import home.shortcuts.DigitalDeskClickListener;
import home.shortcuts.DispositiveCredentialsAltClickListener;
import home.shortcuts.DispositiveCredentialsClickListener;
import home.shortcuts.FaqClickListener;
import home.shortcuts.HomeNavClickListener;
import home.shortcuts.PaymentsClickListener;
import home.shortcuts.PracticesClickListener;
import home.shortcuts.RegistrationClickListener;
import home.shortcuts.ServicesClickListener;
import home.shortcuts.StartAppClickListener;
import home.shortcuts.SupportoAltClickListener;
import home.shortcuts.SupportoClickListener;

import it.daldetec.inailapp.MainActivity;
import it.daldetec.inailapp.R;
import it.daldetec.inailapp.dto.UserStrongResponse;
import it.daldetec.inailapp.dto.telleRa.Root;
import it.daldetec.inailapp.ui.tellera.TelleRaActivity;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment implements UploadListener {
    /**
     * Created only for logged-in users in bindView; onResume uses it only once appointmentsLoaded
     * is set, which happens in the observer registered on it.
     */
    public BookingViewModel viewModel;
    public static final int DEFAULT_POSITION = 0;
    public boolean appointmentsLoaded = false;
    public View rootView;
    /**
     * Set once loadQueue gets any server response, and also by the in_tempo click, so onResume
     * reloads the queue; a network failure leaves it unchanged.
     */
    public Boolean reservationRequested = false;
    public CloudApiManager session;
    /**
     * An empty string means no reservation; loadQueue resets it to empty before each request.
     */
    public String reservationId;
    public String estimatedDateTime;
    public String codFisCut;
    /**
     * Null until a reservation is received, and the in_tempo click sends reservation extras only
     * when it is set; loadQueue only ever assigns it from a reservation, so it keeps the last
     * value seen.
     */
    public String locationId;
    public Integer serviceId;
    public boolean onSiteCodeScanned;
    public PersonalDataDto companion;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Empties the menu passed in, so no options are shown while this fragment is active.
        menu.clear();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // The FAQ button is wired once per view creation and works in both logged-in and guest
        // modes.
        final View button = rootView.findViewById(R.id.faq_button);
        button.setOnClickListener(new FaqClickListener(this));
        bindView(rootView);
        return rootView;
    }


    private void showRegistrationDialog() {
        Analytics.trackEvent("Click registrati");
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_registazione, null);
        dialogView.findViewById(R.id.btn_registrazione).setOnClickListener(new RegistrationClickListener(this));
        dialogView.findViewById(R.id.btn_credenziali).setOnClickListener(new DispositiveCredentialsClickListener(this));

        // The sheet opens fully expanded and closes on a tap outside; close_alert gets a listener
        // that holds this dialog, so it can act on the sheet.
        BottomSheetDialog bsd = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);
        bsd.setCancelable(false);
        bsd.setCanceledOnTouchOutside(true);

        bsd.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

        bsd.setContentView(dialogView);
        dialogView.findViewById(R.id.close_alert).setOnClickListener(new StartAppClickListener(this, bsd));

        bsd.show();
    }

    /**
     * Static click entry: tracks the click, opens the registration sheet and ends the trace in
     * finally even if that throws.
     */
    public static void onRegistrationClicked(HomeFragment view, View item) {
        EventTracer.ClickEvent traceEvent = EventTracer.ClickEvent.Clicked;
        ClickTracker.track(item);
        try {
            view.showRegistrationDialog();
        } finally {
            EventTracer.finish(traceEvent);
        }
    }

    /**
     * Calls isUserStrongNew on each run, so running it again after the role request applies the
     * new result. Strong users see practices and payments without overlays and clickable; others
     * see the overlays and banner plus a button wired to DispositiveCredentialsAltClickListener.
     */
    public final void updateMenuButtons(View root)
    { 
        ((MainActivity)requireActivity()).updateMenuVisibility();
        if(CloudApiManager.getInstance(getContext()).isUserStrongNew()) {
            root.findViewById(R.id.opacityPratiche).setVisibility(View.GONE);
            root.findViewById(R.id.opacityPagamenti).setVisibility(View.GONE);
            root.findViewById(R.id.banner).setVisibility(View.GONE);
            root.findViewById(R.id.pratiche).setOnClickListener(new PracticesClickListener(this));
            root.findViewById(R.id.pagamenti).setOnClickListener(new PaymentsClickListener(this));
        }
        else {
            root.findViewById(R.id.opacityPratiche).setVisibility(View.VISIBLE);
            root.findViewById(R.id.opacityPagamenti).setVisibility(View.VISIBLE);
            root.findViewById(R.id.banner).setVisibility(View.VISIBLE);
            root.findViewById(R.id.btn_richiedi).setOnClickListener(new DispositiveCredentialsAltClickListener(this));
        }
    }

    /**
     * Called from onCreateView and again from the upload callbacks, so every listener and
     * visibility here is set again on each call.
     */
    public final void bindView(View root) {
        session = CloudApiManager.getInstance(getContext());
        TextView tv;
        root.findViewById(R.id.daldetec_risponde).setOnClickListener(new SupportoAltClickListener(this));
        root.findViewById(R.id.servizi).setOnClickListener(new ServicesClickListener(this));

        if (session.isLoggedIn()) {
            Boolean isStrongNew = session.isUserStrongNew();
            // Requires session.account to be set whenever isLoggedIn is true; the given_name claim
            // fills the greeting.
            String givenName = (String) session.account.getClaims().get("given_name");
            tv = root.findViewById(R.id.home_saluto);
            tv.setText(getString(R.string.home_saluto_loggato_1, givenName));

            root.findViewById(R.id.banner_accesso).setVisibility(View.GONE);
            loadQueue(root);
            root.findViewById(R.id.in_tempo).setVisibility(View.VISIBLE);
            root.findViewById(R.id.melbelor_digitale).setVisibility(View.VISIBLE);
            root.findViewById(R.id.servizi_in_sede).setVisibility(View.VISIBLE);

            root.findViewById(R.id.in_tempo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTracer.ClickEvent traceEvent = EventTracer.ClickEvent.Clicked;
                    ClickTracker.track(v);
                    try {
                        Intent intent = new Intent(getActivity(), TelleRaActivity.class);
                        Bundle bundle = new Bundle();
                        // Extras are added only after loadQueue has received a reservation.
                        // Otherwise TelleRaActivity starts with no extras.
                        if (locationId != null) {
                            bundle.putString("locationId", locationId);
                            bundle.putString("serviceid", String.valueOf(serviceId));
                            // Any non-empty reservationId counts as a reservation here; after a
                            // load that found one, this is true.
                            bundle.putBoolean("prenotazione", !"".equalsIgnoreCase(reservationId));
                            bundle.putString("datepren", estimatedDateTime);
                            bundle.putString("reservationid", reservationId);
                            bundle.putString("codFisCut", codFisCut);
                            bundle.putBoolean("onSiteCodeScanned", (onSiteCodeScanned));
                            // Lets onResume reload the queue when the user comes back from
                            // TelleRaActivity.
                            reservationRequested = true;
                            if(companion != null)
                                bundle.putBoolean("accompagnatore", true);
                            else
                                bundle.putBoolean("accompagnatore", false);
                            intent.putExtras(bundle);
                        }
                        startActivity(intent);
                    } finally {
                        EventTracer.finish(traceEvent);
                    }
                }
            });

            root.findViewById(R.id.melbelor_digitale).setOnClickListener(new DigitalDeskClickListener(this));

            // The list is observed with the activity as lifecycle owner, so delivery follows the
            // activity's lifecycle rather than this fragment's view.
            viewModel = new BookingViewModel(getActivity().getApplication(), getContext());
            viewModel.appointmentList.observe(getActivity(), this::onAppointmentsLoaded);
            viewModel.loadAppointments("new");

            updateMenuButtons(root);

            // The role is requested only when the local flag says not strong and a token exists; a
            // strong user keeps the unlocked buttons with no request.
            if (!isStrongNew && (session.getBearerToken() != null)) {
                if (getActivity() instanceof BaseAuthActivity)
                    ((BaseAuthActivity)getActivity()).showProgress();
                Call<UserStrongResponse> call = session.secondaryService.getUserRole(session.getBearerToken());
                call.enqueue(new Callback<UserStrongResponse>() {
                    @Override
                    public void onResponse(Call<UserStrongResponse> call, Response<UserStrongResponse> response) {
                        if (getActivity() instanceof BaseAuthActivity)
                            ((BaseAuthActivity)getActivity()).hideProgress();
                        if (response.isSuccessful()) {
                            // Only the exact value CittadiniStrong counts as strong. The flag is
                            // stored with apply, which writes in the background, and the buttons
                            // are redrawn if an activity is still attached.
                            boolean isStrong = "CittadiniStrong".equals(response.body().getValue());
                            SharedPreferences.Editor editor = session.preferences.edit();
                            editor.putBoolean("UserIsStrongNew", isStrong);
                            editor.apply();
                            if (getActivity() != null)
                                updateMenuButtons(root);
                        }
                    }
                    @Override
                    public void onFailure(Call<UserStrongResponse> call, Throwable t) {
                        if (getActivity() instanceof BaseAuthActivity)
                            ((BaseAuthActivity)getActivity()).hideProgress();
                        // The buttons are rebuilt on failure too, so they get listeners whatever
                        // the outcome, while the screen is still there.
                        if (getActivity() != null)
                            updateMenuButtons(root);
                    }
                });
            }
        } else {
            root.findViewById(R.id.btn_accedi).setOnClickListener(new HomeNavClickListener(this));
            root.findViewById(R.id.daldetec_risponde).setOnClickListener(new SupportoClickListener(this));
            root.findViewById(R.id.btn_registrati)
                    .setOnClickListener(v -> HomeFragment.onRegistrationClicked(this, v));
            root.findViewById(R.id.in_tempo).setVisibility(View.GONE);
            root.findViewById(R.id.servizi_in_sede).setVisibility(View.GONE);
            tv = root.findViewById(R.id.home_saluto);
            tv.setText(getString(R.string.home_saluto_1));
            root.findViewById(R.id.banner_accesso).setVisibility(View.VISIBLE);
        }
    }

    public void loadQueue(View rootView) {
        // Reset before the request, so the in_tempo extras report no reservation until a response
        // brings one.
        reservationId = "";
        TextView tvTelleRa = (TextView) rootView.findViewById(R.id.testo);
        CloudApiManager session = CloudApiManager.getInstance(getContext());
        Call<Root> call = session.apcitService.getReservations(session.getBearerToken());
        ((BaseAuthActivity) getActivity()).showProgress();
        call.enqueue(new Callback<Root>() {
            @Override
            public void onResponse(Call<Root> call, Response<Root> response) {
                if (getActivity() == null) {
                    return;
                }
                ((BaseAuthActivity) getActivity()).hideProgress();
                if (response.isSuccessful()) {
                    // requireNonNull throws if a successful response has no body. A non-null
                    // reservation id fills every field the in_tempo click sends and sets
                    // session.refreshing to true. No reservation, or an error status, hides the
                    // card markers, empties reservationId and sets refreshing to false.
                    if(Objects.requireNonNull(response.body()).getReservationId() != null) {
                        rootView.findViewById(R.id.posto_coda).setVisibility(View.VISIBLE);
                        rootView.findViewById(R.id.circle_blu).setVisibility(View.VISIBLE);
                        rootView.findViewById(R.id.in_tempo).setBackgroundResource(R.drawable.border_blu);
                        tvTelleRa.setText(R.string.in_tempo_ord);
                        locationId = response.body().getLocationId();
                        serviceId = response.body().getUser().getServiceId();
                        estimatedDateTime = response.body().getEstimatedReservationDateTime();
                        reservationId = response.body().getReservationId();
                        onSiteCodeScanned = response.body().getUser().isOnSiteCodeScanned();
                        companion = response.body().getUser().getUserCompanion();
                        codFisCut = response.body().getUser().getCod_fis_cut();
                        reservationRequested = true;
                        HomeFragment.this.session.refreshing = true;
                    }
                    else {
                        rootView.findViewById(R.id.posto_coda).setVisibility(View.GONE);
                        rootView.findViewById(R.id.circle_blu).setVisibility(View.GONE);
                        rootView.findViewById(R.id.in_tempo).setBackgroundResource(R.drawable.bg_white_rounded_infowindow);
                        tvTelleRa.setText(R.string.in_tempo_ord);
                        reservationId = "";
                        reservationRequested = true;
                        HomeFragment.this.session.refreshing = false;
                    }
                }
                else {
                    rootView.findViewById(R.id.posto_coda).setVisibility(View.GONE);
                    rootView.findViewById(R.id.circle_blu).setVisibility(View.GONE);
                    rootView.findViewById(R.id.in_tempo).setBackgroundResource(R.drawable.bg_white_rounded_infowindow);
                    tvTelleRa.setText(R.string.in_tempo_ord);
                    reservationId = "";
                    reservationRequested = true;
                    HomeFragment.this.session.refreshing = false;
                }
            }
            @Override
            public void onFailure(Call<Root> call, Throwable t) {
                t.getMessage();
                // On a network failure the card markers are hidden, but reservationRequested and
                // the stored reservation fields keep their earlier values.
                if (getActivity() == null) {
                    return;
                }
                ((BaseAuthActivity) getActivity()).hideProgress();
                rootView.findViewById(R.id.posto_coda).setVisibility(View.GONE);
                rootView.findViewById(R.id.circle_blu).setVisibility(View.GONE);
                rootView.findViewById(R.id.in_tempo).setBackgroundResource(R.drawable.bg_white_rounded_infowindow);
            }
        });
    }

    public void onAppointmentsLoaded(List<Appointment> appointments) {
        appointmentsLoaded = true;
        ((BaseAuthActivity) getActivity()).showProgress();
        // Cancelled practices are removed from the delivered list in place before counting. For
        // example, three appointments with one cancelled shows Hai 2 appuntamenti, and exactly one
        // gives the singular appuntamento. The message is also stored in session.pendingValue, and
        // an empty result leaves the counter as it was.
        appointments.removeIf(CancelledPracticeFilter.INSTANCE);
        if (!appointments.isEmpty()) {
            TextView tv = rootView.findViewById(R.id.posto_coda_melbelor);
            tv.setVisibility(View.VISIBLE);
            String topMessage = (appointments.size() == 1 ? ("Hai " + appointments.size() + " appuntamento") : ("Hai " + appointments.size() + " appuntamenti"));
            tv.setText(topMessage);
            session.pendingValue = topMessage;
        }
        ((BaseAuthActivity) getActivity()).hideProgress();
    }

    @Override
    public void onResume() {
        // Each reload runs only after its first load has completed, and both run before
        // super.onResume.
        if (reservationRequested) {
            loadQueue(rootView);
        }
        if (appointmentsLoaded) {
            viewModel.loadAppointments("new");
        }
        super.onResume();
    }

    /**
     * Both upload outcomes rebuild the screen from getView through bindView, so they need this
     * fragment's view to exist.
     */
    @Override
    public void onConfirmed() {
        // ricarica la schermata principale
        bindView(getView());
    }

    @Override
    public void onCancelled() {
        // ricarica la schermata principale
        bindView(getView());
    }
}
