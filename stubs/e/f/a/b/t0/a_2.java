// Stand-in for ExoPlayer's AnalyticsCollector (the video player is not served): collects nothing.
package e.f.a.b.t0;

public class a_2 {
    /** AnalyticsCollector.Factory. */
    public static class a_3 {
        public a_3() {
        }
    }
}
