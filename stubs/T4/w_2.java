// Stands for ExoPlayer 2's T4.w_2: the message that hands a new playlist (a) and its start window (c) to the playback side.
package T4;

import java.util.List;

import x5.V_2;

public class w_2 {
    public final List a;
    public final int c;

    public w_2(List holders, V_2 shuffleOrder, int startWindowIndex, long startPositionUs) {
        a = holders;
        c = startWindowIndex;
    }
}
