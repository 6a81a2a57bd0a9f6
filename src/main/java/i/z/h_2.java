package i.z;

import kotlin.jvm.functions.Function1;

public final class h_2 extends kotlin.jvm.internal.Lambda implements Function1 {
    public final CharSequence e;

    public h_2(CharSequence charSequence) {
        super(1);
        this.e = charSequence;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        // The argument must be a kotlin.ranges.IntRange; any other type fails here with ClassCastException.
        kotlin.ranges.IntRange range = (kotlin.ranges.IntRange) o;
        return kotlin.text.StringsKt.substring(this.e, range);
    }
}
