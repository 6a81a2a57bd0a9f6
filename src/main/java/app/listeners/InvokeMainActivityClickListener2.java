/*
 * Click handler that calls login on the held MainActivity through a BaseAuthActivity reference.
 */
package app.listeners;

import android.view.View;

import it.daldetec.inailapp.MainActivity;

public final class InvokeMainActivityClickListener2 implements View.OnClickListener {
    public final MainActivity activity;

    public InvokeMainActivityClickListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // MainActivity must be a BaseAuthActivity for this assignment to compile.
        BaseAuthActivity baseAuthActivity = activity;
        e.d.a.b.b_2.c_2 clickEvent = e.d.a.b.b_2.c_2.Clicked;
        e.d.a.b.a_2.e(view);
        // A throwable from login is rethrown only after f has received Clicked.
        try {
            baseAuthActivity.login();
            e.d.a.b.b_2.f(clickEvent);
        } catch (Throwable throwable) {
            e.d.a.b.b_2.f(clickEvent);
            throw throwable;
        }
    }
}
