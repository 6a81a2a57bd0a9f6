/*
 * Item click handler for the reschedule screen's modality dropdown. The chosen CodeNamePair's name
 * is stored as the fragment's selectedName, the firstNote error is cleared and calendarLayout is
 * shown.
 */
package app.melbelor.appuntamento;

import android.view.View;
import android.widget.AdapterView;

import agent.okhttp.state.b_2;

import app.appointments.model.CodeNamePair;

import it.daldetec.inailapp.ui.sportellodigitale.fragment.RipianificaRichiestaFragment;

import java.util.List;
import java.util.Objects;

public final class RipianificaItemClickListener implements AdapterView.OnItemClickListener {
    public final RipianificaRichiestaFragment fragment;
    public final List items;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        RipianificaRichiestaFragment fragment = this.fragment;
        List list = this.items;
        // ItemClicked is the event passed to b_2.f on both the normal and the throwing path.
        b_2.c_2 clickEvent = b_2.c_2.ItemClicked;
        e.d.a.b.a_2.f(view);
        try {
            Objects.requireNonNull(fragment);
            // position indexes the list captured at construction. If it does not follow the
            // adapter's row order, the wrong name is stored or IndexOutOfBoundsException is thrown.
            fragment.selectedName = ((CodeNamePair) list.get(position)).name;
            fragment.binding.firstNote.setError(null);
            // calendarLayout becomes visible only here, after a modality has been chosen and
            // stored.
            fragment.binding.calendarLayout.setVisibility(View.VISIBLE);
            b_2.f(clickEvent);
        } catch (Throwable th) {
            b_2.f(clickEvent);
            throw th;
        }
    }

    /**
     * items is kept by reference, not copied, so later changes to that list change what each
     * position resolves to.
     */
    public RipianificaItemClickListener(RipianificaRichiestaFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }
}
