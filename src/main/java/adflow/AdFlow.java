package adflow;

import com.selrabex.jimbo2023.app.ui.splash.SplashActivity;

/**
 * Where the splash goes when one of its full-screen ads is closed.
 */
public final class AdFlow {
    /** The ad the splash showed last: 1 splash interstitial, 2 cached interstitial, 3 app-open. */
    public static int mode;

    public static void onAdClosed(SplashActivity activity) {
        SplashActivity.continueAfterAd(activity);
    }
}
