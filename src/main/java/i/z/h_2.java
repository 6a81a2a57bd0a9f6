package i.z;

import i.u.a.l_2;

public final class h_2 extends i.u.b.h_2 implements l_2 {
    public final CharSequence e;

    public h_2(CharSequence charSequence) {
        super(1);
        this.e = charSequence;
    }

    @Override // i.u.a.l_2
    public Object i(Object o) {
        // The argument must be an i.w.c_2; any other type fails here with ClassCastException.
        i.w.c_2 range = (i.w.c_2) o;
        return e_2.x(this.e, range);
    }
}
