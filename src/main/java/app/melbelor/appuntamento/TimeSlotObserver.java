/*
 * Fills the time dropdown of the second appointment step when a list of TimeSlot arrives. It sets
 * or clears the "Nessuna Orario trovato" error on orarioTil and hides the host's progress
 * indicator. It then turns each slot into a start-end label and installs a click listener that
 * hands the same list to onTimeSlotItemClick.
 */
package app.melbelor.appuntamento;

import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.fragment.app.FragmentActivity;

import androidx.lifecycle.Observer;

import app.appointments.dto.TimeSlot;

import it.daldetec.inailapp.ui.sportellodigitale.PrendiAppuntamentoActivity;

import java.util.TimeZone;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class TimeSlotObserver implements Observer {
    public final AppointmentStep2Fragment fragment;

    public TimeSlotObserver(AppointmentStep2Fragment prendiAppuntamentoCalendarioFragment) {
        this.fragment = prendiAppuntamentoCalendarioFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AppointmentStep2Fragment fragment = this.fragment;
        List list = (List) obj;
        Objects.requireNonNull(fragment);
        if (list.isEmpty()) {
            fragment.binding.orarioTil.setError("Nessuna Orario trovato");
        } else {
            fragment.binding.orarioTil.setError(null);
        }
        FragmentActivity activity = fragment.getActivity();
        Objects.requireNonNull(activity);
        ((PrendiAppuntamentoActivity) activity).hideProgress();
        Context context = fragment.getContext();
        Locale locale = Locale.ITALY;
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", locale);
        // Parsing and formatting share the UTC zone, so the round trip never shifts the hour and
        // only normalizes the text. DateFormat.parse ignores trailing characters, so a start of
        // 09:30:00 becomes 09:30, and a one-digit hour such as 9:05 becomes 09:05.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        ArrayList slots = new ArrayList<>();
        for (TimeSlot slot : (List<TimeSlot>) list) {
            Date start = null;
            Date end = null;
            try {
                start = format.parse(slot.getStart());
                end = format.parse(slot.getEnd());
            } catch (ParseException e) {
                // unparsable times are shown as received
                slots.add(slot.getStart() + "-" + slot.getEnd());
                continue;
            }
            // Labels are added one per slot in list order, including the raw fallbacks, so list
            // index and dropdown position stay aligned for the click handler.
            slots.add(format.format(start) + "-" + format.format(end));
        }
        fragment.timeAdapter = new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, slots);
        fragment.binding.orario.setAdapter(fragment.timeAdapter);
        fragment.timeAdapter.notifyDataSetChanged();
        fragment.binding.orario.setOnItemClickListener((parent, view, position, id) ->
                AppointmentStep2Fragment.onTimeSlotItemClick(fragment, list, parent, view, position, id));
    }
}
