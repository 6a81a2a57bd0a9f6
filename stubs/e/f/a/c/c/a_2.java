// Maps stand-in: the static helpers the app calls (CameraUpdateFactory.newLatLngZoom, the camera and icon factories'
// delegates, and the argument checks).
package e.f.a.c.c;

import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;

public final class a_2 {
    public static final e.f.a.c.j.h.a_2 f = new e.f.a.c.j.h.a_2();
    public static final e.f.a.c.h.g.g_2 g = new e.f.a.c.h.g.g_2();

    private a_2() {
    }

    /** newLatLngZoom: the camera centres the point. */
    public static e.f.a.c.j.a_2 H(LatLng target, float zoom) {
        return new e.f.a.c.j.a_2(new e.f.a.c.f.d_2<>(target));
    }

    /** checkMainThread. */
    public static void g(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    /** checkNotNull. */
    public static <T> T l(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** checkState. */
    public static void n(boolean state, String message) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}
