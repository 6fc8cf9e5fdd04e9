/*
 * Handles the result of loading the splash interstitial for SplashActivity. On failure it logs the
 * error details and clears the activity's mInterstitialAd. On success it notifies the activity,
 * logs, stores the ad and attaches a SplashFullScreenCallback to it. Either way it sets the shared
 * flag last, after the activity's field has been updated.
 */
package com.selrabex.jimbo2023.app.ui.splash;

import android.os.Bundle;

import analytics.AnalyticsLogger;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Ref;

/**
 * Load callback for the splash interstitial. Both outcomes set flagHolder.element, so the flag ends true
 * whether or not an ad arrived.
 */
public final class SplashAdLoadCallback extends InterstitialAdLoadCallback {
    /**
     * Shared with the creator of this callback and only ever set to true here.
     */
    final Ref.BooleanRef flagHolder;

    final SplashActivity activity;

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        String errorText = "domain: " + adError.getDomain() +
                ", code: " + adError.getCode() + ", message: " + adError.getMessage();
        String detail = "ByVPN - Error: " + errorText;

        Bundle bundle = AnalyticsLogger.bundleOf("label", "Interstitial", "detail", detail);
        AnalyticsLogger.logEvent(bundle, "53.1");
        this.activity.mInterstitialAd = null;
        // Marks the load attempt as finished
        this.flagHolder.element = true;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // The activity is notified before mInterstitialAd is assigned, so during this call it
        // still sees the previous value.
        SplashActivity.onSplashAdLoaded(activity);
        Bundle bundle = new Bundle();
        bundle.putString("label", "Interstitial");
        bundle.putString("detail", "ByVPN");
        AnalyticsLogger.logEvent(bundle, "53.1");
        this.activity.mInterstitialAd = interstitialAd;
        // The ad is read back from the field rather than the parameter, so the callback is
        // attached to whatever the field holds.
        InterstitialAd loadedAd = this.activity.mInterstitialAd;
        if (loadedAd != null) {
            loadedAd.setFullScreenContentCallback(new SplashFullScreenCallback(this.activity));
        }

        this.flagHolder.element = true;
    }

    SplashAdLoadCallback(SplashActivity activity, Ref.BooleanRef flagHolder) {
        super();
        this.activity = activity;
        this.flagHolder = flagHolder;
    }
}
