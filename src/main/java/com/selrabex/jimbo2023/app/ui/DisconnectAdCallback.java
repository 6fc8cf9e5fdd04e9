/*
 * Logs each full-screen event of the disconnect interstitial under the label
 * "InterstitialDisconnect" and the detail "WithoutVPN". Dismissal and show failure both clear the
 * disconnecting activity's interstitial and finish the activity. The failure path also adds the
 * error's domain, code and message to the logged detail. Neither path sends a broadcast or resets
 * state. Shown, clicked and impression events only log.
 */
package com.selrabex.jimbo2023.app.ui;

import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import analytics.AnalyticsLogger;

import kotlin.jvm.internal.Intrinsics;

public final class DisconnectAdCallback extends FullScreenContentCallback {
    final DisConnectingActivity activity;

    DisconnectAdCallback(DisConnectingActivity disConnectingActivity) {
        this.activity = disConnectingActivity;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        String label = "InterstitialDisconnect";
        Bundle bundle = AnalyticsLogger.bundleOf("label", label, "detail", "WithoutVPN");
        AnalyticsLogger.logEvent(bundle, "IntDisAdDismissedFullScreenContent53.1");
        // The ad is cleared before finishing, so the activity no longer refers to the ad that was
        // shown.
        DisConnectingActivity.setInterstitialAd(activity, null);
        activity.finish();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        StringBuilder errorText = new StringBuilder();
        errorText.append("domain: ").append(adError.getDomain()).append(", code: ").append(adError.getCode()).append(", message: ").append(adError.getMessage());
        // There is a space after "Error:", so code 2, domain "d" and message "m" give "WithoutVPN
        // - Error: domain: d, code: 2, message: m".
        String detail = "WithoutVPN - Error: " + errorText;
        String label = "InterstitialDisconnect";
        Intrinsics.checkNotNullParameter(detail, "detail");
        Bundle bundle = AnalyticsLogger.bundleOf("label", label, "detail", detail);
        AnalyticsLogger.logEvent(bundle, "IntDisAdFailedToShowFullScreenContent53.1");
        // Failure ends the same way as dismissal: the ad is cleared and the activity closes.
        DisConnectingActivity.setInterstitialAd(activity, null);
        activity.finish();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        String label = "InterstitialDisconnect";
        Bundle bundle = AnalyticsLogger.bundleOf("label", label, "detail", "WithoutVPN");
        AnalyticsLogger.logEvent(bundle, "IntDisAdShowedFullScreenContent53.1");
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
        String label = "InterstitialDisconnect";
        Bundle bundle = AnalyticsLogger.bundleOf("label", label, "detail", "WithoutVPN");
        AnalyticsLogger.logEvent(bundle, "IntDisAdClicked53.1");
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdImpression() {
        String label = "InterstitialDisconnect";
        Bundle bundle = AnalyticsLogger.bundleOf("label", label, "detail", "WithoutVPN");
        AnalyticsLogger.logEvent(bundle, "IntDisAdImpression53.1");
    }
}
