/*
 * Holds one installed app's name, package name, icon and system flag. Each is set once by the
 * constructor and read back through its getter, so an instance never changes after it is built.
 */
package com.selrabex.jimbo2023.app.v2ray.dto;

import android.graphics.drawable.Drawable;

/**
 * An installed app as the per-app list shows it.
 */
public final class AppInfo {
    private final String appName;
    private final String packageName;
    private final Drawable appIcon;
    private final boolean systemApp;

    /**
     * No argument is checked, so a null name, package name or icon is kept and returned as is.
     */
    public AppInfo(String appName, String packageName, Drawable appIcon, boolean systemApp) {
        this.appName = appName;
        this.packageName = packageName;
        this.appIcon = appIcon;
        this.systemApp = systemApp;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public boolean isSystemApp() {
        return systemApp;
    }
}
