package app.melbelor.appuntamento;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.listeners.BaseAuthActivity;

import it.daldetec.inailapp.ui.sportellodigitale.MelbelorRichiestaActivity;
import it.daldetec.inailapp.ui.sportellodigitale.fragment.PrendiAppuntamentoFragment;

public final class RichiestaOpenObserver implements Observer {
    public final PrendiAppuntamentoFragment fragment;

    public RichiestaOpenObserver(PrendiAppuntamentoFragment prendiAppuntamentoFragment) {
        this.fragment = prendiAppuntamentoFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // On a new request id, the result layout is shown (0 is VISIBLE) and the form hidden (8 is
        // GONE). MelbelorRichiestaActivity then opens with the id and the fragment's current
        // email as extras.
        PrendiAppuntamentoFragment fragment = this.fragment;
        String id = (String) obj;
        fragment.binding.scrollView.setVisibility(0);
        fragment.binding.titleBar.setVisibility(8);
        ((BaseAuthActivity) fragment.getActivity()).hideProgress();
        ((BaseAuthActivity) fragment.getActivity()).onLoadComplete();
        Intent intent = new Intent(fragment.getActivity(), MelbelorRichiestaActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("email", fragment.riepilogo);
        fragment.startActivity(intent);
    }
}
