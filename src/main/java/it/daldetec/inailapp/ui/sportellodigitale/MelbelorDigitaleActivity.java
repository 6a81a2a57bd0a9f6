/*
 * Lists the user's appointments in a RecyclerView, with an upcoming chip, a past chip and a
 * booking button. onInit connects the BookingViewModel's appointmentList and errorState LiveData
 * to the screen, then loads the "new" list if the upcoming chip starts checked. Tapping a row
 * opens MelbelorDettaglioActivity with the appointment's ID, CAP and start date, plus the current
 * showPast flag. The chip listeners and the booking listener are given this activity, so they
 * share its public fields such as showPast, adapter and viewModel.
 */
package it.daldetec.inailapp.ui.sportellodigitale;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.BaseAuthActivity;
import app.appointments.AppointmentBookingListener;
import app.appointments.AppointmentsObserver;
import app.appointments.PastTabListener;
import app.appointments.UpcomingTabListener;
import app.appointments.callback.MelbelorCallback;
import app.appointments.list.AppointmentsAdapter;
import app.appointments.model.Appointment;
import app.booking.BookingViewModel;

import butterknife.BindView;

import com.google.android.material.chip.Chip;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.R;

import java.util.ArrayList;

public class MelbelorDigitaleActivity extends BaseAuthActivity {

    public static final int DEFAULT_CODE = 0;

    public AppointmentsAdapter adapter;
    public BookingViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_melbelor_digitale;
    }

    @BindView(R.id.lista_appuntamenti)
    public RecyclerView rvRichieste;

    @BindView(R.id.prenota)
    public TextView prenota;

    @BindView(R.id.prossimi)
    public Chip prossimi;

    @BindView(R.id.passati)
    public Chip passati;

    /**
     * This is created with the activity, so it already exists when onInit hands it to the adapter.
     */
    public MelbelorCallback itemListener = new ServiceClickHandler();

    public class ServiceClickHandler implements MelbelorCallback {
        public void onItemClick(Appointment appointment) {
            Intent intent = new Intent(MelbelorDigitaleActivity.this, MelbelorDettaglioActivity.class);
            intent.putExtra("idRichiesta", appointment.idRichiesta);
            intent.putExtra("cap", appointment.cap);
            // "old" carries which tab was active when the row was tapped. showPast starts false,
            // so the value stays false until something sets the field.
            intent.putExtra("old", MelbelorDigitaleActivity.this.showPast);
            intent.putExtra("dataInizio", appointment.dataInizio);
            MelbelorDigitaleActivity.this.startActivity(intent);
        }
    }

    /**
     * false means the upcoming list. The value is read at click time, not copied when the adapter
     * is built.
     */
    public boolean showPast = false;

    @Override
    public void onInit(Bundle savedInstanceState) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewModel = new BookingViewModel(getApplication(), this);

        viewModel.appointmentList.observe(this, new AppointmentsObserver(this));
        // A failed load hides the progress and shows the error dialog.
        viewModel.errorState.observe(this, result -> {
            hideProgress();
            showConfirmDialog(result.sede, result.servizio, result.data, result.orario, result.slot);
        });

        adapter = new AppointmentsAdapter(this, itemListener);
        rvRichieste.setAdapter(adapter);
        // The items list starts empty, so the list shows no rows until it is filled.
        adapter.items = new ArrayList<>();

        rvRichieste.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        prenota.setOnClickListener(new AppointmentBookingListener(this));

        // Only a checked upcoming chip triggers a load here. The progress indicator is shown
        // first, and the raised elevation (20 against 0) marks the active chip.
        if (prossimi.isChecked()) {
            showProgress();
            prossimi.setElevation(20);
            passati.setElevation(0);

            viewModel.loadAppointments("new");

        }
        prossimi.setOnClickListener(new UpcomingTabListener(this));
        passati.setOnClickListener(new PastTabListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        a_2.h(item);
        try {
            int id = item.getItemId();

            if (id == android.R.id.home) {
                finish();
                return true;
            }

            return super.onOptionsItemSelected(item);
        } finally {
            b_2.f(b_2.c_2.OptionsItemSelected);
        }
    }
}
