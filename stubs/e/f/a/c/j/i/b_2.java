// Maps stand-in: Marker, over the marker's delegate.
package e.f.a.c.j.i;

public class b_2 {
    public final e.f.a.c.h.g.b_2 a;

    public b_2(e.f.a.c.h.g.b_2 delegate) {
        a = delegate;
    }

    public Object getTag() {
        return a.tag == null ? null : a.tag.a;
    }
}
