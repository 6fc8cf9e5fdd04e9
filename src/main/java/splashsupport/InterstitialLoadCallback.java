package splashsupport;

import android.os.Bundle;

import analytics.AnalyticsLogger;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.selrabex.jimbo2023.app.ui.smartsplash.SecondSplashActivity;

import kotlin.jvm.internal.Ref;

/**
 * Load callback for the smart-connect interstitial. A loaded ad is kept on the activity for
 * SmartConnectTask to show; a failed load sets the shared flag, so the task connects without an ad.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    final SecondSplashActivity activity;

    final Ref.BooleanRef disableSmartConnect;

    public InterstitialLoadCallback(SecondSplashActivity activity, Ref.BooleanRef disableSmartConnect) {
        this.activity = activity;
        this.disableSmartConnect = disableSmartConnect;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Bundle bundle = AnalyticsLogger.bundleOf("label", "Interstitial", "detail", "SmartConnect");
        AnalyticsLogger.logEvent(bundle, "SmartConnectAd Loaded53.1");
        activity.setInterstitialConnectAd(interstitialAd);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        String detail = "SmartConnect - Error: domain: " + adError.getDomain() +
                ", code: " + adError.getCode() + ", message: " + adError.getMessage();
        Bundle bundle = AnalyticsLogger.bundleOf("label", "Interstitial", "detail", detail);
        AnalyticsLogger.logEvent(bundle, "SmartConnectAd Failed53.1");
        activity.setInterstitialConnectAd(null);
        disableSmartConnect.element = true;
    }
}
