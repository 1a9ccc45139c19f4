/*
 * Hosts the app's fragments and drives startup. onCreate calls setupConsentAndAds, which first
 * runs setupActivity to pick the launch screen and then requests ad consent unless a purchase
 * exists. Several helpers call the matching super method themselves: super.onCreate in
 * setupActivity, super.onDestroy in releaseResources and super.onResume in resumeActivity. Each
 * helper must therefore run only from its override. onStart either resets focus while a welcome,
 * content or sign-in prompt fragment is showing, or in portrait queues a delayed action on the
 * single-thread scheduler, which releaseResources shuts down.
 */
package com.quarenex.interval;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.quarenex.bebase.fragments.WelcomeFragment;
import com.quarenex.bebasewithads.BEBaseApplicationWithAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.ads.BannerVisibilityCoroutine;
import app.ads.RewardedOfferFragment;

import callbacks.SharedCallbacks;

import consent.ConsentErrorListener;
import consent.ConsentUpdateListener;

import content.ContentFragment;

import core.AppConfig;
import core.PurchaseController;
import core.SubscriptionManager;

import app.moreapps.MoreAppsUtils;

import logging.Logger;

import logs.LogWriter;

import main.FragmentMatcher;
import main.MainCallbacks;
import main.MainStateObserver;
import main.MainViewModel;

import navigation.PermissionChecker;

import posting.PostedAction;

import purchase.PurchaseUtils;

import screens.HomeFragment;
import screens.SignInPromptDialog;

import speech.Speaker;

import tasks.ScheduledAction;

import ui.MainBackPressedCallback;
import ui.MainFragmentFactory;

import util.Utils;

import app.workout.WorkoutTimerFragment;
import app.workout.WorkoutUtils;

public class MainActivity extends AppCompatActivity {

    /**
     * Set true in onStop and false again in resumeActivity.
     */
    public boolean isStopped;

    public MainBackPressedCallback backPressedCallback;

    public ViewGroup contentContainer;
    public ScheduledExecutorService scheduler;
    /**
     * Recorded in onStart's portrait path just before a delayed action is queued.
     */
    public long lastStartTime;

    public ConsentInformation consentInformation;
    /**
     * Holds whether contentContainer was visible when resetFocusState last ran, captured before
     * the banner is hidden.
     */
    public boolean wasRootVisible;

