package app.ads;

import W4.v_2;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.quarenex.bebasewithads.BEBaseApplicationWithAds;
import com.quarenex.interval.MainActivity;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.AppHolder;
import content.ContentFragment;
import fragments.PreviewFragment;

/**
 * Sets contentContainer visibility: VISIBLE (0) only when visible is requested, ads are shown, and
 * no PreviewFragment or ContentFragment is attached. Every other case gives GONE (8).
 */
public final class BannerVisibilityCoroutine extends D4.j implements K4.p_2 {
    public final MainActivity activity;
    public final boolean visible;

    public BannerVisibilityCoroutine(MainActivity mainActivity, boolean z, B4.d_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.visible = z;
    }

    @Override
    public final B4.d_2 h(B4.d_2 continuation, Object obj) {
        return new BannerVisibilityCoroutine(this.activity, this.visible, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v_2 scope = (v_2) obj;
        BannerVisibilityCoroutine bannerVisibilityCoroutine = (BannerVisibilityCoroutine) h((B4.d_2) obj2, scope);
        y4.w_2 unit = y4.w_2.a;
        bannerVisibilityCoroutine.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        boolean z;
        C4.a_2 suspended = C4.a_2.COROUTINE_SUSPENDED;
        y5.l_2.v0(obj);
        MainActivity mainActivity = this.activity;
        View view = mainActivity.contentContainer;
        // Nothing happens before the container view exists.
        if (view != null) {
            // GONE is the default, so every path that does not prove the banner should show hides
            // it.
            int visibility = 8;
            if (this.visible) {
                int flag = BEBaseApplicationWithAds.DEFAULT_FLAG;
                if (AppHolder.getInstance().shouldShowAds()) {
                    List list = mainActivity.getSupportFragmentManager().c.f();
                    L4.i_2.d(list, "getFragments(...)");
                    Iterable iterable = (Iterable) list;
                    z = false;
                    // With an empty fragment list the scan is skipped and z stays false, so the
                    // banner shows.
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            Fragment fragment = (Fragment) it.next();
                            // Subclasses match too. RewardedOfferFragment extends ContentFragment,
                            // so it also hides the banner.
                            if ((fragment instanceof PreviewFragment) || (fragment instanceof ContentFragment)) {
                                z = true;
                                break;
                            }
                        }
                    }
                    // Hidden while a preview or content screen is open.
                    visibility = z ? 8 : 0;
                }
            }
            view.setVisibility(visibility);
        }
        return y4.w_2.a;
    }
}
