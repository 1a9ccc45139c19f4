package app.ads;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;

import com.quarenex.bebasewithads.BEBaseApplicationWithAds;

/**
 * Waits until consent has been checked (ConsentRunnable), then enables the banner on the main
 * thread through EnableMainActivityCoroutine. Launched in the fragment view's lifecycle scope, so
 * it stops when the view goes.
 */
public final class ConsentCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BEBaseApplicationWithAds ads;
    public final AdsBaseFragment fragment;
    /** 0 while waiting for consent, 1 once the banner is being enabled. */
    public int label;

    public ConsentCheckCoroutine(BEBaseApplicationWithAds ads, AdsBaseFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.ads = ads;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConsentCheckCoroutine(this.ads, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConsentCheckCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (this.label == 0) {
            // Each delay resumes here, checking again.
            while (!this.ads.isConsentChecked) {
                if (DelayKt.delay(100L, this) == suspended) {
                    return suspended;
                }
            }
            this.label = 1;
            if (BuildersKt.withContext(Dispatchers.getMain(), new EnableMainActivityCoroutine(this.fragment, null), this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
