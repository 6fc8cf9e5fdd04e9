// Stands for ExoPlayer 2's T4.m0_2: the playlist's timeline, one window per media source holder.
package T4;

import java.util.ArrayList;
import java.util.List;

import x5.V_2;

public class m0_2 extends y0_2 {
    final List<Object> holders;

    public m0_2(List holders, V_2 shuffleOrder) {
        super(holders.size());
        this.holders = new ArrayList<Object>(holders);
    }

    /**
     * The first window's index, or -1 when the timeline is empty.
     */
    public int a(boolean shuffleModeEnabled) {
        return q() ? -1 : 0;
    }
}
