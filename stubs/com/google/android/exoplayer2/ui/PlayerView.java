// Stand-in for ExoPlayer's PlayerView (the video player is not served): a plain dark view holding the player; a tap plays or pauses it.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import e.f.a.b.r0;

public class PlayerView extends FrameLayout {
    private r0 player;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setOnClickListener(view -> {
            if (player != null) {
                player.c(!player.i());
            }
        });
    }

    public void setPlayer(r0 player) {
        this.player = player;
    }

    public r0 getPlayer() {
        return player;
    }
}
