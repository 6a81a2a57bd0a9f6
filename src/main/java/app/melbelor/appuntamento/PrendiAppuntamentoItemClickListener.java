/*
 * Item click handler for the first booking step's service list. The chosen TeamDto's team code is
 * stored as the fragment's codiceServizio, the textNote error is cleared and the container is made
 * visible.
 */
package app.melbelor.appuntamento;

import android.view.View;
import android.widget.AdapterView;

import agent.okhttp.state.b_2;

import app.appointments.dto.TeamDto;

import java.util.List;
import java.util.Objects;

public final class PrendiAppuntamentoItemClickListener implements AdapterView.OnItemClickListener {
    public final PrendiAppuntamentoStep1Fragment fragment;
    public final List items;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        PrendiAppuntamentoStep1Fragment fragment = this.fragment;
        List list = this.items;
        // ItemClicked rather than Clicked is the event handed to b_2.f, on both the normal and the
        // throwing path.
        b_2.c_2 clickEvent = b_2.c_2.ItemClicked;
        e.d.a.b.a_2.f(view);
        try {
            Objects.requireNonNull(fragment);
            ((TeamDto) list.get(position)).getName();
            // position indexes the list given at construction, so that list must follow the
            // adapter's row order.
            fragment.codiceServizio = ((TeamDto) list.get(position)).getTeamCode();
            // The error is cleared and the container shown only after a team code has been stored,
            // so the container appears once a service is chosen.
            fragment.binding.textNote.setError(null);
            fragment.container.setVisibility(View.VISIBLE);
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
    public PrendiAppuntamentoItemClickListener(PrendiAppuntamentoStep1Fragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }
}
