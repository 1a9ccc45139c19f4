package shared;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import config.BEBaseApplication;
import navigation.PermissionChecker;
import premium.AdFreeStatus;

/** What the activity's screens share (welcome, options, more apps). */
public class SharedViewModel extends ViewModel {

    /** Whether the app is ad-free (paid or premium): the welcome then shows its paid-version note. */
    public final MutableLiveData<Boolean> state =
            new MutableLiveData<>(AdFreeStatus.isAdFree(BEBaseApplication.instance));

    /** Whether deleting the account is offered: only to a signed-in user. */
    public final MutableLiveData<Boolean> deleteAccountAvailable =
            new MutableLiveData<>(PermissionChecker.isSignedIn(BEBaseApplication.instance));
}
