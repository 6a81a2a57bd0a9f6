/*
 * Navigation listener that asks the main activity to rebuild its options menu whenever the
 * controller reaches a new destination.
 */
package app.listeners;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import it.daldetec.inailapp.MainActivity;

public final class NavDestinationListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public NavDestinationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDestinationChanged(NavController controller,
                                     NavDestination destination, Bundle arguments) {
        // Android rebuilds the menu on its next pass, so menu setup can follow the new
        // destination.
        activity.invalidateOptionsMenu();
    }
}
