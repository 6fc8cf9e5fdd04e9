// Stands for ExoPlayer 2's N5.F_2: its utilities.
package N5;

public final class F_2 {
    /**
     * Milliseconds to microseconds; the unset time (-9223372036854775807) stays unset.
     */
    public static long C(long timeMs) {
        return timeMs == -9223372036854775807L ? timeMs : timeMs * 1000;
    }
}
