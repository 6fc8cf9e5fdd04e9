// Stand-in for what the Google Mobile Ads SDK's full-screen ads (interstitial, rewarded interstitial, app open) share: answering a load and playing a show.
package com.google.android.gms.ads.internal;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class FullScreenAd {
    public final String adUnitId;
    public FullScreenContentCallback fullScreenContentCallback;
    /** Set by the first show that is played; a later show fails with code 1. */
    public boolean shown;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /**
     * Answers a load later on the main looper: the ad when it has a unit id, else a load error.
     */
    protected static <T extends FullScreenAd> void answerLoad(T ad, AdLoadCallback<T> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad.adUnitId == null || ad.adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(3, "No ad config.", "com.google.android.gms.ads"));
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    /**
     * Posts showed, impression, the reward (if any) and dismissed to the callback set at that time;
     * or one show failure when the ad was shown before or the activity is going away.
     */
    protected void present(Activity activity, Runnable reward) {
        AdError error = null;
        if (shown) {
            error = new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads");
        } else if (activity.isFinishing() || activity.isDestroyed()) {
            error = new AdError(3, "The app is not in the foreground.", "com.google.android.gms.ads");
        } else {
            shown = true;
        }
        AdError failure = error;
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback != null
                    ? fullScreenContentCallback : new FullScreenContentCallback() {
            };
            if (failure != null) {
                callback.onAdFailedToShowFullScreenContent(failure);
                return;
            }
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            if (reward != null) {
                reward.run();
            }
            callback.onAdDismissedFullScreenContent();
        });
    }
}
