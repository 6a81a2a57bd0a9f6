// Maps stand-in: the bitmap descriptor factory's delegate.
package e.f.a.c.h.g;

import android.os.RemoteException;

public class g_2 {
    /** fromResource. */
    public e.f.a.c.f.d_2<Integer> P(int resourceId) throws RemoteException {
        return new e.f.a.c.f.d_2<>(resourceId);
    }
}
