/*
 * Coroutine body that sets the visibility of MainActivity's contentContainer view. The view is
 * shown only when visibility was requested, ads are on, and no PreviewFragment or ContentFragment
 * is in the activity's fragment manager; every other case hides it. It never suspends, so one
 * invokeSuspend call does all the work.
 */
package app.ads;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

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

public final class BannerVisibilityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final boolean visible;

    public BannerVisibilityCoroutine(MainActivity activity, boolean visible, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the target activity and requested state into a new instance bound to the given
        // continuation.
        return new BannerVisibilityCoroutine(this.activity, this.visible, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        BannerVisibilityCoroutine bannerVisibilityCoroutine = (BannerVisibilityCoroutine) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        bannerVisibilityCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean fullScreenShown;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MainActivity mainActivity = this.activity;
        // With no contentContainer the coroutine changes nothing and just returns Unit.
        View view = mainActivity.contentContainer;
        if (view != null) {
            // Starts as GONE, so a request to hide, or ads being off, falls through to hiding the
            // view.
            int visibility = View.GONE;
            if (this.visible) {
                if (AppHolder.getInstance().shouldShowAds()) {
                    // getFragments lists only fragments added to the activity's own manager, not
                    // their child fragments, so a preview nested inside another fragment is not
                    // seen.
                    List list = mainActivity.getSupportFragmentManager().getFragments();
                    Intrinsics.checkNotNullExpressionValue(list, "getFragments(...)");
                    Iterable iterable = list;
                    fullScreenShown = false;
                    // With an empty fragment list the scan is skipped and fullScreenShown stays false,
                    // so the banner shows.
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            Fragment fragment = (Fragment) it.next();
                            // RewardedOfferFragment extends ContentFragment, so the rewarded offer
                            // screen also hides the banner. Example: an unrelated fragment plus a
                            // ContentFragment, with visible true, gives GONE.
                            if ((fragment instanceof PreviewFragment) || (fragment instanceof ContentFragment)) {
                                fullScreenShown = true;
                                break;
                            }
                        }
                    }
                    // Hidden while a preview or content screen is open.
                    visibility = fullScreenShown ? View.GONE : View.VISIBLE;
                }
            }
            view.setVisibility(visibility);
        }
        return Unit.INSTANCE;
    }
}
