/*
 * Coroutine body launched for an AdsBaseFragment that turns on its host's banner once, without
 * suspending.
 */
package app.ads;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import androidx.fragment.app.FragmentActivity;

import com.quarenex.interval.MainActivity;

/**
 * Calls updateBannerVisibility(true) on the host activity. It does nothing when the host is not a
 * MainActivity.
 */
public final class EnableMainActivityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The fragment is held strongly until the coroutine finishes, and its activity is looked up
     * only when the body runs, not at construction.
     */
    public final AdsBaseFragment fragment;

    public EnableMainActivityCoroutine(AdsBaseFragment adsBaseFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = adsBaseFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Returns a new instance for the same fragment bound to the given continuation; the
        // receiver scope is not used.
        return new EnableMainActivityCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        EnableMainActivityCoroutine enableMainActivityCoroutine = (EnableMainActivityCoroutine) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body's result is dropped and Unit returned, which holds since the body never
        // suspends.
        enableMainActivityCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the body runs.
        FragmentActivity requireActivity = this.fragment.requireActivity();
        MainActivity mainActivity = requireActivity instanceof MainActivity ? (MainActivity) requireActivity : null;
        if (mainActivity != null) {
            mainActivity.updateBannerVisibility(true);
        }
        return Unit.INSTANCE;
    }
}
