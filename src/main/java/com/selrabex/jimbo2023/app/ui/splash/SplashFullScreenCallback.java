/*
 * Reacts to the display of the splash interstitial that SplashAdLoadCallback attaches this
 * callback to. Every event except the start of showing is logged. When the ad is dismissed, or
 * fails to show with an error code other than 1, the activity's mInterstitialAd is cleared and
 * SplashActivity.continueAfterAd moves the splash on.
 */
package com.selrabex.jimbo2023.app.ui.splash;

import android.os.Bundle;

import analytics.AnalyticsLogger;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.App;

public final class SplashFullScreenCallback extends FullScreenContentCallback {
    final SplashActivity activity;

    @Override
    public final void onAdClicked() {
        Bundle bundle = AnalyticsLogger.bundleOf("label", "Interstitial", "detail", "ByVPN");
        AnalyticsLogger.logEvent(bundle, "53.1");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Bundle bundle = AnalyticsLogger.bundleOf("label", "Interstitial", "detail", "ByVPN");
        AnalyticsLogger.logEvent(bundle, "53.1");
        // Cleared before continuing, so the activity no longer holds the dismissed ad when
        // continueAfterAd runs.
        this.activity.mInterstitialAd = null;
        SplashActivity.continueAfterAd(activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        String errorText = "domain: " + adError.getDomain() +
                ", code: " + adError.getCode() + ", message: " + adError.getMessage();
        String detail = "ByVPN - Error: " + errorText;

        Bundle bundle = AnalyticsLogger.bundleOf("label", "Interstitial", "detail", detail);
        // Logs straight through FirebaseAnalytics with the application context rather than through
        // AnalyticsLogger.logEvent, under the same event name.
        FirebaseAnalytics.getInstance(App.ContextProvider.get()).logEvent("53.1", bundle);

        // Error code 1 leaves the loaded ad in place
        if (adError.getCode() != 1) {
            // On any other code the splash continues from here; on code 1 this callback does
            // nothing after logging.
            this.activity.mInterstitialAd = null;
            SplashActivity.continueAfterAd(activity);
        }
    }

    @Override
    public final void onAdImpression() {
        Bundle bundle = AnalyticsLogger.bundleOf("label", "Interstitial", "detail", "ByVPN");
        AnalyticsLogger.logEvent(bundle, "Interstitial53.1");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }

    SplashFullScreenCallback(SplashActivity activity) {
        super();
        this.activity = activity;
    }
}
