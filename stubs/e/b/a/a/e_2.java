// Stand-in for the code scanner library's decoder holder (com.budiyev.android:code-scanner, not served), under the name the app uses.
package e.b.a.a;

public final class e_2 {

    /** The decoder. */
    public final d_2 b = new d_2();
}
