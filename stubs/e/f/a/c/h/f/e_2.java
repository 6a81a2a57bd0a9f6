// Location stand-in (the device's location can't be had): the last location is read from the system property
// "daldetec.location" ("latitude,longitude", e.g. "41.9028,12.4964"); without it there is no last location.
package e.f.a.c.h.f;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class e_2 implements e.f.a.c.i.a_2 {
    public static final String LOCATION_PROPERTY = "daldetec.location";

    private final Context context;

    public e_2(Context context) {
        this.context = context;
    }

    @Override
    public Task<Location> c() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Client must have ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION permission");
        }
        String setting = System.getProperty(LOCATION_PROPERTY);
        if (setting == null || setting.trim().isEmpty()) {
            return Tasks.forResult(null);
        }
        String[] parts = setting.split(",");
        // The location carries only latitude and longitude, with no time or accuracy set, unlike a
        // fix that the fused provider returns.
        Location location = new Location("fused");
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        return Tasks.forResult(location);
    }
}
