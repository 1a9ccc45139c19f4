/*
 * Coroutine body that starts the app's ad loads: interstitial and rewarded requests, app-open
 * manager registration and load, then the optional runnable. It never suspends, so one
 * invokeSuspend call does all the work.
 */
package app.ads;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.quarenex.bebasewithads.BEBaseApplicationWithAds;

import app.AppHolder;

public final class AdsShutdownCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BEBaseApplicationWithAds ads;
    public final Runnable runnable;

    public AdsShutdownCoroutine(BEBaseApplicationWithAds ads, Runnable runnable, Continuation continuation) {
        super(2, continuation);
        this.ads = ads;
        this.runnable = runnable;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdsShutdownCoroutine(this.ads, this.runnable, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        AdsShutdownCoroutine adsShutdownCoroutine = (AdsShutdownCoroutine) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        adsShutdownCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.ads.loadInterstitialAd();
        this.ads.loadRewardedAd();
        AppOpenManager appOpenManager = this.ads.adManager;
        if (appOpenManager != null) {
            // Registering lets AppOpenManager.onStart run each time the app comes to the
            // foreground, possibly right away if the process is already started.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenManager);
        }
        AppOpenManager appOpenManager2 = this.ads.adManager;
        if (appOpenManager2 != null) {
            // If onStart has already begun a load, the manager's isLoading flag makes this call
            // return without a second request.
            appOpenManager2.loadAd(AppHolder.getInstance());
        }
        Runnable runnable = this.runnable;
        if (runnable != null) {
            // Runs once the loads are only requested; the ads arrive later through their load
            // callbacks.
            runnable.run();
        }
        return Unit.INSTANCE;
    }
}
