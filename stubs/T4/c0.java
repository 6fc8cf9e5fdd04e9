// Stands for ExoPlayer 2's T4.c0: the playback info: timeline a, playing period b, playback state e.
package T4;

import x5.w_2;

public class c0 {
    public final y0_2 a;
    public final w_2 b;
    /** 1 idle, 2 buffering, 3 ready, 4 ended. */
    public final int e;

    public c0(y0_2 timeline, w_2 periodId, int playbackState) {
        a = timeline;
        b = periodId;
        e = playbackState;
    }

    /**
     * A copy with another playback state.
     */
    public c0 e(int playbackState) {
        return new c0(a, b, playbackState);
    }
}
