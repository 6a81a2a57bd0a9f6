// Maps stand-in: a ready callback as handed to the map fragment's delegate.
package e.f.a.c.j;

public class k_2 {
    public final d_2 a;

    public k_2(d_2 callback) {
        a = callback;
    }
}
