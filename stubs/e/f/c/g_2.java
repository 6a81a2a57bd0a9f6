// Push stand-in: the push app instance.
package e.f.c;

public class g_2 {
    private static final g_2 INSTANCE = new g_2();

    public static g_2 b() {
        return INSTANCE;
    }
}
