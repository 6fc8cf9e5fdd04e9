// Stand-in for the Google Mobile Ads SDK's NativeAd: a loaded native ad that its holder destroys when done.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public final String adUnitId;
    public boolean destroyed;

    public NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void destroy() {
        destroyed = true;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
