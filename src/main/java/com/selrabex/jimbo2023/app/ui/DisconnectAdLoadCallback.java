/*
 * Receives the load result of the disconnect interstitial. On failure it logs the error details,
 * clears the activity's stored interstitial and calls proceedAfterAd. On success it logs, stores
 * the ad, attaches a DisconnectAdCallback, and then also calls proceedAfterAd. The disconnect flow
 * therefore continues whether or not an ad has loaded.
 */
package com.selrabex.jimbo2023.app.ui;

import android.os.Bundle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import analytics.AnalyticsLogger;

import kotlin.jvm.internal.Intrinsics;

public final class DisconnectAdLoadCallback extends InterstitialAdLoadCallback {
    final DisConnectingActivity activity;

    DisconnectAdLoadCallback(DisConnectingActivity disConnectingActivity) {
        this.activity = disConnectingActivity;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        StringBuilder errorText = new StringBuilder();
        errorText.append("domain: ").append(adError.getDomain()).append(", code: ").append(adError.getCode()).append(", message: ").append(adError.getMessage());
        // There is no space after "Error:" here, so code 2, domain "d" and message "m" give
        // "WithoutVPN - Error:domain: d, code: 2, message: m".
        String detail = "WithoutVPN - Error:" + errorText;
        String label = "InterstitialDisconnect";
        Intrinsics.checkNotNullParameter(detail, "detail");
        Bundle bundle = AnalyticsLogger.bundleOf("label", label, "detail", detail);
        AnalyticsLogger.logEvent(bundle, "IntDisAdFailedToLoad53.1");
        // Clearing the ad means the activity goes on with no interstitial after a failed load.
        DisConnectingActivity.setInterstitialAd(activity, null);
        DisConnectingActivity.proceedAfterAd(activity);
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        Bundle bundle = new Bundle();
        bundle.putString("label", "InterstitialDisconnect");
        bundle.putString("detail", "WithoutVPN");
        AnalyticsLogger.logEvent(bundle, "IntDisAdLoaded53.1");
        DisConnectingActivity.setInterstitialAd(activity, interstitialAd);
        // The ad is read back through the activity's getter, and the null check guards that read
        // before the callback is attached.
        InterstitialAd currentAd = DisConnectingActivity.getInterstitialAd(activity);
        if (currentAd != null) {
            currentAd.setFullScreenContentCallback(new DisconnectAdCallback(activity));
        }
        // This runs after the callback is attached, so a show that follows already reports to
        // DisconnectAdCallback.
        DisConnectingActivity.proceedAfterAd(activity);
    }
}
