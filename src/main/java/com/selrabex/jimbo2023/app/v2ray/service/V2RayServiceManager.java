package com.selrabex.jimbo2023.app.v2ray.service;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.selrabex.jimbo2023.app.dto.LocationModel;
import com.tencent.mmkv.MMKV;

import libv2ray.V2RayPoint;

/**
 * Starts and stops the VPN service and tells whether the V2Ray core runs. There is one core per
 * app; V2RayVpnService drives it.
 */
public final class V2RayServiceManager {
    static final V2RayPoint v2RayPoint = new V2RayPoint();

    private V2RayServiceManager() {
    }

    /**
     * Starts the VPN with the saved server. restart = true also restarts a running tunnel, so it
     * takes up the server saved now; false leaves a running tunnel as it is.
     */
    public static void startV2Ray(Context context, boolean restart) {
        if (isRunning() && !restart) {
            return;
        }
        context.startService(new Intent(context, V2RayVpnService.class));
    }

    public static void stopV2Ray(Context context) {
        context.stopService(new Intent(context, V2RayVpnService.class));
    }

    public static boolean isRunning() {
        return v2RayPoint.isRunning();
    }

    /** The server saved under "SELECTED_SERVER", or null when none (or an unreadable one) is saved. */
    public static LocationModel getSelectedServer() {
        String json = MMKV.defaultMMKV().decodeString("SELECTED_SERVER");
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(json, LocationModel.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
