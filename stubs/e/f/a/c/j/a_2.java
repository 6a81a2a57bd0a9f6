// Maps stand-in: CameraUpdate; "a" wraps where the camera goes (a point or an area).
package e.f.a.c.j;

public class a_2 {
    public final e.f.a.c.f.d_2<?> a;

    public a_2(e.f.a.c.f.d_2<?> target) {
        a = target;
    }
}
