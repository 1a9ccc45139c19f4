package app.ads;

import W4.v_2;

import androidx.fragment.app.N_2;

import com.quarenex.interval.MainActivity;

/**
 * Calls launchBackgroundWork(true) on the host activity. It does nothing when the host is not a
 * MainActivity.
 */
public final class EnableMainActivityCoroutine extends D4.j implements K4.p_2 {
    public final AdsBaseFragment fragment;

    public EnableMainActivityCoroutine(AdsBaseFragment adsBaseFragment, B4.d_2 continuation) {
        super(2, continuation);
        this.fragment = adsBaseFragment;
    }

    @Override
    public final B4.d_2 h(B4.d_2 continuation, Object obj) {
        return new EnableMainActivityCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v_2 scope = (v_2) obj;
        EnableMainActivityCoroutine enableMainActivityCoroutine = (EnableMainActivityCoroutine) h((B4.d_2) obj2, scope);
        y4.w_2 unit = y4.w_2.a;
        enableMainActivityCoroutine.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        C4.a_2 suspended = C4.a_2.COROUTINE_SUSPENDED;
        y5.l_2.v0(obj);
        // requireActivity throws if the fragment is no longer attached when this body runs.
        N_2 requireActivity = this.fragment.requireActivity();
        MainActivity mainActivity = requireActivity instanceof MainActivity ? (MainActivity) requireActivity : null;
        if (mainActivity != null) {
            mainActivity.launchBackgroundWork(true);
        }
        return y4.w_2.a;
    }
}
