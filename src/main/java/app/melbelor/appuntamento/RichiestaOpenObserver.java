package app.melbelor.appuntamento;

import android.content.Intent;
import android.view.View;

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
        // On a new request id, the result layout is shown and the form hidden.
        // MelbelorRichiestaActivity then opens with the id and the fragment's current email as
        // extras.
        PrendiAppuntamentoFragment fragment = this.fragment;
        String id = (String) obj;
        fragment.binding.scrollView.setVisibility(View.VISIBLE);
        fragment.binding.titleBar.setVisibility(View.GONE);
        ((BaseAuthActivity) fragment.getActivity()).hideProgress();
        ((BaseAuthActivity) fragment.getActivity()).onLoadComplete();
        Intent intent = new Intent(fragment.getActivity(), MelbelorRichiestaActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("email", fragment.riepilogo);
        fragment.startActivity(intent);
    }
}
