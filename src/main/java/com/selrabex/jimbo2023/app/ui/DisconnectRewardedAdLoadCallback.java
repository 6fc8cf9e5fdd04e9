/*
 * Receives the load result of the rewarded interstitial used on disconnect. On failure it logs the
 * error, clears the activity's rewarded ad and calls proceedAfterAd. On success it logs, stores
 * the ad, attaches a DisconnectRewardedAdCallback, and then calls proceedAfterAd. The disconnect
 * flow moves on after either outcome, and this class only touches the rewarded-ad field.
 */
package com.selrabex.jimbo2023.app.ui;

import android.os.Bundle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import analytics.AnalyticsLogger;

import kotlin.jvm.internal.Intrinsics;

public final class DisconnectRewardedAdLoadCallback extends RewardedInterstitialAdLoadCallback {
    final DisConnectingActivity activity;

    DisconnectRewardedAdLoadCallback(DisConnectingActivity disConnectingActivity) {
        this.activity = disConnectingActivity;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        StringBuilder errorText = new StringBuilder();
        errorText.append("domain: ").append(adError.getDomain()).append(", code: ").append(adError.getCode()).append(", message: ").append(adError.getMessage());
        // There is a space after "Error:", so code 1, domain "d" and message "m" give "WithoutVPN
        // - Error: domain: d, code: 1, message: m".
        String detail = "WithoutVPN - Error: " + errorText;
        String label = "RewardedInterstitialDisconnect";
        Intrinsics.checkNotNullParameter(detail, "detail");
        Bundle bundle = AnalyticsLogger.bundleOf("label", label, "detail", detail);
        AnalyticsLogger.logEvent(bundle, "RewIntDisAdFailedToLoad53.1");
        // After a failed load, the activity goes on with no rewarded ad.
        DisConnectingActivity.setRewardedAd(activity, null);
        DisConnectingActivity.proceedAfterAd(activity);
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
        Intrinsics.checkNotNullParameter(rewardedInterstitialAd, "rewardedInterstitialAd");
        Bundle bundle = new Bundle();
        bundle.putString("label", "RewardedInterstitialDisconnect");
        bundle.putString("detail", "WithoutVPN");
        AnalyticsLogger.logEvent(bundle, "RewIntDisAdLoaded53.1");
        DisConnectingActivity.setRewardedAd(activity, rewardedInterstitialAd);
        // The ad is read back through the activity's getter, and the null check guards that read
        // before the callback is attached.
        RewardedInterstitialAd rewardedAd = DisConnectingActivity.getRewardedAd(activity);
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(new DisconnectRewardedAdCallback(activity));
        }
        // This runs after the callback is attached, so a show that follows already reports to
        // DisconnectRewardedAdCallback.
        DisConnectingActivity.proceedAfterAd(activity);
    }
}
