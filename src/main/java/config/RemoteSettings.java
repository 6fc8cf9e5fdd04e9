/*
 * Each constant keeps its default as an Object, and the typed getters cast it. Reads and writes
 * use local storage under the key name(), so SMART_ACTIVE is stored as "SMART_ACTIVE" and
 * smartAdsScenario keeps its lowercase name. Renaming a constant changes its key, and any value
 * saved under the old key is no longer found.
 */
package config;

import com.tencent.mmkv.MMKV;

/**
 * The app's switches, counters and ad unit ids. Each entry is kept in local storage under its own name and
 * falls back to its default until something sets it.
 */
public enum RemoteSettings {
    SMART_ACTIVE(false),
    smartAdsScenario(true),
    INT_SMART_CON_ACTIVE(true),
    INT_SMART_CON_INTERVAL(3),
    APP_LAUNCH_COUNT(0),
    IS_FIRST_TIME_LAUNCH(true),
    IS_IRANIAN_USER(false),
    INTERSTITIAL_SMART_CONNECT_AD_UNIT("ad-unit/smart-connect-interstitial"),
    INT_SMART_DISCONNECT_ACTIVE(true),
    INT_SMART_DISCONNECT_INTERVAL(3),
    INTERSTITIAL_SMART_DISCONNECT_AD_UNIT("ad-unit/smart-disconnect-interstitial"),
    APP_OPEN_AD_UNIT("ad-unit/app-open"),
    INTERSTITIAL_SPLASH_AD_UNIT("ad-unit/splash-interstitial"),
    INTERSTITIAL_CACHED_AD_UNIT("ad-unit/cached-interstitial"),
    INTERSTITIAL_CONNECT_AD_UNIT("ad-unit/connect-interstitial"),
    INTERSTITIAL_DISCONNECT_AD_UNIT("ad-unit/disconnect-interstitial"),
    REWARDED_INTERSTITIAL_DISCONNECT_AD_UNIT("ad-unit/disconnect-rewarded-interstitial"),
    NATIVE_DISCONNECT_AD_UNIT("ad-unit/disconnect-native");

    /**
     * A Boolean, Integer or String, and its type decides which getter the entry can use.
     */
    private final Object defaultValue;

    RemoteSettings(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * The default is cast to Boolean, so this works only on entries with a boolean default. On
     * INT_SMART_CON_INTERVAL, the default 3 fails the cast with a ClassCastException.
     */
    public boolean getBoolean() {
        return MMKV.defaultMMKV().decodeBool(name(), (Boolean) defaultValue);
    }

    public void setBoolean(boolean value) {
        MMKV.defaultMMKV().encode(name(), value);
    }

    /**
     * The default is cast to Integer, so this works only on entries with a number default, such as
     * APP_LAUNCH_COUNT.
     */
    public int getInt() {
        return MMKV.defaultMMKV().decodeInt(name(), (Integer) defaultValue);
    }

    public void setInt(int value) {
        MMKV.defaultMMKV().encode(name(), value);
    }

    public String getString() {
        // Only a missing value (null) falls back to the default, and any stored string is
        // returned.
        String value = MMKV.defaultMMKV().decodeString(name());
        return value != null ? value : (String) defaultValue;
    }

    public void setString(String value) {
        MMKV.defaultMMKV().encode(name(), value);
    }
}
