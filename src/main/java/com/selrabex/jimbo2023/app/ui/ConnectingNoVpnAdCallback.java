/*
 * Logs each full-screen event of the connect-time interstitial with the detail "WithOutVPN". When
 * the ad is dismissed or fails to show, it clears the activity's ad, sends a broadcast with the
 * action "titanvpnconnectV2rayBroadCastIntentFilter" and finishes the activity. The failure path
 * also resets the activity state and adds the error's domain, code and message to the logged
 * detail. Shown, clicked and impression events only log.
 */
package com.selrabex.jimbo2023.app.ui;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import analytics.AnalyticsLogger;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectingNoVpnAdCallback extends FullScreenContentCallback {
    final ConnectingActivity activity;

    ConnectingNoVpnAdCallback(ConnectingActivity connectingActivity) {
        this.activity = connectingActivity;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        String label = "Interstitial";
        Bundle bundle = AnalyticsLogger.bundleOf("label", label, "detail", "WithOutVPN");
        AnalyticsLogger.logEvent(bundle, "IntConAdDismissedFullScreenContent53.1");
        // The shown ad is cleared before anything else, so the activity holds no ad that has
        // already been used.
        ConnectingActivity.setInterstitialAd(activity, null);
        Intent intent = new Intent("titanvpnconnectV2rayBroadCastIntentFilter");
        // Connecting is requested by broadcast only after the ad has closed. The activity is
        // finished after the broadcast has been sent.
        activity.sendBroadcast(intent);
        activity.finish();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        StringBuilder errorText = new StringBuilder();
        errorText.append("domain: ").append(adError.getDomain()).append(", code: ").append(adError.getCode()).append(", message: ").append(adError.getMessage());
        // For code 3, domain "d" and message "m", this gives "WithOutVPN - Error:domain: d, code:
        // 3, message: m".
        String detail = "WithOutVPN - Error:" + errorText;
        String label = "Interstitial";
        Intrinsics.checkNotNullParameter(detail, "detail");
        Bundle bundle = AnalyticsLogger.bundleOf("label", label, "detail", detail);
        AnalyticsLogger.logEvent(bundle, "IntConAdFailedToShowFullScreenContent53.1");
        ConnectingActivity.setInterstitialAd(activity, null);
        // State is reset only on this failure path, not on dismissal.
        activity.resetState();
        // This is the same action as on dismissal, so a failed show still leads to the connect
        // request.
        Intent intent = new Intent("titanvpnconnectV2rayBroadCastIntentFilter");
        activity.sendBroadcast(intent);
        activity.finish();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        String label = "Interstitial";
        Bundle bundle = AnalyticsLogger.bundleOf("label", label, "detail", "WithOutVPN");
        AnalyticsLogger.logEvent(bundle, "IntConAdShowedFullScreenContent53.1");
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
        String label = "Interstitial";
        Bundle bundle = AnalyticsLogger.bundleOf("label", label, "detail", "WithOutVPN");
        AnalyticsLogger.logEvent(bundle, "IntConAdClicked53.1");
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdImpression() {
        String label = "Interstitial";
        Bundle bundle = AnalyticsLogger.bundleOf("label", label, "detail", "WithOutVPN");
        AnalyticsLogger.logEvent(bundle, "IntConAdImpression53.1");
    }
}
