/*
 * Base fragment that drives MainActivity's banner from the fragment lifecycle. On start nothing
 * happens while ads are off; with consent already checked the banner is shown at once, otherwise
 * ConsentCheckCoroutine runs on the default dispatcher in the view lifecycle scope. On stop the
 * banner is hidden whatever the ad state.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.quarenex.bebasewithads.BEBaseApplicationWithAds;
import com.quarenex.interval.MainActivity;

import app.AppHolder;
import fragments.BaseFragment;

/**
 * Lets MainActivity show its banner at start and hides it at stop.
 */
public abstract class AdsBaseFragment extends BaseFragment {
    @Override
    public final void onStart() {
        MainActivity mainActivity;
        super.onStart();
        BEBaseApplicationWithAds ads = AppHolder.getInstance();
        if (!ads.shouldShowAds()) {
            return;
        }
        if (ads.isConsentChecked) {
            FragmentActivity requireActivity = requireActivity();
            // Hosts other than MainActivity have no banner to update, so the cast result is null
            // and the method just returns.
            if (requireActivity instanceof MainActivity) {
                mainActivity = (MainActivity) requireActivity;
            } else {
                mainActivity = null;
            }
            if (mainActivity != null) {
                mainActivity.updateBannerVisibility(true);
                return;
            }
            return;
        }
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // Tied to the view lifecycle scope, so the consent check is cancelled if the fragment's
        // view is destroyed first.
        Job job = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new ConsentCheckCoroutine(ads, this, null));
        job.start();
    }

    @Override
    public final void onStop() {
        MainActivity mainActivity;
        super.onStop();
        // Unlike onStart, no shouldShowAds or consent check is made, so the banner is turned off
        // even when ads were never enabled.
        FragmentActivity requireActivity = requireActivity();
        if (requireActivity instanceof MainActivity) {
            mainActivity = (MainActivity) requireActivity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            mainActivity.updateBannerVisibility(false);
        }
    }
}
