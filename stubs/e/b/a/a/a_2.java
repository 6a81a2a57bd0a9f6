// Stand-in for the code scanner (com.budiyev.android:code-scanner, not served; it needs a camera): no camera, the view it is
// attached to hands it decoded texts, which reach the decode callback while the preview runs.
package e.b.a.a;

import android.content.Context;

import com.budiyev.android.codescanner.CodeScannerView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class a_2 {

    /** All the formats the scanner can read. */
    public static final List<BarcodeFormat> a = Collections.unmodifiableList(Arrays.asList(BarcodeFormat.values()));

    /** The lock for the settings below. */
    public final Object g = new Object();
    /** The camera: -1 the back one. */
    public int D = -1;
    /** Set once the camera is initialized (never, here: there is no camera). */
    public boolean z;
    /** Set while the camera preview is active. */
    public boolean F;
    /** Set while auto focus is requested. */
    public boolean B;
    /** The formats to read. */
    public List<BarcodeFormat> s = a;
    /** The decoder holder, made when the camera is initialized. */
    public e_2 x;
    /** Auto focus mode and scan mode. */
    public int u;
    public int t;
    /** The decode callback and the error callback. */
    public volatile b_2 v;
    public volatile f_2 w;
    /** Set while the scanner hands decoded texts on. */
    private boolean previewing;
    private boolean autoFocus;
    private boolean flash;

    public a_2(Context context, CodeScannerView view) {
        view.setCodeScanner(this);
    }

    /** Initializes the camera for a view of the given size. */
    public void a(int width, int height) {
        synchronized (g) {
            z = true;
            x = new e_2();
            x.b.f = v;
            F = true;
        }
    }

    /** Releases the camera. */
    public void b() {
        synchronized (g) {
            z = false;
            x = null;
            F = false;
            previewing = false;
        }
    }

    /** Sets auto focus on or off. */
    public void e(boolean enabled) {
        autoFocus = enabled;
    }

    /** Applies the auto focus settings to a running camera. */
    public void f(boolean restart) {
        B = autoFocus;
    }

    /** Sets the flash on or off. */
    public void g(boolean enabled) {
        flash = enabled;
    }

    /** Starts the preview: decoded texts reach the decode callback. */
    public void i() {
        synchronized (g) {
            previewing = true;
        }
    }

    /** Stops the preview. */
    public void k() {
        synchronized (g) {
            previewing = false;
        }
    }

    /** Hands a decoded text to the decode callback, while the preview runs. */
    public void decoded(String text) {
        b_2 callback;
        synchronized (g) {
            if (!previewing || v == null) {
                return;
            }
            callback = v;
        }
        callback.onQrCodeScanned(new Result(text, text.getBytes(StandardCharsets.UTF_8), null, BarcodeFormat.QR_CODE));
    }
}
