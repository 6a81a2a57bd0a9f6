// Location stand-in (the device's location can't be had): FusedLocationProviderClient.
package e.f.a.c.i;

import android.location.Location;

import com.google.android.gms.tasks.Task;

public interface a_2 {
    /** getLastLocation. */
    Task<Location> c();
}
