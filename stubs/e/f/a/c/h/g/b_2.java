// Maps stand-in: a marker's delegate; it keeps the marker's options and tag.
package e.f.a.c.h.g;

import android.os.RemoteException;

public class b_2 {
    private final e.f.a.c.j.b_2.MapDelegate map;
    public final e.f.a.c.j.i.c_2 options;
    public e.f.a.c.f.d_2<?> tag;

    public b_2(e.f.a.c.j.b_2.MapDelegate map, e.f.a.c.j.i.c_2 options) {
        this.map = map;
        this.options = options;
    }

    /** setTag. */
    public void m0(e.f.a.c.f.d_2<?> tag) throws RemoteException {
        this.tag = tag;
    }

    /** showInfoWindow. */
    public void m() throws RemoteException {
        map.showInfoWindow(this);
    }
}
