// Maps stand-in: BitmapDescriptor, a marker icon.
package e.f.a.c.j.i;

public class a_2 {
    public final e.f.a.c.f.d_2<?> a;

    public a_2(e.f.a.c.f.d_2<?> image) {
        a = image;
    }
}
