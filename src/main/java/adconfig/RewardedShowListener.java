package adconfig;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import logging.Logger;

/** Told when the rewarded ad pays out: the user has watched it, so the flow goes on. */
public final class RewardedShowListener implements OnUserEarnedRewardListener {
    public final Runnable proceed;

    public RewardedShowListener(Runnable proceed) {
        this.proceed = proceed;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        Logger.log("reward earned");
        proceed.run();
    }
}
