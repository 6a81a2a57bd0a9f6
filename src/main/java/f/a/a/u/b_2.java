package f.a.a.u;

import f.a.a.o_2;

/**
 * Holds three o_2 constants keyed by string labels; c leaves its type open.
 */
public abstract class b_2 {
    public static final o_2<String> a = new o_2<>("image-destination");
    public static final o_2<Boolean> b = new o_2<>("image-replacement-text-is-link");
    public static final o_2<?> c = new o_2<>("image-size");
}
