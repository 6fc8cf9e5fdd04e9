// Stands for ExoPlayer 2's PlayerView: the view a player renders into; the stand-in draws nothing.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.widget.FrameLayout;

import T4.q0_2;

public class PlayerView extends FrameLayout {
    private q0_2 player;

    public PlayerView(Context context) {
        super(context);
    }

    /**
     * Attaches the player to show, or detaches it with null.
     */
    public void e(q0_2 player) {
        this.player = player;
    }
}
