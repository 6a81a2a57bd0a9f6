/*
 * Click listener that hands every click to the main activity's logout.
 */
package app.listeners;

import android.view.View;

import it.daldetec.inailapp.MainActivity;

public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.logout();
    }

}
