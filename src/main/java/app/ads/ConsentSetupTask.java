/*
 * Builds a fresh instance from the same application and action for each run. invoke starts it with
 * Unit, and invokeSuspend then runs straight through without ever suspending.
 */
package app.ads;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.google.android.gms.ads.MobileAds;
import com.quarenex.bebasewithads.BEBaseApplicationWithAds;

/**
 * Sets the ads up once consent is settled, off the main thread: starts the ad SDKs (Google Mobile
 * Ads, Pangle) and creates the AppOpenManager, then AdsShutdownCoroutine loads the ads and runs
 * the action on the main thread.
 */
public final class ConsentSetupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BEBaseApplicationWithAds ads;
    public final Runnable action;

    public ConsentSetupTask(BEBaseApplicationWithAds ads, Runnable action, Continuation continuation) {
        super(2, continuation);
        this.ads = ads;
        this.action = action;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The coroutine machinery needs a separate state object for each run, so each start gets a
        // new copy carrying the same two references.
        return new ConsentSetupTask(this.ads, this.action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConsentSetupTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure. No suspension point follows, so the steps below
        // always complete in this single call.
        ResultKt.throwOnFailure(obj);
        MobileAds.initialize(this.ads, new AdMobInitListener());
        PAGSdk.init(this.ads, new PangleInitCallback());
        // Assigned before the launch below, so the manager is already in place when the
        // main-thread coroutine starts.
        this.ads.adManager = new AppOpenManager(this.ads);
        // The new scope is not a child of this coroutine, so this task returns without waiting for
        // it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new AdsShutdownCoroutine(this.ads, this.action, null));
        return Unit.INSTANCE;
    }
}
