/*
 * Logs each full-screen event of the rewarded interstitial used on disconnect, under the label
 * "RewardedInterstitialDisconnect" and the detail "WithoutVPN". Dismissal and show failure both
 * clear the activity's rewarded ad and finish the activity. The failure path also adds the error's
 * domain, code and message to the logged detail. Shown, clicked and impression events only log.
 * This class clears the rewarded-ad field, not the interstitial one.
 */
package com.selrabex.jimbo2023.app.ui;

import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import analytics.AnalyticsLogger;

import kotlin.jvm.internal.Intrinsics;

public final class DisconnectRewardedAdCallback extends FullScreenContentCallback {
    final DisConnectingActivity activity;

    DisconnectRewardedAdCallback(DisConnectingActivity disConnectingActivity) {
        this.activity = disConnectingActivity;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        String label = "RewardedInterstitialDisconnect";
        Bundle bundle = AnalyticsLogger.bundleOf("label", label, "detail", "WithoutVPN");
        AnalyticsLogger.logEvent(bundle, "RewIntDisAdDismissedFullScreenContent53.1");
        // The rewarded ad is cleared before finishing, so the activity no longer holds the ad that
        // was shown.
        DisConnectingActivity.setRewardedAd(activity, null);
        activity.finish();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        StringBuilder errorText = new StringBuilder();
        errorText.append("domain: ").append(adError.getDomain()).append(", code: ").append(adError.getCode()).append(", message: ").append(adError.getMessage());
        // For code 1, domain "d" and message "m", this gives "WithoutVPN - Error: domain: d, code:
        // 1, message: m".
        String detail = "WithoutVPN - Error: " + errorText;
        String label = "RewardedInterstitialDisconnect";
        Intrinsics.checkNotNullParameter(detail, "detail");
        Bundle bundle = AnalyticsLogger.bundleOf("label", label, "detail", detail);
        AnalyticsLogger.logEvent(bundle, "RewIntDisAdFailedToShowFullScreenContent53.1");
        // Failure ends the same way as dismissal: the rewarded ad is cleared and the activity
        // closes.
        DisConnectingActivity.setRewardedAd(activity, null);
        activity.finish();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        String label = "RewardedInterstitialDisconnect";
        Bundle bundle = AnalyticsLogger.bundleOf("label", label, "detail", "WithoutVPN");
        AnalyticsLogger.logEvent(bundle, "RewIntDisAdShowedFullScreenContent53.1");
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
        String label = "RewardedInterstitialDisconnect";
        Bundle bundle = AnalyticsLogger.bundleOf("label", label, "detail", "WithoutVPN");
        AnalyticsLogger.logEvent(bundle, "RewIntDisAdClicked53.1");
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdImpression() {
        String label = "RewardedInterstitialDisconnect";
        Bundle bundle = AnalyticsLogger.bundleOf("label", label, "detail", "WithoutVPN");
        AnalyticsLogger.logEvent(bundle, "RewIntDisAdImpression53.1");
    }
}
