/*
 * Receives the load result of the interstitial used while connecting, logged with the detail
 * "WithOutVPN". On failure it logs the error's domain, code and message, clears the activity's
 * stored ad, resets the activity state and continues connecting. On success it logs, stores the
 * ad, attaches a ConnectingNoVpnAdCallback for its screen events and continues connecting. Both
 * outcomes end in proceedToConnect, so connecting goes ahead with or without an ad.
 */
package com.selrabex.jimbo2023.app.ui;

import android.os.Bundle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import analytics.AnalyticsLogger;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectingAdLoadCallback extends InterstitialAdLoadCallback {
    final ConnectingActivity activity;

    ConnectingAdLoadCallback(ConnectingActivity connectingActivity) {
        this.activity = connectingActivity;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        StringBuilder errorText = new StringBuilder();
        // For domain "d", code 3 and message "m", the detail below becomes "WithOutVPN -
        // Error:domain: d, code: 3, message: m", with no space after "Error:".
        errorText.append("domain: ").append(adError.getDomain()).append(", code: ").append(adError.getCode()).append(", message: ").append(adError.getMessage());
        String detail = "WithOutVPN - Error:" + errorText;
        String label = "Interstitial";
        Intrinsics.checkNotNullParameter(detail, "detail");
        Bundle bundle = AnalyticsLogger.bundleOf("label", label, "detail", detail);
        AnalyticsLogger.logEvent(bundle, "IntConAdFailedToLoad53.1");
        // Clearing the ad after a failed load keeps the activity from holding one from an earlier
        // load.
        ConnectingActivity.setInterstitialAd(activity, null);
        activity.resetState();
        // This only throws if the activity's log tag is null; otherwise it does not change the
        // flow.
        Intrinsics.checkNotNullParameter(ConnectingActivity.getLogTag(activity), "tag");
        activity.proceedToConnect();
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        Bundle bundle = new Bundle();
        bundle.putString("label", "Interstitial");
        bundle.putString("detail", "WithOutVPN");
        AnalyticsLogger.logEvent(bundle, "IntConAdLoaded53.1");
        ConnectingActivity.setInterstitialAd(activity, interstitialAd);
        // The ad is read back through the activity's getter, and the null check guards that read
        // before the callback is attached.
        InterstitialAd currentAd = ConnectingActivity.getInterstitialAd(activity);
        if (currentAd != null) {
            // The callback is attached before proceedToConnect, so a show that follows already
            // reports to ConnectingNoVpnAdCallback.
            currentAd.setFullScreenContentCallback(new ConnectingNoVpnAdCallback(activity));
        }
        activity.proceedToConnect();
    }
}
