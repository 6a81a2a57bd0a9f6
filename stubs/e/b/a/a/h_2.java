// Stand-in for the holder of ExoPlayer's shared bandwidth meter (the video player is not served).
package e.b.a.a;

import e.f.a.b.f1.g_2;

public final class h_2 {
    public static g_2 a;

    private h_2() {
    }
}
