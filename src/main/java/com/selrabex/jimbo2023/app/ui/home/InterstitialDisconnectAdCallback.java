/*
 * Handles a full-screen interstitial ad shown on the disconnect path. Each callback logs an
 * analytics event labelled with TAG and a detail that starts with ByVPN. The two terminal
 * callbacks, dismissal and failure to show, also clear the activity's stored interstitial and tell
 * MainActivity that the disconnect ad has finished. Both of them pass true, so the activity
 * continues in the same way whether or not the ad was seen.
 */
package com.selrabex.jimbo2023.app.ui.home;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import analytics.AnalyticsLogger;

public final class InterstitialDisconnectAdCallback extends FullScreenContentCallback {
    private static final String TAG = "InterstitialDisconnect";
    /**
     * The terminal callbacks clear this activity's ad slot and resume its disconnect flow.
     */
    final MainActivity activity;

    InterstitialDisconnectAdCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {

        Bundle bundle = AnalyticsLogger.bundleOf("label", TAG, "detail", "ByVPN");
        AnalyticsLogger.logEvent(bundle, "IntDisAdClicked53.1");
    }

    @Override
    public void onAdDismissedFullScreenContent() {

        Bundle bundle = AnalyticsLogger.bundleOf("label", TAG, "detail", "ByVPN");
        AnalyticsLogger.logEvent(bundle, "IntDisAdDismissedFullScreenContent53.1");

        // The slot is cleared before the flow resumes, so the spent ad object is not offered
        // again.
        MainActivity.setInterstitialAd(activity, null);

        MainActivity.onDisconnectAdFinished(activity, true);

    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        String errorMessage = "domain: " + adError.getDomain() + ", code: "
                + adError.getCode() + ", message: " + adError.getMessage();
        // The error text is appended after the ByVPN tag, so failure details begin the same way as
        // every other detail.
        String detail = "ByVPN - Error:" + errorMessage;
        Bundle bundle = AnalyticsLogger.bundleOf("label", TAG, "detail", detail);
        AnalyticsLogger.logEvent(bundle, "IntDisAdFailedToShowFullScreenContent53.1");

        MainActivity.setInterstitialAd(activity, null);

        MainActivity.onDisconnectAdFinished(activity, true);
    }

    @Override
    public void onAdImpression() {
        Bundle bundle = AnalyticsLogger.bundleOf("label", TAG, "detail", "ByVPN");
        AnalyticsLogger.logEvent(bundle, "IntDisAdImpression53.1");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Bundle bundle = AnalyticsLogger.bundleOf("label", TAG, "detail", "ByVPN");
        AnalyticsLogger.logEvent(bundle, "IntDisAdShowedFullScreenContent53.1");
    }
}
