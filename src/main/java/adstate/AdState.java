package adstate;

/**
 * Whether a full-screen ad is on screen now.
 */
public final class AdState {
    static volatile boolean adShowing;

    public static void setAdShowing(boolean showing) {
        adShowing = showing;
    }
}
