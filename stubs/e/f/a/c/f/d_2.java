// Maps stand-in: wraps a value handed to the map (a marker's tag, an icon resource, a camera target).
package e.f.a.c.f;

public class d_2<T> {
    public final T a;

    public d_2(T value) {
        a = value;
    }
}
