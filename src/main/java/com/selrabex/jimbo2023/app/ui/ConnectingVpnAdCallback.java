/*
 * Logs each full-screen event of the interstitial that is tagged with the detail "ByVPN". On
 * dismissal it clears the activity's ad, broadcasts the action that switches the UI to connected,
 * and, if isV2rayRunning() reports true, also broadcasts the stop-and-disconnect action before
 * finishing. On show failure it logs the error, clears the ad, resets state, sends the
 * connected-UI broadcast only if isConnected reports true, and finishes. Shown, clicked and
 * impression events only log.
 */
package com.selrabex.jimbo2023.app.ui;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import analytics.AnalyticsLogger;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectingVpnAdCallback extends FullScreenContentCallback {
    final ConnectingActivity activity;

    ConnectingVpnAdCallback(ConnectingActivity connectingActivity) {
        this.activity = connectingActivity;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        String label = "Interstitial";
        Bundle bundle = AnalyticsLogger.bundleOf("label", label, "detail", "ByVPN");
        AnalyticsLogger.logEvent(bundle, "IntConAdDismissedFullScreenContent53.1");
        // The ad is cleared first, so the activity keeps no ad that has already been shown.
        ConnectingActivity.setInterstitialAd(activity, null);
        Intent intent = new Intent("titanvpnchangeUiStateToConnectedBroadCastIntentFilter");
        // The connected-UI broadcast always goes out on dismissal. The stop broadcast follows it
        // only while V2ray is running, so one dismissal can send both.
        activity.sendBroadcast(intent);
        if (activity.isV2rayRunning()) {
            Intent intent1 = new Intent("titanvpnStopV2rayServiceAndDisconnectIntentFilter");
            activity.sendBroadcast(intent1);
        }
        // finish() runs after the broadcasts in either branch.
        activity.finish();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        StringBuilder errorText = new StringBuilder();
        errorText.append("domain: ").append(adError.getDomain()).append(", code: ").append(adError.getCode()).append(", message: ").append(adError.getMessage());
        // There is a space after "Error:", so code 0, domain "d" and message "m" give "ByVPN -
        // Error: domain: d, code: 0, message: m".
        String detail = "ByVPN - Error: " + errorText;
        String label = "Interstitial";
        Intrinsics.checkNotNullParameter(detail, "detail");
        Bundle bundle = AnalyticsLogger.bundleOf("label", label, "detail", detail);
        AnalyticsLogger.logEvent(bundle, "IntConAdFailedToShowFullScreenContent53.1");
        ConnectingActivity.setInterstitialAd(activity, null);
        // Unlike dismissal, the failure path resets the activity state.
        activity.resetState();
        // This branch checks isConnected rather than isV2rayRunning and sends no stop broadcast.
        // If the check is false, the activity finishes without any broadcast.
        if (ConnectingActivity.isConnected(activity)) {
            Intent intent = new Intent("titanvpnchangeUiStateToConnectedBroadCastIntentFilter");
            activity.sendBroadcast(intent);
        }
        activity.finish();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        String label = "Interstitial";
        Bundle bundle = AnalyticsLogger.bundleOf("label", label, "detail", "ByVPN");
        AnalyticsLogger.logEvent(bundle, "IntConAdShowedFullScreenContent53.1");
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
        String label = "Interstitial";
        Bundle bundle = AnalyticsLogger.bundleOf("label", label, "detail", "ByVPN");
        AnalyticsLogger.logEvent(bundle, "IntConAdClicked53.1");
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdImpression() {
        String label = "Interstitial";
        Bundle bundle = AnalyticsLogger.bundleOf("label", label, "detail", "ByVPN");
        AnalyticsLogger.logEvent(bundle, "IntConAdImpression53.1");
    }
}
