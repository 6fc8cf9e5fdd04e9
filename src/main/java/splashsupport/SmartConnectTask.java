package splashsupport;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import analytics.AnalyticsLogger;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.selrabex.jimbo2023.app.ui.smartsplash.SecondSplashActivity;

import java.util.concurrent.ScheduledFuture;

import kotlin.jvm.internal.Ref;

/**
 * Runs every 3 seconds on the smart-connect timer thread and does its work on the main thread.
 * When smart connect is disabled it connects at once; when the connect ad is ready it shows it
 * once and connects when the ad closes; after MAX_POLLS runs with neither it gives up through
 * resetSmartState. adCloseTimer stays true until one of those ends the task.
 */
public final class SmartConnectTask implements Runnable {
    static final int MAX_POLLS = 5;

    final Ref.BooleanRef adCloseTimer;

    final SecondSplashActivity activity;

    /** Number of polls so far (an Integer, null before the first). */
    final Ref.ObjectRef<Object> finalCountHelper;

    final Ref.BooleanRef disableSmartConnect;

    public SmartConnectTask(Ref.BooleanRef adCloseTimer, SecondSplashActivity activity,
                            Ref.ObjectRef<Object> finalCountHelper, Ref.BooleanRef disableSmartConnect) {
        this.adCloseTimer = adCloseTimer;
        this.activity = activity;
        this.finalCountHelper = finalCountHelper;
        this.disableSmartConnect = disableSmartConnect;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(this::poll);
    }

    void poll() {
        if (!adCloseTimer.element || activity.isFinishing()) {
            return;
        }
        if (disableSmartConnect.element) {
            stop();
            activity.connectSelectedServer();
            return;
        }
        InterstitialAd ad = activity.getInterstitialConnectAd();
        if (ad != null) {
            stop();
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    Bundle bundle = AnalyticsLogger.bundleOf("label", "Interstitial", "detail", "SmartConnect");
                    AnalyticsLogger.logEvent(bundle, "SmartConnectAd Showed53.1");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    activity.setInterstitialConnectAd(null);
                    activity.connectSelectedServer();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    activity.setInterstitialConnectAd(null);
                    activity.connectSelectedServer();
                }
            });
            ad.show(activity);
            return;
        }
        int count = finalCountHelper.element == null ? 1 : (Integer) finalCountHelper.element + 1;
        finalCountHelper.element = count;
        if (count >= MAX_POLLS) {
            adCloseTimer.element = false;
            activity.resetSmartState();
        }
    }

    /** Ends the polling: the timer is cancelled and later queued polls do nothing. */
    void stop() {
        adCloseTimer.element = false;
        ScheduledFuture<?> timer = activity.getSmartTimer();
        if (timer != null) {
            timer.cancel(false);
        }
    }
}
