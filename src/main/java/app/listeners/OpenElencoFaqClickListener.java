/*
 * Click handler on the support fragment that opens ElencoFaqActivity, using the fragment's host
 * activity as the Intent context.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import it.daldetec.inailapp.ElencoFaqActivity;
import it.daldetec.inailapp.SupportoFragment;

import java.util.Objects;

public final class OpenElencoFaqClickListener implements View.OnClickListener {
    public final SupportoFragment fragment;

    public OpenElencoFaqClickListener(SupportoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment hostFragment = fragment;
        e.d.a.b.b_2.c_2 clickEvent = e.d.a.b.b_2.c_2.Clicked;
        e.d.a.b.a_2.e(view);
        try {
            // Both getActivity and startActivity need the fragment attached to its host. A null
            // fragment throws here and still passes through the catch.
            Objects.requireNonNull(hostFragment);
            hostFragment.startActivity(new Intent(hostFragment.getActivity(), ElencoFaqActivity.class));
            e.d.a.b.b_2.f(clickEvent);
        } catch (Throwable throwable) {
            e.d.a.b.b_2.f(clickEvent);
            throw throwable;
        }
    }
}
