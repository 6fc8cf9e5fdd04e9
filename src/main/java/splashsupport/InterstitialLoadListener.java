/*
 * Takes the outcome of one interstitial load and, whichever way it goes, ends in exactly one
 * SplashFlow.continueWithoutAd call for the activity. On success it logs an analytics event,
 * stores the ad on SecondSplashActivity, attaches a full-screen callback and shows the ad at once,
 * so the splash only goes on after the ad is dismissed or fails to show. On failure it logs the
 * error's domain, code and message and goes on straight away.
 */
package splashsupport;

import android.os.Bundle;

import analytics.AnalyticsLogger;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.selrabex.jimbo2023.app.ui.smartsplash.SecondSplashActivity;

import splashflow.SplashFlow;

/**
 * Load callback for the smart-disconnect interstitial. A loaded ad is kept on the activity and
 * shown; when it closes, or when the load fails, the splash goes on through SplashFlow.
 */
public final class InterstitialLoadListener extends InterstitialAdLoadCallback {
    /**
     * The splash screen that receives the loaded ad, shows it and is handed to SplashFlow
     * afterwards.
     */
    final SecondSplashActivity activity;

    final int mode;

    public InterstitialLoadListener(SecondSplashActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Bundle bundle = AnalyticsLogger.bundleOf("label", "Interstitial", "detail", "SmartDisconnect");
        AnalyticsLogger.logEvent(bundle, "SmartDisconnectAd Loaded53.1");
        // Stored before show() so the activity holds the ad while it is on screen.
        activity.setInterstitialDisconnectAd(interstitialAd);
        // Set before show() so that neither a dismissal nor a show failure is missed; both paths
        // clear the stored ad and then go on.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                activity.setInterstitialDisconnectAd(null);
                SplashFlow.continueWithoutAd(activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                activity.setInterstitialDisconnectAd(null);
                SplashFlow.continueWithoutAd(activity);
            }
        });
        interstitialAd.show(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // For example, a domain "d", code 3 and message "m" give "SmartDisconnect - Error: domain:
        // d, code: 3, message: m".
        String detail = "SmartDisconnect - Error: domain: " + adError.getDomain() +
                ", code: " + adError.getCode() + ", message: " + adError.getMessage();
        Bundle bundle = AnalyticsLogger.bundleOf("label", "Interstitial", "detail", detail);
        AnalyticsLogger.logEvent(bundle, "SmartDisconnectAd Failed53.1");
        // The splash goes on even without an ad, so a failed load never leaves the user stuck on
        // it.
        SplashFlow.continueWithoutAd(activity);
    }
}
