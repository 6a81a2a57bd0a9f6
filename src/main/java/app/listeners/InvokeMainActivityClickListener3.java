/*
 * Click handler that calls logout on the MainActivity it was constructed with.
 */
package app.listeners;

import android.view.View;

import it.daldetec.inailapp.MainActivity;

public final class InvokeMainActivityClickListener3 implements View.OnClickListener {
    public final MainActivity activity;

    public InvokeMainActivityClickListener3(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        e.d.a.b.b_2.c_2 clickEvent = e.d.a.b.b_2.c_2.Clicked;
        e.d.a.b.a_2.e(view);
        // f receives Clicked on both the normal and the throwing path, so an exception from logout
        // still passes through that call before it is rethrown.
        try {
            mainActivity.logout();
            e.d.a.b.b_2.f(clickEvent);
        } catch (Throwable throwable) {
            e.d.a.b.b_2.f(clickEvent);
            throw throwable;
        }
    }
}
