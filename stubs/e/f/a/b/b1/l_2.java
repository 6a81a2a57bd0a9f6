// Stand-in for ExoPlayer's MediaSource (the video player is not served): a media item the player can be given.
package e.f.a.b.b1;

public interface l_2 {
}
