// Stand-in for ExoPlayer's BandwidthMeter (the video player is not served).
package e.f.a.b.f1;

public interface g_2 {
}
