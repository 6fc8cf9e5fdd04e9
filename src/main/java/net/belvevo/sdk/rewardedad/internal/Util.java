package net.belvevo.sdk.rewardedad.internal;

import net.belvevo.sdk.rewardedad.internal.player.VastPlayer;

public final class Util {
    /**
     * When set, VastPlayer builds its player through this factory instead of the built-in one.
     */
    public static VastPlayer.IExoPlayerFactory exoPlayerFactory;
}
