// Stand-in for the Google Mobile Ads SDK's RewardItem: the reward a rewarded ad grants.
package com.google.android.gms.ads;

public interface RewardItem {
    int getAmount();

    String getType();
}
