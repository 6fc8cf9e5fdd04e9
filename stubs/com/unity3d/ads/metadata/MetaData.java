// Stand-in for the Unity Ads SDK's MetaData: values set on it are kept, and commit makes them the SDK's committed ones.
package com.unity3d.ads.metadata;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MetaData {
    /** What every commit so far has handed to the SDK. */
    public static final Map<String, Object> committed = new HashMap<>();
    public final Map<String, Object> values = new HashMap<>();

    public MetaData(Context context) {
    }

    public boolean set(String key, Object value) {
        values.put(key, value);
        return true;
    }

    public void commit() {
        committed.putAll(values);
    }
}
