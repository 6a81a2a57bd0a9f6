// Stand-in for ExoPlayer's DefaultBandwidthMeter and its Builder (the video player is not served): measures nothing.
package e.f.a.b.f1;

import android.content.Context;

public class q implements g_2 {
    public q(Context context, Object initialBitrateEstimates, int slidingWindowMaxWeight, Object clock,
             boolean resetOnNetworkTypeChange) {
    }

    /** DefaultBandwidthMeter.Builder: context, initial estimates, window weight, clock. */
    public static class a_2 {
        public final Context a;
        public Object b;
        public int c = 2000;
        public Object d;

        public a_2(Context context) {
            a = context == null ? null : context.getApplicationContext();
        }
    }
}
