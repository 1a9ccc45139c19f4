package app.ads;

import W4.D_2;
import W4.c0_2;
import W4.w_2;

import androidx.fragment.app.N_2;
import androidx.lifecycle.S_2;
import androidx.lifecycle.v_2;

import com.quarenex.bebasewithads.BEBaseApplicationWithAds;
import com.quarenex.interval.MainActivity;

import app.AppHolder;
import fragments.BaseFragment;

/**
 * Enables MainActivity background work at start and disables it at stop.
 */
public abstract class AdsBaseFragment extends BaseFragment {
    @Override
    public final void onStart() {
        MainActivity mainActivity;
        super.onStart();
        int flag = BEBaseApplicationWithAds.DEFAULT_FLAG;
        BEBaseApplicationWithAds bEBaseApplicationWithAds = AppHolder.getInstance();
        // With ads off, onStart never enables background work, yet onStop still disables it.
        if (!bEBaseApplicationWithAds.shouldShowAds()) {
            return;
        }
        // Once consent has been checked, work is enabled directly. Otherwise ConsentCheckCoroutine
        // runs first, launched against the view lifecycle owner.
        if (bEBaseApplicationWithAds.isConsentChecked) {
            N_2 requireActivity = requireActivity();
            if (requireActivity instanceof MainActivity) {
                mainActivity = (MainActivity) requireActivity;
            } else {
                mainActivity = null;
            }
            if (mainActivity != null) {
                mainActivity.launchBackgroundWork(true);
                return;
            }
            return;
        }
        v_2 viewLifecycleOwner = getViewLifecycleOwner();
        L4.i_2.d(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        c0_2 job = w_2.l(S_2.e(viewLifecycleOwner), D_2.a, new ConsentCheckCoroutine(bEBaseApplicationWithAds, this, null), 2);
        int state;
        do {
            state = job.L(job.z());
        } while (state != 0 && state != 1);
    }

    @Override
    public final void onStop() {
        MainActivity mainActivity;
        super.onStop();
        N_2 requireActivity = requireActivity();
        if (requireActivity instanceof MainActivity) {
            mainActivity = (MainActivity) requireActivity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            mainActivity.launchBackgroundWork(false);
        }
    }
}
