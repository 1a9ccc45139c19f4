/*
 * Content screen that can offer a rewarded ad in place of a plain skip. onCreate reads the
 * rewardedInsteadOfSkip argument and, when true, sets the flag and a toast message on the view
 * model; observeViewModel links three view-model LiveData fields to FragmentLiveDataObserver and
 * AdjustEventTracker for the view's lifetime.
 */
package app.ads;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.R;
import app.visibility.StateObserver;

import content.ContentFragment;
import content.FragmentViewModel;
import kotlin.jvm.functions.Function0;
import util.ToastMessage;

public final class RewardedOfferFragment extends ContentFragment {
    public Function0 onSkip;
    public boolean rewardedInsteadOfSkip;

    @Override
    public final boolean isSkipAllowed() {
        // Example: isSkippable true and rewardedInsteadOfSkip false gives false; every other
        // combination gives true.
        return !this.isSkippable || this.rewardedInsteadOfSkip;
    }

    @Override
    public final void observeViewModel() {
        // The base observers are registered first; the three below are tied to the view lifecycle,
        // so they stop when the view is destroyed.
        super.observeViewModel();
        MutableLiveData<Boolean> rewardedOffer = viewModel().isRewardedOffer;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        rewardedOffer.observe(viewLifecycleOwner, new StateObserver(1, new
    FragmentLiveDataObserver(this, 0)));
        MutableLiveData<Boolean> closeRequest = viewModel().closeRequest;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        closeRequest.observe(viewLifecycleOwner2, new StateObserver(1, new
    FragmentLiveDataObserver(this, 1)));
        MutableLiveData<Boolean> adEvents = viewModel().adEvents;
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        adEvents.observe(viewLifecycleOwner3, new StateObserver(1, new
    AdjustEventTracker()));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Boolean valueOf;
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            valueOf = Boolean.valueOf(arguments.getBoolean("rewardedInsteadOfSkip"));
        } else {
            valueOf = null;
        }
        // Missing arguments give null and a missing key gives false, so both leave the flag off.
        if (Boolean.TRUE.equals(valueOf)) {
            this.rewardedInsteadOfSkip = true;
            FragmentViewModel viewModel = viewModel();
            viewModel.isRewardedOffer2.setValue(Boolean.TRUE);
            viewModel.
    toast.setValue(new ToastMessage(R.string.rewarded_toast));
        }
    }
}
