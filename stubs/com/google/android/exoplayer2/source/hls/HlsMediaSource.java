// Stand-in for ExoPlayer's HlsMediaSource (the video player is not served): keeps the manifest address; nothing is fetched.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import e.f.a.b.b1.l_2;
import e.f.a.b.f1.s;

public final class HlsMediaSource implements l_2 {
    public final Uri uri;

    private HlsMediaSource(Uri uri) {
        this.uri = uri;
    }

    public static final class Factory {
        public Factory(s dataSourceFactory) {
        }

        public HlsMediaSource createMediaSource(Uri uri) {
            return new HlsMediaSource(uri);
        }
    }
}
