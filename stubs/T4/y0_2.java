// Stands for ExoPlayer 2's T4.y0_2: a timeline, here only its number of windows f.
package T4;

public class y0_2 {
    public final int f;

    public y0_2(int windowCount) {
        f = windowCount;
    }

    /**
     * Whether the timeline has no windows.
     */
    public boolean q() {
        return f == 0;
    }
}
