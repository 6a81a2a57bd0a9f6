/*
 * Each click builds an explicit Intent from the held fragment's host activity and starts it
 * through the fragment. As in the sibling click handlers, f gets Clicked on both the normal and
 * the throwing path.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import it.daldetec.inailapp.DaldetecRispondeActivity;
import it.daldetec.inailapp.SupportoFragment;

import java.util.Objects;

/**
 * Opens DaldetecRispondeActivity from the SupportoFragment it holds.
 */
public final class OpenDaldetecRispondeClickListener implements View.OnClickListener {
    public final SupportoFragment fragment;

    public OpenDaldetecRispondeClickListener(SupportoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment hostFragment = fragment;
        e.d.a.b.b_2.c_2 clickEvent = e.d.a.b.b_2.c_2.Clicked;
        e.d.a.b.a_2.e(view);
        try {
            // A null fragment fails here before the Intent is built. The fragment must also be
            // attached, since the context comes from getActivity.
            Objects.requireNonNull(hostFragment);
            hostFragment.startActivity(new Intent(hostFragment.getActivity(), DaldetecRispondeActivity.class));
            e.d.a.b.b_2.f(clickEvent);
        } catch (Throwable throwable) {
            e.d.a.b.b_2.f(clickEvent);
            throw throwable;
        }
    }
}
