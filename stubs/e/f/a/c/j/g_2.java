// Maps stand-in: UiSettings; its delegate keeps the switches it is given.
package e.f.a.c.j;

import android.os.RemoteException;

public class g_2 {
    public final UiSettingsDelegate a = new UiSettingsDelegate();

    public static final class UiSettingsDelegate {
        public boolean myLocationButtonEnabled = true;
        public boolean compassEnabled = true;

        /** setMyLocationButtonEnabled. */
        public void G(boolean enabled) throws RemoteException {
            myLocationButtonEnabled = enabled;
        }

        /** setCompassEnabled. */
        public void H(boolean enabled) throws RemoteException {
            compassEnabled = enabled;
        }
    }
}
