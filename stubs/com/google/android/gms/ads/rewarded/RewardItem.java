// Stand-in for Google Mobile Ads' RewardItem: the reward a rewarded ad pays.
package com.google.android.gms.ads.rewarded;

public final class RewardItem {
}
