/*
 * Tracks the display of the ad held in the activity's mCachedInterstitialAd, which
 * SplashInterstitialLoadCallback attaches this callback to. Each event is logged under its own
 * event name. Closing the ad and failing to show it both clear the cached ad in the activity and
 * in InterstitialCache. Both also set AdState to not showing and hand control to
 * AdFlow.onAdClosed, so the flow continues the same way whether or not the ad appeared.
 */
package com.selrabex.jimbo2023.app.ui.splash;

import android.os.Bundle;

import adflow.AdFlow;
import analytics.AnalyticsLogger;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class SplashInterstitialCallback extends FullScreenContentCallback {
    final SplashActivity activity;

    @Override
    public final void onAdClicked() {
        Bundle bundle = AnalyticsLogger.bundleOf("label", "Interstitial", "detail", "ByVPN");
        AnalyticsLogger.logEvent(bundle, "IntConAdClicked53.1");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Bundle bundle = AnalyticsLogger.bundleOf("label", "Interstitial", "detail", "ByVPN");
        AnalyticsLogger.logEvent(bundle, "IntConAdDismissedFullScreenContent53.1");
        // The field is nulled first and then copied into InterstitialCache, so the cache receives
        // null too.
        this.activity.mCachedInterstitialAd = null;
        adstate.AdState.setAdShowing(false);
        adcache.InterstitialCache.set(this.activity.mCachedInterstitialAd);
        int mode = AdFlow.mode;
        // Called last, so the cache and AdState are already reset when AdFlow.onAdClosed runs.
        AdFlow.onAdClosed(this.activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        String errorText = "domain: " + adError.getDomain() +
                ", code: " + adError.getCode() + ", message: " + adError.getMessage();
        String detail = "ByVPN - Error: " + errorText;

        Bundle bundle = AnalyticsLogger.bundleOf("label", "Interstitial", "detail", detail);
        AnalyticsLogger.logEvent(bundle, "IntConAdFailedToShowFullScreenContent53.1");
        this.activity.mCachedInterstitialAd = null;
        // Here the cache is cleared before AdState is updated, the reverse of the dismiss path;
        // both paths end with no cached ad and showing set to false.
        adcache.InterstitialCache.set(null);
        adstate.AdState.setAdShowing(false);
        int mode = AdFlow.mode;
        AdFlow.onAdClosed(this.activity);
    }

    @Override
    public final void onAdImpression() {
        Bundle bundle = AnalyticsLogger.bundleOf("label", "Interstitial", "detail", "ByVPN");
        AnalyticsLogger.logEvent(bundle, "IntConAdImpression53.1");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Bundle bundle = AnalyticsLogger.bundleOf("label", "Interstitial", "detail", "ByVPN");
        AnalyticsLogger.logEvent(bundle, "IntConAdShowedFullScreenContent53.1");
    }

    SplashInterstitialCallback(SplashActivity activity) {
        super();
        this.activity = activity;
    }
}
