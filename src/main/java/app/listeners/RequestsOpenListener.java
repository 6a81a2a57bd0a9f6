/*
 * Click handler in the support screen's adapter that starts ElencoMieRichiesteActivity, using the
 * adapter's fragment both to build the intent and to launch it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import it.daldetec.inailapp.ElencoMieRichiesteActivity;
import it.daldetec.inailapp.SupportoFragment;

import java.util.Objects;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

public final class RequestsOpenListener implements View.OnClickListener {
    public final SupportoFragment.SupportoAdapter adapter;

    public RequestsOpenListener(SupportoFragment.SupportoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        SupportoFragment.SupportoAdapter adapter = this.adapter;
        b_2.c_2 event = b_2.c_2.Clicked;
        a_2.e(v);
        try {
            Objects.requireNonNull(adapter);
            // The fragment's context only serves to resolve the target activity class; the launch
            // goes through Fragment.startActivity, which needs the fragment to be attached.
            Intent intent = new Intent(adapter.fragment.getContext(), ElencoMieRichiesteActivity.class);
            adapter.fragment.startActivity(intent);
        } finally {
            b_2.f(event);
        }
    }
}
