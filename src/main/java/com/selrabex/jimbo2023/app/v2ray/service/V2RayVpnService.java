package com.selrabex.jimbo2023.app.v2ray.service;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.selrabex.jimbo2023.app.dto.LocationModel;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Set;

/**
 * The app's VPN: builds the tunnel for the saved server, leaves out the saved bypass apps
 * ("PER_APP_PROXY_SET") and hands the server's config and the tunnel to the V2Ray core. When no
 * tunnel can be made (VPN not allowed, or revoked) the core is not started and the home screen is
 * told to show disconnected.
 */
public final class V2RayVpnService extends VpnService {
    private static final String TAG = "V2RayVpnService";
    private ParcelFileDescriptor tunnel;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start while running restarts with the server saved now.
        stopV2Ray();
        LocationModel server = V2RayServiceManager.getSelectedServer();
        if (server == null) {
            Log.w(TAG, "no server selected");
            return stopAndReport();
        }
        // The tunnel's own private address; all IPv4 traffic is routed into it.
        Builder builder = new Builder()
                .setSession(server.getName() == null ? "V2Ray" : server.getName())
                .setMtu(1500);
        try {
            builder.addAddress(InetAddress.getByAddress(new byte[]{10, 10, 14, 1}), 30)
                    .addRoute(InetAddress.getByAddress(new byte[4]), 0);
        } catch (UnknownHostException e) {
            // Not reached: both addresses have four bytes.
            throw new IllegalStateException(e);
        }
        Set<String> bypassApps = MMKV.defaultMMKV().decodeStringSet("PER_APP_PROXY_SET");
        if (bypassApps != null) {
            for (String packageName : bypassApps) {
                try {
                    builder.addDisallowedApplication(packageName);
                } catch (PackageManager.NameNotFoundException e) {
                    // An app removed since it was picked is skipped.
                    Log.w(TAG, "bypass app not installed: " + packageName);
                }
            }
        }
        // establish() gives null when the app is not (or no longer) allowed to run a VPN.
        tunnel = builder.establish();
        if (tunnel == null) {
            Log.w(TAG, "no tunnel: VPN not prepared or revoked");
            return stopAndReport();
        }
        try {
            V2RayServiceManager.v2RayPoint.runLoop(server.getConfig(), tunnel.getFd());
        } catch (Exception e) {
            Log.w(TAG, "v2ray core did not start", e);
            return stopAndReport();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        stopV2Ray();
        super.onDestroy();
    }

    private int stopAndReport() {
        stopV2Ray();
        stopSelf();
        sendBroadcast(new Intent("titanvpnStopV2rayServiceAndDisconnectIntentFilter"));
        return START_NOT_STICKY;
    }

    private void stopV2Ray() {
        V2RayServiceManager.v2RayPoint.stopLoop();
        if (tunnel != null) {
            try {
                tunnel.close();
            } catch (IOException e) {
                Log.w(TAG, "closing the tunnel", e);
            }
            tunnel = null;
        }
    }
}
