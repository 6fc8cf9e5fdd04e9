/*
 * Sends each ad lifecycle callback from the Google Mobile Ads SDK to AnalyticsLogger as its own
 * named event, with a bundle whose label is TAG and whose detail is empty except on a load
 * failure. No state is kept between callbacks, so one instance can serve any number of loads. The
 * constructor is package-private, so only code in this package can create the listener.
 */
package com.selrabex.jimbo2023.app.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import analytics.AnalyticsLogger;

public final class NativeBannerAdListener extends AdListener {
    /**
     * Every event from this listener carries this same label, so its events differ only by event
     * name.
     */
    private static final String TAG = "NativeBanner";

    NativeBannerAdListener() {
    }

    @Override
    public void onAdClicked() {
        Bundle bundle = AnalyticsLogger.bundleOf("label", TAG, "detail", "");
        AnalyticsLogger.logEvent(bundle, "NatDisDialogAdClicked53.1");

    }

    @Override
    public void onAdClosed() {
        Bundle bundle = AnalyticsLogger.bundleOf("label", TAG, "detail", "");
        AnalyticsLogger.logEvent(bundle, "NatDisDialogAdClosed53.1");
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Only load failures carry a detail, built from the error's domain, code and message, e.g.
        // a code of 3 yields "domain: <domain>, code: 3, message: <message>".
        String errorMessage = "domain: " + loadAdError.getDomain() + ", code: "
                + loadAdError.getCode() + ", message: " + loadAdError.getMessage();
        Bundle bundle = AnalyticsLogger.bundleOf("label", TAG, "detail", errorMessage);
        AnalyticsLogger.logEvent(bundle, "NatDisDialogAdFailedToLoad53.1");
    }

    @Override
    public void onAdImpression() {
        Bundle bundle = AnalyticsLogger.bundleOf("label", TAG, "detail", "");
        AnalyticsLogger.logEvent(bundle, "NatDisDialogAdImpression53.1");
    }

    @Override
    public void onAdLoaded() {

        Bundle bundle = AnalyticsLogger.bundleOf("label", TAG, "detail", "");
        AnalyticsLogger.logEvent(bundle, "NatDisDialogAdLoaded53.1");
    }

    @Override
    public void onAdOpened() {
        Bundle bundle = AnalyticsLogger.bundleOf("label", TAG, "detail", "");
        AnalyticsLogger.logEvent(bundle, "NatDisDialogAdOpened53.1");
    }

    @Override
    public void onAdSwipeGestureClicked() {
        Bundle bundle = AnalyticsLogger.bundleOf("label", TAG, "detail", "");
        AnalyticsLogger.logEvent(bundle, "NatDisDialogAdSwipeGestureClicked53.1");

    }
    
}
