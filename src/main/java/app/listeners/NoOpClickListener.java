/*
 * Click handler that does no work of its own and only makes the paired e.d.a.b calls for the
 * clicked view.
 */
package app.listeners;

import android.view.View;

import it.daldetec.inailapp.DettaglioPraticaActivity;

public final class NoOpClickListener implements View.OnClickListener {
    /**
     * The class holds no state, so one shared instance serves every view that needs it.
     */
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
        e.d.a.b.b_2.c_2 clickEvent = e.d.a.b.b_2.c_2.Clicked;
        e.d.a.b.a_2.e(view);
        try {
            e.d.a.b.b_2.f(clickEvent);
        } catch (Throwable throwable) {
            e.d.a.b.b_2.f(clickEvent);
            throw throwable;
        }
    }
}