    public MainActivity() {
        // One thread, so queued actions run one after another. releaseResources shuts it down and
        // nulls it, after which onStart cannot schedule.
        scheduler = Executors.newSingleThreadScheduledExecutor();
        isStopped = false;
        lastStartTime = 0;
        wasRootVisible = true;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // The keyboard is dismissed only while a fragment tagged "create fragment tag" is
        // attached.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("create fragment tag");
        if (fragment != null) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                if (v instanceof EditText) {
                    Rect outRect = new Rect();
                    v.getGlobalVisibleRect(outRect);
                    // Tapping outside the focused field hides the keyboard
                    if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                        v.clearFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            }
        }
        // The event is always passed on, so the tap still reaches whatever view lies under it.
        return super.dispatchTouchEvent(event);
    }

    public final void resetFocusState() {
        Window window = getWindow();
        if (window != null) {
            View focusedView = window.getCurrentFocus();
            if (focusedView != null) {
                focusedView.clearFocus();
            }
        }
        wasRootVisible = contentContainer != null && contentContainer.getVisibility() == View.VISIBLE;
        // The banner change runs in a coroutine on the main dispatcher, not synchronously here.
        updateBannerVisibility(false);
    }

    public final void setupActivity(Bundle savedInstanceState) {
        // The factory and night mode are set before super.onCreate, so fragments restored during
        // that call are built by MainFragmentFactory.
        getSupportFragmentManager().setFragmentFactory(new MainFragmentFactory());
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        MainViewModel viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        viewModel.bannerVisible.observe(this, new MainStateObserver(this, viewModel));

        Context context = this;
        // With settings mode 0, a callback joins the global AppConfig.listeners, which
        // releaseResources clears. Otherwise a SubscriptionManager singleton is created and
        // refreshed, but only if none exists yet.
        boolean buyWithTimesLimit = PurchaseController.instance.settings.get().mode == 0;
        if (buyWithTimesLimit) {
            MainCallbacks c = new MainCallbacks(this, 2);
            AppConfig.listeners.add(c);
        } else {
            if(SubscriptionManager.instance == null) {
                SubscriptionManager.instance = new SubscriptionManager(this);
                SubscriptionManager.instance.refresh(context);
            }
        }

        WorkoutUtils.analytics = FirebaseAnalytics.getInstance(this);

        // Download the apps list unless a current copy is already stored
        if (!MoreAppsUtils.isReady(this)) {
            MainCallbacks callback = new MainCallbacks(this, 3);
            URL appsURL = null;
            try {
                // Falls back to the fixed URL when AppConfig.appsUrl is null. A malformed URL is
                // logged and leaves appsURL null, so the download is skipped.
                appsURL = new URL(AppConfig.appsUrl != null ? AppConfig.appsUrl : "https://cdn.example/apps.json");
            } catch (Exception e) {
                LogWriter.error();
            }
            if (appsURL != null) {
                MoreAppsUtils.downloadFile(appsURL,
                        new File(getFilesDir(), "be-apps.json"),
                        callback, false, null);
            }
        }

        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new SharedCallbacks(14));

        Intent intent = getIntent();
        if (intent != null) {
            // A "url" extra in the launching intent is handed to PermissionChecker to open.
            String url = intent.getStringExtra("url");
            if (url != null) {
                PermissionChecker.openUrl(this, url);
            }
        }

        // The launch screen is chosen only on a fresh start. On recreation the fragment manager
        // restores the previous fragments.
        if (savedInstanceState == null) {
            PurchaseController purchaseController = PurchaseController.instance;
            // The flag is read and then cleared, so later creations in the same process go
            // straight to HomeFragment.
            boolean showLaunchFlow = purchaseController.showLaunchFlow;
            purchaseController.showLaunchFlow = false;
            if (!showLaunchFlow) {
                PermissionChecker.showFragmentClass(getSupportFragmentManager(), HomeFragment.class, false);
                return;
            } else {
                boolean welcomeShown = false;
                if (AppConfig.signInEnabled) {
                    SharedPreferences prefs = getPreferences(Context.MODE_PRIVATE);
                    // Defaults to true and is written false on the first read. The welcome screen
                    // therefore shows on the first run even when signed in, and afterwards only
                    // when not signed in.
                    boolean firstWelcome
                            = prefs.getBoolean("first welcome", true);
                    if (firstWelcome) {
                        prefs.edit().putBoolean("first welcome", false).apply();
                    }
                    if (firstWelcome || !PermissionChecker.isSignedIn(this)) {
                        PermissionChecker.showFragmentClass(getSupportFragmentManager(), WelcomeFragment.class, false);
                        // Stores the time at which a launch screen other than HomeFragment was
                        // shown.
                        getPreferences(Context.MODE_PRIVATE).edit().putLong("lastDefaultTime", System.currentTimeMillis()).apply();
                        welcomeShown = true;
                    }
                }

                if (!welcomeShown) {
                    // A purchase or a disabled paywall goes straight to HomeFragment. Otherwise
                    // RewardedOfferFragment is shown with closeMode and rewardedInsteadOfSkip both
                    // false and no onSkip handler.
                    if (PurchaseUtils.isPurchased(this)
                            || AppConfig.paywallDisabled) {
                        PermissionChecker.showFragmentClass(getSupportFragmentManager(), HomeFragment.class, false);
                    } else {
                        FragmentManager supportFragmentManager = getSupportFragmentManager();
                        boolean closeMode = false;

                        Bundle args = new Bundle();
                        args.putBoolean("closeMode", closeMode);
                        args.putBoolean("rewardedInsteadOfSkip", false);
                        RewardedOfferFragment df = new RewardedOfferFragment();
                        df.setArguments(args);

                        df.onSkip = null;
                        PermissionChecker.showFragment(supportFragmentManager, df, false);
                        getPreferences(Context.MODE_PRIVATE).edit().putLong("lastDefaultTime", System.currentTimeMillis()).apply();
                    }
                }
            }
        }

        // Any exception from logFirstLaunch is swallowed so it cannot abort activity creation.
        try {
            logFirstLaunch();
        } catch (Exception ignored) {
        }
    }

    public final void setupConsentAndAds(Bundle savedInstanceState) {
        // Runs first because it calls super.onCreate and setContentView, which findViewById on
        // contentContainer below depends on.
        setupActivity(savedInstanceState);
        // Purchased users skip the consent request entirely and only get a debug log.
        if (PurchaseUtils.isPurchased(getApplicationContext())) {
            Object[] purchased = {};
            LogWriter.debug(purchased);
        } else {
            ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                    .build();
            consentInformation = UserMessagingPlatform.getConsentInformation(getApplicationContext());
            Logger.INSTANCE.begin();
            LogWriter.debug();
            // Weak references keep the consent listeners from holding the activity and application
            // alive after they are gone.
            WeakReference<AppCompatActivity> mainRef = new WeakReference<>(this);
            WeakReference<BEBaseApplicationWithAds> appRef = new WeakReference<>(Utils.getAdsApplication());
            consentInformation.requestConsentInfoUpdate(
                    this,
                    params,
                    new ConsentUpdateListener(mainRef, appRef, this, 10),
                    new ConsentErrorListener(16, mainRef, appRef)
            );
        }

        contentContainer = findViewById(R.id.contentContainer);
        if (contentContainer != null) {
            ViewCompat.setOnApplyWindowInsetsListener(contentContainer, new SharedCallbacks(19));
        }
    }

    /**
     * Clearing AppConfig.listeners drops callbacks that hold this activity. shutdownNow interrupts
     * any queued or running delayed action before the scheduler is nulled.
     */
    public final void releaseResources() {
        AppConfig.listeners.clear();
        scheduler.shutdownNow();
        scheduler = null;
        super.onDestroy();
    }

    public final void resumeActivity() {
        super.onResume();
        isStopped = false;
    }

    /**
     * FIRST_LAUNCH defaults to true and is written false on every call, so the receiver count is
     * logged at most once. With 3 matching receivers, APP_COUNT_MORE_THAN_ONE is logged with count
     * "3". Zero receivers also takes that branch, with count "0".
     */
    public final void logFirstLaunch() {
        SharedPreferences prefs = getPreferences(Context.MODE_PRIVATE);
        boolean isFirstLaunch = prefs.getBoolean("FIRST_LAUNCH", true);
        if (isFirstLaunch) {
            // Counts the installed apps that answer the upgrade-check broadcast
            Intent intent = new Intent("com.quarenex.checkupgrade");
            PackageManager manager = getPackageManager();
            List<ResolveInfo> receivers = manager.queryBroadcastReceivers(intent, 0);
            if (receivers.size() == 1) {
                WorkoutUtils.logEvent("APP_COUNT_ONLY_ONE", null);
            } else {
                WorkoutUtils.logEvent("APP_COUNT_MORE_THAN_ONE", "count", String.valueOf(receivers.size()));
            }
        }
        prefs.edit().putBoolean("FIRST_LAUNCH", false).apply();
    }

    /**
     * Each call makes a fresh CoroutineScope on the main dispatcher, so the launched job is not
     * tied to the activity's lifecycle.
     */
    public final void updateBannerVisibility(boolean visible) {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BannerVisibilityCoroutine(this, visible, null));
    }

    /**
     * Shows the sign-in or benefits prompt only after a chain of guards passes. The guards are: no
     * ad in the last 1000 ms, no WorkoutTimerFragment attached, no fragment matched by
     * FragmentMatcher(1), no RewardedOfferFragment, and no fragment matched by FragmentMatcher(0).
     * For example, an ad shown 500 ms ago makes it return at once.
     */
    public final void maybeShowSignInDialog() {
        if (System.currentTimeMillis() - BEBaseApplicationWithAds.lastAdTime <= 1000) {
            LogWriter.debug();
            return;
        }
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        boolean hasWorkoutFragment = false;
        for (Fragment f : fragments) {
            if (f instanceof WorkoutTimerFragment) {
                hasWorkoutFragment = true;
                break;
            }
        }
        if (hasWorkoutFragment) {
            LogWriter.debug();
            return;
        }
        // If any fragment matches here, control skips the rest of the checks and only logs at the
        // end.
        boolean hasMatchingFragment = getSupportFragmentManager().getFragments().stream().anyMatch(new FragmentMatcher(1));
        if (!hasMatchingFragment) {
            boolean hasRewardedOffer = false;
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof RewardedOfferFragment) {
                    hasRewardedOffer = true;
                    break;
                }
            }
            if (hasRewardedOffer) {
                LogWriter.debug();
                return;
            } else {
                if (getSupportFragmentManager().getFragments().stream().anyMatch(new FragmentMatcher(0))) {
                    LogWriter.debug();
                    return;
                } else {
                    // hasSignIn is true when sign-in is enabled and the user is not signed in.
                    // hasBenefits is true when nothing is purchased and the paywall is on. Either
                    // one is enough to show the dialog, and both flags are passed to it.
                    boolean hasSignIn = AppConfig.signInEnabled && !PermissionChecker.isSignedIn(this);
                    boolean hasBenefits = !PurchaseUtils.isPurchased(this) && !AppConfig.paywallDisabled;
                    if (hasSignIn || hasBenefits) {
                        LogWriter.debug(hasSignIn, hasBenefits);
                        View rootView = getWindow().getDecorView();
                        InputMethodManager imm = (InputMethodManager) rootView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        // The keyboard is hidden before the dialog opens.
                        imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
                        SignInPromptDialog dialog = new SignInPromptDialog();
                        Bundle args = new Bundle();
                        args.putBoolean("signIn", hasSignIn);
                        args.putBoolean("benefits", hasBenefits);
                        dialog.setArguments(args);
                        dialog.callback = new MainCallbacks(this, 1);
                        // Posting to the decor view defers showing the dialog until the UI thread
                        // finishes its current work.
                        getWindow().getDecorView().post(new PostedAction(5, this, dialog));
                    }
                    return;
                }
            }
        }
        LogWriter.debug();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1121 with RESULT_OK is handled. Every other result is ignored.
        if (requestCode != 1121 || resultCode != RESULT_OK) {
            return;
        }
        try {
            // A missing extra yields 0. A null data intent or an unset
            // SubscriptionManager.instance throws, and the catch swallows it.
            long expireDate = data.getLongExtra("ExpireDate", 0);
            Log.d("dev", "got result:" + expireDate);
            SubscriptionManager.instance.setExpireDate(expireDate);
        } catch (Exception e) {

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setupConsentAndAds(savedInstanceState);
        Speaker instance = Speaker.instance;
        // Speaker.instance serves as the TextToSpeech init listener. The engine it creates is shut
        // down in onDestroy.
        instance.tts = new TextToSpeech(this, instance);
        // Registered with this activity as the lifecycle owner, so the dispatcher consults the
        // callback only while the activity is started.
        backPressedCallback = new MainBackPressedCallback(this, this);
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    public final void onDestroy() {
        releaseResources();
        // Runs after releaseResources, which has already called super.onDestroy.
        Speaker.instance.tts.shutdown();
    }

    @Override
    public final void onResume() {
        resumeActivity();
        if (backPressedCallback != null) {
            // Re-enabled on every resume, since other code may have disabled it.
            backPressedCallback.setEnabled(true);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (SubscriptionManager.instance != null) {
            // The instance exists only when setupActivity created it, that is when the purchase
            // settings mode is not 0.
            SubscriptionManager.instance.refresh(this);
        }

        if (getSupportFragmentManager().findFragmentByTag("WelcomeFragment") != null ||
                getSupportFragmentManager().findFragmentByTag(ContentFragment.class.getSimpleName()) != null ||
                getSupportFragmentManager().findFragmentByTag(SignInPromptDialog.class.getSimpleName()) != null) {
            resetFocusState();
        } else {
            // Delayed actions are queued only in portrait. Each such onStart queues a new one
            // without cancelling earlier ones.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                int delaySeconds = AppConfig.dialogDelaySeconds;
                lastStartTime = System.currentTimeMillis();
                WeakReference<AppCompatActivity> activityRef =
                        new WeakReference<>(this);

                // A positive delay, for example 5, runs ScheduledAction 5 seconds later. Zero or
                // less submits MainCallbacks code 0 at once, on the scheduler thread rather than
                // the UI thread.
                if (delaySeconds > 0) {
                    scheduler.schedule(
                            new ScheduledAction(
                                    activityRef,
                                    delaySeconds,
                                    6
                            ),
                            delaySeconds,
                            TimeUnit.SECONDS);
                } else {
                    scheduler.submit(new MainCallbacks(this, 0));
                }
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Lets other code tell that the activity is no longer visible.
        isStopped = true;
    }
}
