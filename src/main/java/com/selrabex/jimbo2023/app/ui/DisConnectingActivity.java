package com.selrabex.jimbo2023.app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.selrabex.jimbo2023.R;

import config.RemoteSettings;

/**
 * Disconnects without an ad shown through the VPN: step 0 of DisconnectRunnable stops the VPN and,
 * two seconds later, step 2 closes the screen; meanwhile the disconnect ad ("WithoutVPN") loads
 * and is shown if it is ready (step 1), and the native banner loads. While a full-screen ad is
 * held, its callbacks close the screen instead of step 2.
 */
public final class DisConnectingActivity extends Hilt_DisConnectingActivity {
    /** Format of the disconnect ads: 0 interstitial, 1 rewarded interstitial (MainActivity uses it too). */
    public static int mode = 0;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAd interstitialAd;
    private RewardedInterstitialAd rewardedAd;
    private NativeAd nativeAd;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_disconnecting);
        handler.post(new DisconnectRunnable(this, 0));
        AdRequest request = new AdRequest.Builder().build();
        if (mode == 1) {
            RewardedInterstitialAd.load(this, RemoteSettings.REWARDED_INTERSTITIAL_DISCONNECT_AD_UNIT.getString(),
                    request, new DisconnectRewardedAdLoadCallback(this));
        } else {
            InterstitialAd.load(this, RemoteSettings.INTERSTITIAL_DISCONNECT_AD_UNIT.getString(), request,
                    new DisconnectAdLoadCallback(this));
        }
        new AdLoader.Builder(this, RemoteSettings.NATIVE_DISCONNECT_AD_UNIT.getString())
                .forNativeAd(ad -> {
                    if (isDestroyed()) {
                        ad.destroy();
                    } else {
                        nativeAd = ad;
                    }
                })
                .withAdListener(new NativeBannerAdListener())
                .build()
                .loadAd(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    static void setInterstitialAd(DisConnectingActivity activity, InterstitialAd ad) {
        activity.interstitialAd = ad;
    }

    static InterstitialAd getInterstitialAd(DisConnectingActivity activity) {
        return activity.interstitialAd;
    }

    static void setRewardedAd(DisConnectingActivity activity, RewardedInterstitialAd ad) {
        activity.rewardedAd = ad;
    }

    static RewardedInterstitialAd getRewardedAd(DisConnectingActivity activity) {
        return activity.rewardedAd;
    }

    /** The ad load has answered: show the ad if there is one (step 1). */
    static void proceedAfterAd(DisConnectingActivity activity) {
        activity.handler.post(new DisconnectRunnable(activity, 1));
    }

    static void showAdIfReady(DisConnectingActivity activity) {
        // Once the screen closes (step 2 came first) the ad is not shown any more.
        if (activity.isFinishing()) {
            return;
        }
        if (activity.rewardedAd != null) {
            // The disconnect is done already; the reward grants nothing more.
            activity.rewardedAd.show(activity, rewardItem -> {
            });
        } else if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
        }
    }

    /** Step 2: closes the screen unless a full-screen ad is held, whose callbacks close it. */
    static void finishDisconnect(DisConnectingActivity activity) {
        if (activity.interstitialAd == null && activity.rewardedAd == null) {
            activity.finish();
        }
    }
}
