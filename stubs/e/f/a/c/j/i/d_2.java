// Maps stand-in: RuntimeRemoteException, a failed call to the map.
package e.f.a.c.j.i;

import android.os.RemoteException;

public class d_2 extends RuntimeException {
    public d_2(RemoteException cause) {
        super(cause);
    }
}
