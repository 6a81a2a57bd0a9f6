// Stand-in for the code scanner library's decode callback (com.budiyev.android:code-scanner, not served), under the name the app uses.
package e.b.a.a;

import com.google.zxing.Result;

public interface b_2 {

    /** Receives the text the scanner decoded. */
    void onQrCodeScanned(Result result);
}
