// Stand-in for Google Mobile Ads' RewardedAd (see StandInAd): a shown ad pays its reward.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandInAd;

public final class RewardedAd extends StandInAd {

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        load(new RewardedAd(), callback);
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        present(activity, () -> listener.onUserEarnedReward(new RewardItem()));
    }
}
