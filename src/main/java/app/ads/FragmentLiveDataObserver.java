/*
 * LiveData reaction for RewardedOfferFragment, picked by kind. Kind 0 answers a true
 * rewarded-offer flag by showing a rewarded ad when ads are on, rewarded ads are enabled and one
 * is loaded, and otherwise running the follow-up step at once. Any other kind answers a true close
 * request by removing the fragment and calling its onSkip callback.
 */
package app.ads;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quarenex.bebasewithads.BEBaseApplicationWithAds;
import com.google.android.gms.ads.rewarded.RewardedAd;

import adconfig.AdSettings;
import adconfig.RewardedShowListener;
import app.AppHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;
import logs.AppLoggerHolder;
import tasks.FragmentRunnable;

public final class FragmentLiveDataObserver implements Function1 {
    public final int kind;
    public final RewardedOfferFragment fragment;

    public FragmentLiveDataObserver(RewardedOfferFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        RewardedOfferFragment f;
        int k = kind;
        f = fragment;
        // A null value would fail on unboxing in the if checks below; false does nothing in either
        // kind.
        Boolean bool = (Boolean) obj;
        switch (k) {
            case 0:
                Intrinsics.checkNotNullParameter(f, "this$0");
                if (bool) {
                    // Reset to false first so the stored true is not delivered again, for example
                    // when a new view observes the LiveData after recreation.
                    f.viewModel().isRewardedOffer.setValue(Boolean.FALSE);
                    BEBaseApplicationWithAds ads =
                      AppHolder.getInstance();
                    FragmentActivity requireActivity =
                      f.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity,
                  "requireActivity(...)");
                    FragmentRunnable proceed = new FragmentRunnable(f, 22);
                    Logger logger = AppLoggerHolder.logger;
                    logger.prepare();
                    Logger.log(ads.rewardedAd);
                    if (!ads.shouldShowAds()) {
                        proceed.run();
                    } else if (!AdSettings.rewardedEnabled) {
                        proceed.run();
                    } else {
                        RewardedAd rewardedAd = ads.rewardedAd;
                        if (rewardedAd == null) {
                            logger.prepare();
                            Logger.log();
                            // With no ad ready a new load is requested but the user is not made to
                            // wait: proceed runs right away.
                            ads.loadRewardedAd();
                            proceed.run();
                        } else {
                            // The same proceed step is handed to both the show listener and the
                            // full-screen callback.
                            rewardedAd.show(requireActivity, new RewardedShowListener(proceed));
                            RewardedAd rewardedAd2 = ads.rewardedAd;
                            if (rewardedAd2 != null) {
                                rewardedAd2.setFullScreenContentCallback(new FullScreenAdCallback(3, ads, proceed));
                            }
                        }
                    }
                }
                return unit;
            default:
                Intrinsics.checkNotNullParameter(f, "this$0");
                if (bool) {
                    // Reset like the offer flag, so a later observer does not repeat the close.
                    f.viewModel().closeRequest.setValue(Boolean.FALSE);
                    FragmentManager supportFragmentManager =
                      f.getParentFragmentManager();
                    FragmentTransaction transaction =
    supportFragmentManager.beginTransaction();
                    transaction.remove(f);
                    transaction.commit();
                    Function0 function0 = f.onSkip;
                    if (function0 != null) {
                        // onSkip runs after the remove is committed; commit schedules the removal
                        // rather than doing it at once.
                        function0.invoke();
                    }
                }
                return unit;
        }
    }
}
