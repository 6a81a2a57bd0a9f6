// Maps stand-in: an info window click listener as handed to the map's delegate.
package e.f.a.c.j;

public class n_2 {
    public final b_2.b_3 a;

    public n_2(b_2.b_3 listener) {
        a = listener;
    }
}
