// Maps stand-in: an info window adapter as handed to the map's delegate.
package e.f.a.c.j;

public class o_2 {
    public final b_2.a_2 a;

    public o_2(b_2.a_2 adapter) {
        a = adapter;
    }
}
