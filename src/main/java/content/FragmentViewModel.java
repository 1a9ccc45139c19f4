package content;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import util.ToastMessage;

/** The paywall's state, kept across its view's re-creation. */
public class FragmentViewModel extends ViewModel {

    /** Set true to show the rewarded ad now (RewardedOfferFragment resets it once acted on). */
    public final MutableLiveData<Boolean> isRewardedOffer = new MutableLiveData<>();

    /** Whether skipping goes through the rewarded ad first. */
    public final MutableLiveData<Boolean> isRewardedOffer2 = new MutableLiveData<>(Boolean.FALSE);

    /** Set true to close the screen (RewardedOfferFragment removes itself). */
    public final MutableLiveData<Boolean> closeRequest = new MutableLiveData<>();

    /** True once the paywall has been shown, for the ad tracker. */
    public final MutableLiveData<Boolean> adEvents = new MutableLiveData<>();

    /** A message for the fragment to show as a toast. */
    public final MutableLiveData<ToastMessage> toast = new MutableLiveData<>();

    /** True once billing has answered, so the answer's views fade in. */
    public final MutableLiveData<Boolean> fadeInRequested = new MutableLiveData<>(Boolean.FALSE);

    /** Whether billing offers anything: the list and bottom view show, else the empty view. */
    public final MutableLiveData<Boolean> hasOffers = new MutableLiveData<>();
}
