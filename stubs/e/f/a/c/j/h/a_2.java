// Maps stand-in: the camera update factory's delegate.
package e.f.a.c.j.h;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLngBounds;

public class a_2 {
    /** newLatLngBounds: the camera shows the area. */
    public e.f.a.c.f.d_2<LatLngBounds> t(LatLngBounds bounds, int padding) throws RemoteException {
        return new e.f.a.c.f.d_2<>(bounds);
    }
}
