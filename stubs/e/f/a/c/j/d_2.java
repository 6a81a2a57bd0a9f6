// Maps stand-in: OnMapReadyCallback.
package e.f.a.c.j;

public interface d_2 {
    /** onMapReady. */
    void a(b_2 googleMap);
}
