package adcache;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The last cached interstitial loaded by the splash; null when none is kept.
 */
public final class InterstitialCache {
    static InterstitialAd ad;

    public static void set(InterstitialAd interstitialAd) {
        ad = interstitialAd;
    }
}
