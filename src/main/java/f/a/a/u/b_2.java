package f.a.a.u;

import io.noties.markwon.Prop;

/**
 * Holds three Prop constants keyed by string labels; c leaves its type open.
 */
public abstract class b_2 {
    public static final Prop<String> a = Prop.of("image-destination");
    public static final Prop<Boolean> b = Prop.of("image-replacement-text-is-link");
    public static final Prop<?> c = Prop.of("image-size");
}
