// Maps stand-in: the created map's lifecycle delegate; b.K hands the map to a ready callback at once.
package e.f.a.c.j;

import android.os.RemoteException;

public class l_2 implements e.f.a.c.f.c_2 {
    public final MapFragmentDelegate b;

    l_2(b_2 map) {
        b = new MapFragmentDelegate(map);
    }

    public static final class MapFragmentDelegate {
        private final b_2 map;

        MapFragmentDelegate(b_2 map) {
            this.map = map;
        }

        /** getMapAsync: the map is ready. */
        public void K(k_2 callback) throws RemoteException {
            callback.a.a(map);
        }
    }
}
