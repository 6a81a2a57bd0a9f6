/*
 * Click handler that closes every open drawer of the DrawerLayout it was built with.
 */
package app.listeners;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import it.daldetec.inailapp.MainActivity;

public final class CloseDrawerClickListener implements View.OnClickListener {
    public final DrawerLayout drawer;

    public CloseDrawerClickListener(DrawerLayout drawer) {
        this.drawer = drawer;
    }

    @Override
    public final void onClick(View view) {
        DrawerLayout drawerLayout = drawer;
        e.d.a.b.b_2.c_2 clickEvent = e.d.a.b.b_2.c_2.Clicked;
        e.d.a.b.a_2.e(view);
        // e.d.a.b.b_2.f gets the Clicked value on both the normal path and the throwing path
        // before the throwable is rethrown.
        try {
            // Errors from closeDrawers are swallowed here and never reach the outer catch.
            try {
                drawerLayout.closeDrawers();
            } catch (Exception ignored) {
            }
            e.d.a.b.b_2.f(clickEvent);
        } catch (Throwable throwable) {
            e.d.a.b.b_2.f(clickEvent);
            throw throwable;
        }
    }
}
