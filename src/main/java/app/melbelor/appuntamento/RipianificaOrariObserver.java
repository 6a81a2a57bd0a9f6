/*
 * Turns a list of TimeSlot values into start-end strings for the secondChoice dropdown of
 * RipianificaRichiestaFragment and hides the host activity's progress indicator. It also sets or
 * clears the error on secondNote depending on whether the list is empty. Each update replaces the
 * fragment's orariAdapter field, and the click listener gets the original slot list so a chosen
 * position maps back to its TimeSlot.
 */
package app.melbelor.appuntamento;

import android.content.Context;
import android.widget.ArrayAdapter;

import app.appointments.dto.TimeSlot;

import androidx.lifecycle.Observer;

import it.daldetec.inailapp.ui.sportellodigitale.MelbelorDettaglioActivity;
import it.daldetec.inailapp.ui.sportellodigitale.fragment.RipianificaRichiestaFragment;

import java.util.TimeZone;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Observer that fills the orari dropdown of the {@link RipianificaRichiestaFragment}.
 */
public final class RipianificaOrariObserver implements Observer {

    public final RipianificaRichiestaFragment fragment;

    public RipianificaOrariObserver(RipianificaRichiestaFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Expects a List of TimeSlot, and the host activity must be a MelbelorDettaglioActivity. An
     * empty list shows the error but still installs an empty adapter below.
     */
    @Override
    public void onChanged(Object o) {
        List<TimeSlot> timeSlots = (List<TimeSlot>) o;
        if (timeSlots.isEmpty()) {
            fragment.binding.secondNote.setError("Nessuna Orario trovato");
        } else {
            fragment.binding.secondNote.setError(null);
        }
        ((MelbelorDettaglioActivity) fragment.getActivity()).hideProgress();
        Context context = fragment.getContext();
        // Parse and format use the same pattern and zone, so a time comes back unchanged.
        // parse(String) may ignore trailing text, so a start of "09:30:00" is shown as "09:30".
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.ITALY);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        List<String> orari = new ArrayList<>();
        for (TimeSlot slot : timeSlots) {
            Date start = null;
            Date end = null;
            try {
                // If start fails to parse, end is never parsed and the whole pair is shown raw. If
                // only end fails, start is shown raw too.
                start = format.parse(slot.getStart());
                end = format.parse(slot.getEnd());
            } catch (ParseException e) {
                // unparsable times are shown as received
                orari.add(slot.getStart() + "-" + slot.getEnd());
                continue;
            }
            // Each slot adds exactly one entry in either branch, which keeps dropdown positions
            // aligned with indexes into timeSlots.
            orari.add(format.format(start) + "-" + format.format(end));
        }
        fragment.orariAdapter = new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, orari);
        fragment.binding.secondChoice.setAdapter(fragment.orariAdapter);
        fragment.orariAdapter.notifyDataSetChanged();
        fragment.binding.secondChoice.setOnItemClickListener((adapterView, view, position, id) ->
                RipianificaRichiestaFragment.onOrarioSelected(fragment, timeSlots, adapterView, view, position, id));
    }
}
