/*
 * Logs each full-screen event of an app-open ad under the label "AppOpen" with an empty detail.
 * When the ad is dismissed or fails to show, the callback clears the manager's stored ad, asks the
 * manager to load a new one, and then tells the splash callback to finish. The splash flow
 * therefore continues whichever way the ad ends. Shown, clicked and impression events only log.
 */
package com.selrabex.jimbo2023.app;

import analytics.AnalyticsLogger;

import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.selrabex.jimbo2023.app.ui.splash.SplashScreenCallback;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenAdCallback extends FullScreenContentCallback {
    /**
     * Manager whose stored ad is cleared and reloaded when the ad closes or fails to show.
     */
    final App.AppOpenAdManager appOpenManager;
    /**
     * Told to finish the splash once the ad has closed or failed.
     */
    final App.SplashCallback splashCallback;

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        // The ad that was just used is dropped before loadAd runs, so the manager's slot is empty
        // while the new ad loads.
        App.AppOpenAdManager.setAd(appOpenManager, null);
        appOpenManager.loadAd();
        String label = "AppOpen";
        Bundle bundle = AnalyticsLogger.bundleOf("label", label, "detail", "");
        AnalyticsLogger.logEvent(bundle, "AppOpenAdDismissedFullScreenContent53.1");
        // Runs after the reload request, so the splash ends only after the next load has been
        // started.
        splashCallback.onSplashFinished();
    }

    /**
     * Both collaborators are set once here, so one instance serves one app-open ad for one splash.
     */
    AppOpenAdCallback(App.AppOpenAdManager appOpenManager, SplashScreenCallback splashScreenCallback) {
        this.appOpenManager = appOpenManager;
        this.splashCallback = splashScreenCallback;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        // This does the same cleanup as dismissal, so an ad that fails to show still triggers a
        // new load and still ends the splash.
        App.AppOpenAdManager.setAd(appOpenManager, null);
        appOpenManager.loadAd();
        String label = "AppOpen";
        Bundle bundle = AnalyticsLogger.bundleOf("label", label, "detail", "");
        AnalyticsLogger.logEvent(bundle, "AppOpenAdFailedToShowFullScreenContent53.1");
        splashCallback.onSplashFinished();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        String label = "AppOpen";
        Bundle bundle = AnalyticsLogger.bundleOf("label", label, "detail", "");
        AnalyticsLogger.logEvent(bundle, "AppOpenAdShowedFullScreenContent53.1");
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
        String label = "AppOpen";
        Bundle bundle = AnalyticsLogger.bundleOf("label", label, "detail", "");
        AnalyticsLogger.logEvent(bundle, "AppOpenAdClicked53.1");
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdImpression() {
        String label = "AppOpen";
        Bundle bundle = AnalyticsLogger.bundleOf("label", label, "detail", "");
        AnalyticsLogger.logEvent(bundle, "AppOpenAdImpression53.1");
    }
}
