package app.ads;

import android.os.Bundle;

import androidx.lifecycle.D_2;
import androidx.lifecycle.v_2;

import content.ContentFragment;
import content.FragmentViewModel;
import content.LiveDataObserver;
import util.ToastMessage;

/**
 * A ContentFragment that can offer a rewarded ad in place of skipping.
 */
public final class RewardedOfferFragment extends ContentFragment {
    public K4.a_2 onSkip;
    public boolean rewardedInsteadOfSkip;

    @Override
    public final boolean isSkipAllowed() {
        // True when isSkippable is false or rewardedInsteadOfSkip is set. It is false only for
        // skippable content without the rewarded option.
        return !this.isSkippable || this.rewardedInsteadOfSkip;
    }

    @Override
    public final void observeViewModel() {
        super.observeViewModel();
        D_2 rewardedOffer = viewModel().isRewardedOffer;
        v_2 viewLifecycleOwner = getViewLifecycleOwner();
        // All three observers are bound to the view lifecycle owner, so they are registered again
        // each time observeViewModel runs for a new view.
        rewardedOffer.e(viewLifecycleOwner, new LiveDataObserver(1, new
    FragmentLiveDataObserver(this, 0)));
        D_2 closeRequest = viewModel().closeRequest;
        v_2 viewLifecycleOwner2 = getViewLifecycleOwner();
        closeRequest.e(viewLifecycleOwner2, new LiveDataObserver(1, new
    FragmentLiveDataObserver(this, 1)));
        D_2 adEvents = viewModel().adEvents;
        v_2 viewLifecycleOwner3 = getViewLifecycleOwner();
        adEvents.e(viewLifecycleOwner3, new LiveDataObserver(1, new
    AdjustEventTracker()));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Boolean valueOf;
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key reads as false and missing arguments give null. Either way the
            // rewarded option stays off.
            valueOf = Boolean.valueOf(arguments.getBoolean("rewardedInsteadOfSkip"));
        } else {
            valueOf = null;
        }
        if (Boolean.TRUE.equals(valueOf)) {
            this.rewardedInsteadOfSkip = true;
            FragmentViewModel viewModel = viewModel();
            viewModel.isRewardedOffer2.i(Boolean.TRUE);
            viewModel.
    toast.i(new ToastMessage(2131886577));
        }
    }
}
