/*
 * Logs each full-screen event of a rewarded interstitial ad shown on disconnect to
 * AnalyticsLogger, labelled with TAG and a detail that starts with ByVPN. On dismissal or on
 * failure to show, it clears the activity's stored rewarded interstitial so the same ad is not
 * offered again. Unlike the plain interstitial callback, none of these callbacks calls
 * onDisconnectAdFinished.
 */
package com.selrabex.jimbo2023.app.ui.home;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import analytics.AnalyticsLogger;

public final class RewardedInterstitialDisconnectAdCallback extends FullScreenContentCallback {
    private static final String TAG = "RewardedInterstitialDisconnect";
    /**
     * This is the activity whose rewarded interstitial slot the terminal callbacks clear.
     */
    final MainActivity activity;

    RewardedInterstitialDisconnectAdCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
        Bundle bundle = AnalyticsLogger.bundleOf("label", TAG, "detail", "ByVPN");
        AnalyticsLogger.logEvent(bundle, "RewIntDisAdClicked53.1");
    }

    @Override
    public void onAdDismissedFullScreenContent() {

        Bundle bundle = AnalyticsLogger.bundleOf("label", TAG, "detail", "ByVPN");
        AnalyticsLogger.logEvent(bundle, "RewIntDisAdDismissedFullScreenContent53.1");

        MainActivity.setRewardedInterstitialAd(activity, null);

    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {

        String errorMessage = "domain: " + adError.getDomain() + ", code: "
                + adError.getCode() + ", message: " + adError.getMessage();
        // The separator here is " - Error : ", with spaces around the colon, where the
        // interstitial callback uses "Error:". Anything that matches on the detail text has to
        // allow for both forms.
        String detail = "ByVPN - Error : " + errorMessage;

        Bundle bundle = AnalyticsLogger.bundleOf("label", TAG, "detail", detail);
        AnalyticsLogger.logEvent(bundle, "RewIntDisAdFailedToShowFullScreenContent53.1");

        MainActivity.setRewardedInterstitialAd(activity, null);

    }

    @Override
    public void onAdImpression() {

        Bundle bundle = AnalyticsLogger.bundleOf("label", TAG, "detail", "ByVPN");
        AnalyticsLogger.logEvent(bundle, "RewIntDisAdImpression53.1");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Bundle bundle = AnalyticsLogger.bundleOf("label", TAG, "detail", "ByVPN");
        AnalyticsLogger.logEvent(bundle, "RewIntDisAdShowedFullScreenContent53.1");
    }
}
