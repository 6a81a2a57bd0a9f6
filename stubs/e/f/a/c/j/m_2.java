// Maps stand-in: the map fragment's delegate; "a" is set once the map exists, "h" holds the ready callbacks
// registered before that.
package e.f.a.c.j;

import java.util.ArrayList;
import java.util.List;

public class m_2 {
    public e.f.a.c.f.c_2 a;
    public final List<d_2> h = new ArrayList<>();

    /** The map exists: later callbacks go to it directly, the waiting ones get it now. */
    public void create(b_2 map) {
        a = new l_2(map);
        for (d_2 callback : h) {
            callback.a(map);
        }
        h.clear();
    }
}
