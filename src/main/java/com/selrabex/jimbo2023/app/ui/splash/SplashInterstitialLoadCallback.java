/*
 * Handles the load of the interstitial that is kept for later display. A loaded ad is stored both
 * in the activity's mCachedInterstitialAd and in InterstitialCache, with a
 * SplashInterstitialCallback attached for its display events. A failed load logs the error and
 * clears both.
 */
package com.selrabex.jimbo2023.app.ui.splash;

import android.os.Bundle;

import analytics.AnalyticsLogger;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class SplashInterstitialLoadCallback extends InterstitialAdLoadCallback {
    final SplashActivity activity;

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        String errorText = "domain: " + adError.getDomain() +
                ", code: " + adError.getCode() + ", message: " + adError.getMessage();
        String detail = "ByVPN - Error: " + errorText;

        Bundle bundle = AnalyticsLogger.bundleOf("label", "Interstitial", "detail", detail);
        // Logged under its own event name, distinct from the one used for a successful load.
        AnalyticsLogger.logEvent(bundle, "SmartDisconnectAd Failed53.1");
        this.activity.mCachedInterstitialAd = null;
        adcache.InterstitialCache.set(null);
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Bundle bundle = new Bundle();
        bundle.putString("label", "Interstitial");
        bundle.putString("detail", "ByVPN");
        AnalyticsLogger.logEvent(bundle, "SmartDisconnectAd Loaded53.1");
        // The callback is attached before the ad goes into InterstitialCache, so any reader of the
        // cache gets an ad already wired to SplashInterstitialCallback.
        this.activity.mCachedInterstitialAd = interstitialAd;
        InterstitialAd cachedAd = this.activity.mCachedInterstitialAd;
        if (cachedAd != null) {
            cachedAd.setFullScreenContentCallback(new SplashInterstitialCallback(this.activity));
        }

        // The parameter is cached; it is the same object the field was just given.
        adcache.InterstitialCache.set(interstitialAd);
    }

    SplashInterstitialLoadCallback(SplashActivity activity) {
        super();
        this.activity = activity;
    }
}
