// Stand-in for the code scanner library's error callback (com.budiyev.android:code-scanner, not served), under the name the app uses.
package e.b.a.a;

public interface f_2 {

    /** Receives an error of the scanner. */
    void a(Exception error);
}
