/*
 * Robolectric tests of MainActivity's start: which fragment it opens, when the sign-in prompt may
 * appear, how the apps list and its images are downloaded and marked, and how an upgrade result is
 * stored. Static settings and timestamps outlive each activity, so reset sets them all again and
 * points AppConfig.appsUrl at a temporary local JSON file. Helpers look up the fragment in the
 * main container, the prompt by tag and the "MoreAppsUtils" preferences. Before asserting on files
 * or marks, tests wait for MoreAppsUtils.executor to finish its background downloads.
 */
package com.quarenex.interval;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.quarenex.bebasewithads.BEBaseApplicationWithAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.ads.RewardedOfferFragment;
import app.moreapps.MoreAppsUtils;
import app.workout.WorkoutListFragment;
import app.workout.WorkoutTimerFragment;
import core.AppConfig;
import core.PurchaseController;
import core.SubscriptionManager;
import model.Workout;
import purchase.PurchaseUtils;
import screens.SignInPromptDialog;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * The temporary file serves as the apps list; tests rewrite or delete it to change what a
     * download returns.
     */
    private File appsSource;

    @Before
    public void reset() throws Exception {
        // The apps list comes from a local file, never from the network
        appsSource = File.createTempFile("apps", ".json");
        // An empty JSON array: a list that downloads successfully with no entries.
        Files.write(appsSource.toPath(), "[]".getBytes());
        // A file URI, so the download reads from disk.
        AppConfig.appsUrl = appsSource.toURI().toString();
        // A long delay, so the prompt does not turn up during other tests; the prompt test lowers
        // it to one second.
        AppConfig.dialogDelaySeconds = 30;
        PurchaseController.instance.showLaunchFlow = false;
        AppConfig.signInEnabled = false;
        // Cleared so no instance survives from an earlier test.
        SubscriptionManager.instance = null;
        // Zero stands for no ad shown recently.
        BEBaseApplicationWithAds.lastAdTime = 0;
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs tasks the start posted to the main looper.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static Fragment screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.activity_main_fragment_container);
    }

    private static Fragment prompt(MainActivity activity) {
        // Null whenever no prompt has been added under this tag.
        return activity.getSupportFragmentManager().findFragmentByTag("SignInPromptDialog");
    }

    @Test
    public void opensHomeOrThroughTheLaunchFlowThePaywall() {
        assertTrue(screen(start()) instanceof WorkoutListFragment);

        PurchaseController.instance.showLaunchFlow = true;
        // With the flag set, the start opens RewardedOfferFragment and is expected to clear the
        // flag.
        assertTrue(screen(start()) instanceof RewardedOfferFragment);
        assertFalse(PurchaseController.instance.showLaunchFlow);
    }

    @Test
    public void signInPromptShowsAfterTheDelayUnlessATimerOrARecentAdBlocksIt() throws Exception {
        AppConfig.dialogDelaySeconds = 1;
        MainActivity activity = start();
        // The prompt comes from the activity's scheduler in real time, so the loop sleeps 10 ms
        // and idles the looper up to 200 times, about two seconds, until it appears.
        for (int i = 0; i < 200 && prompt(activity) == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        SignInPromptDialog shown = (SignInPromptDialog) prompt(activity);
        assertNotNull(shown);
        // The prompt is expected in its benefits form, not its sign-in form.
        assertTrue(shown.requireArguments().getBoolean("benefits"));
        assertFalse(shown.requireArguments().getBoolean("signIn"));

        AppConfig.dialogDelaySeconds = 30;
        activity = start();
        // An ad shown just now is expected to keep a direct call from showing the prompt.
        BEBaseApplicationWithAds.lastAdTime = System.currentTimeMillis();
        activity.maybeShowSignInDialog();
        shadowOf(getMainLooper()).idle();
        assertNull(prompt(activity));

        BEBaseApplicationWithAds.lastAdTime = 0;
        WorkoutTimerFragment timer = new WorkoutTimerFragment();
        Bundle args = new Bundle();
        args.putSerializable("workout", new Workout("Timer", 30, 10, 1, 1, 0, 0, 0));
        timer.setArguments(args);
        // A WorkoutTimerFragment in the play container is expected to block the prompt too.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.play_fragment_container, timer, "play fragment tag").commitNow();
        activity.maybeShowSignInDialog();
        shadowOf(getMainLooper()).idle();
        assertNull(prompt(activity));

        // A rotation destroys the activity, and its scheduler's thread with it
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Captured before recreate, which destroys this instance; the old scheduler must then be
        // shut down.
        ScheduledExecutorService scheduler = controller.get().scheduler;
        controller.recreate();
        assertTrue(scheduler.isShutdown());
    }

    private static SharedPreferences marks(MainActivity activity) {
        return activity.getSharedPreferences("MoreAppsUtils", 0);
    }

    private static void awaitDownloads() {
        // The cast relies on the executor being a ForkJoinPool; awaitQuiescence returns true only
        // if it runs out of tasks within 10 seconds.
        assertTrue(((ForkJoinPool) MoreAppsUtils.executor).awaitQuiescence(10, TimeUnit.SECONDS));
    }

    @Test
    public void appsListIsDownloadedOnlyWhenNotFreshForADay() {
        MainActivity activity = start();
        awaitDownloads();
        File list = new File(activity.getFilesDir(), "be-apps.json");
        // The first start fetches the list from the temporary source and marks it ready.
        assertTrue(list.exists());
        assertTrue(MoreAppsUtils.isReady(activity));

        // A fresh copy is kept
        list.delete();
        start();
        awaitDownloads();
        // The mark is still fresh, so the second start must not fetch and the deleted copy stays
        // gone.
        assertFalse(list.exists());

        // A day-old one is fetched again
        marks(activity).edit().putLong("LAST_DOWNLOAD_TIME2", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(25)).apply();
        start();
        awaitDownloads();
        assertTrue(list.exists());
    }

    @Test
    public void listedAppsImagesAreFetchedOnceIntoTheFilesTheScreenReads() throws Exception {
        File icon = File.createTempFile("icon", ".png");
        File banner = File.createTempFile("banner", ".png");
        Files.write(icon.toPath(), "icon".getBytes());
        Files.write(banner.toPath(), "banner".getBytes());
        // Two entries: one with icon and banner file URIs, one with only a packageName.
        Files.write(appsSource.toPath(), ("[{\"name\": \"Timer\", \"packageName\": \"com.example.timer\", \"icon\": \""
                + icon.toURI() + "\", \"banner\": \"" + banner.toURI() + "\"}, {\"packageName\": \"com.example.plain\"}]").getBytes());
        MainActivity activity = start();
        awaitDownloads();
        File iconCopy = new File(activity.getFilesDir(), "timer");
        File bannerCopy = new File(activity.getFilesDir(), "timerbanner");
        assertEquals("icon", new String(Files.readAllBytes(iconCopy.toPath())));
        assertEquals("banner", new String(Files.readAllBytes(bannerCopy.toPath())));
        // The entry without image URLs is expected to leave no plain file.
        assertFalse(new File(activity.getFilesDir(), "plain").exists());

        // The next download of the list fetches neither again
        iconCopy.delete();
        bannerCopy.delete();
        // A zero time forces a new list download; its image URLs were marked on the first
        // download, so the deleted copies must not come back.
        marks(activity).edit().putLong("LAST_DOWNLOAD_TIME2", 0).apply();
        start();
        awaitDownloads();
        assertTrue(MoreAppsUtils.isReady(activity));
        assertFalse(iconCopy.exists() || bannerCopy.exists());
    }

    @Test
    public void failedDownloadKeepsTheOldCopyAndIsNotMarked() throws Exception {
        // Without its source file the download fails.
        appsSource.delete();
        File list = new File(RuntimeEnvironment.getApplication().getFilesDir(), "be-apps.json");
        Files.write(list.toPath(), "old".getBytes());
        MainActivity activity = start();
        awaitDownloads();
        assertEquals("old", new String(Files.readAllBytes(list.toPath())));
        assertFalse(MoreAppsUtils.isReady(activity));
        // The old copy is kept and not marked ready, and the home screen still opens.
        assertTrue(screen(activity) instanceof WorkoutListFragment);
    }

    @Test
    public void upgradeResultStoresTheExpiryDate() {
        MainActivity activity = start();
        long nextMonth = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(30);
        Intent data = new Intent().putExtra("ExpireDate", nextMonth);

        // Request code 1120 with RESULT_OK and 1121 with RESULT_CANCELED must not record a
        // purchase; only 1121 with RESULT_OK stores the expiry 30 days ahead.
        activity.onActivityResult(1120, Activity.RESULT_OK, data);
        activity.onActivityResult(1121, Activity.RESULT_CANCELED, data);
        assertFalse(PurchaseUtils.isPurchased(activity));

        activity.onActivityResult(1121, Activity.RESULT_OK, data);
        assertTrue(PurchaseUtils.isPurchased(activity));
    }
}
