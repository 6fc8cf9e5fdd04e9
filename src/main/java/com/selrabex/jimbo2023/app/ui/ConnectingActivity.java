package com.selrabex.jimbo2023.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.selrabex.jimbo2023.R;
import com.selrabex.jimbo2023.app.v2ray.service.V2RayServiceManager;

import config.RemoteSettings;

/**
 * Shown between the home screen's connect tap and the connection: it loads the connect
 * interstitial and, once the load has answered, shows it or connects at once. Connecting goes on
 * whether the ad loads or not; the connect broadcast is sent when the ad closes (see
 * ConnectingNoVpnAdCallback). When the tunnel is already up as the screen opens, the ad comes
 * "ByVPN" and ConnectingVpnAdCallback handles it.
 */
public final class ConnectingActivity extends Hilt_ConnectingActivity {
    private final String logTag = "ConnectingActivity";
    private InterstitialAd interstitialAd;
    /** Whether the tunnel was already up when this screen opened. */
    private boolean isConnected;
    private TextView statusText;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_connecting);
        statusText = findViewById(R.id.connecting_status);
        isConnected = isV2rayRunning();
        InterstitialAd.load(this, RemoteSettings.INTERSTITIAL_CONNECT_AD_UNIT.getString(),
                new AdRequest.Builder().build(), new ConnectingAdLoadCallback(this));
    }

    /** Shows the loaded ad, or, with none, asks home to connect and closes. */
    void proceedToConnect() {
        if (isFinishing()) {
            return;
        }
        statusText.setText(R.string.connecting_text);
        if (interstitialAd != null) {
            if (isConnected) {
                interstitialAd.setFullScreenContentCallback(new ConnectingVpnAdCallback(this));
            }
            Log.d(logTag, "showing the connect interstitial");
            interstitialAd.show(this);
            return;
        }
        sendBroadcast(new Intent("titanvpnconnectV2rayBroadCastIntentFilter"));
        finish();
    }

    /** Back to the plain connecting state after the ad step failed: no ad kept. */
    void resetState() {
        interstitialAd = null;
        statusText.setText(R.string.connecting_text);
    }

    boolean isV2rayRunning() {
        return V2RayServiceManager.isRunning();
    }

    static void setInterstitialAd(ConnectingActivity activity, InterstitialAd ad) {
        activity.interstitialAd = ad;
    }

    static InterstitialAd getInterstitialAd(ConnectingActivity activity) {
        return activity.interstitialAd;
    }

    static String getLogTag(ConnectingActivity activity) {
        return activity.logTag;
    }

    static boolean isConnected(ConnectingActivity activity) {
        return activity.isConnected;
    }
}
