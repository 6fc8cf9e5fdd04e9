// Stand-in for the Google Mobile Ads SDK's AdRequest: the request handed to every ad load.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
