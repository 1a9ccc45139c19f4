/*
 * Robolectric tests of the options screen and of MoreAppsUtils. Each UI test builds MainActivity,
 * opens the options screen from the list's menu icon, clicks a row, and reads the intent
 * Robolectric records instead of launching it. Two rows are covered: one starts a support mail or
 * shows a toast when no mail app is present, and one lists apps from a stored be-apps.json. Other
 * tests call MoreAppsUtils directly on the same "MoreAppsUtils" preferences and files directory to
 * check loading, freshness and marked downloads.
 */
package com.quarenex.bebasewithads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.moreapps.ActionViewHolder;
import app.moreapps.MoreAppsUtils;

import com.quarenex.interval.MainActivity;
import com.quarenex.interval.R;

import core.PurchaseController;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

    /**
     * The flag lives on a static singleton that other tests set, so it is reset before every test
     * rather than once.
     */
    @Before
    public void home() {
        // Past the launch flow, which shows once a process: each test starts on the list
        PurchaseController.instance.showLaunchFlow = false;
    }

    /** MainActivity showing the options screen, opened from the list's menu icon. */
    private MainActivity openOptions() {
        // setup() drives the activity through create, start and resume, so its views exist for the
        // click below.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.activity_main_edit_icon).performClick();
        // Runs whatever the click queued on the main looper, so the options views are in place
        // when the caller looks them up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void deleteAccountSendsSupportMailOrSaysNoMailApp() {
        MainActivity activity = openOptions();
        // The view with this id is the row whose click starts the mail intent checked below.
        View delete = activity.findViewById(R.id.blockSubViewsIfNotInternetConnects);
        delete.performClick();
        // By default the shadow records started intents without checking that anything resolves
        // them, so the first click succeeds and its intent is read here.
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(activity.getString(R.string.support_mail_address), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(activity.getString(R.string.support_mail_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // With checking on, starting an intent that no registered activity handles throws
        // ActivityNotFoundException; no mail app is registered, so the next click takes the toast
        // path.
        shadowOf(activity.getApplication()).checkActivities(true);
        // Lets two seconds of main-looper time pass between the clicks, running anything scheduled
        // in that span.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        delete.performClick();
        // ShadowToast keeps the text of the latest toast, so it can be compared with the string
        // resource.
        assertEquals(activity.getString(R.string.no_mail_app), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreAppsListsOtherAppsAndOpensTheirStorePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a fresh copy, so the start does not fetch the list again
        app.getSharedPreferences("MoreAppsUtils", 0).edit().putBoolean("IS_READY", true)
                .putLong("LAST_DOWNLOAD_TIME2", System.currentTimeMillis()).commit();
        // Three entries, but only two rows are expected: the middle one, whose packageName is the
        // package of MainActivity and R, is expected to be left out.
        Files.writeString(new File(app.getFilesDir(), "be-apps.json").toPath(), "["
                + "{\"name\":\"Timer\",\"subtitle\":\"Count down\",\"packageName\":\"com.quarenex.timer\"},"
                + "{\"name\":\"Interval\",\"subtitle\":\"This app\",\"packageName\":\"com.quarenex.interval\"},"
                + "{\"name\":\"Notes\",\"subtitle\":\"Write it\",\"packageName\":\"com.quarenex.notes\"}]");
        MainActivity activity = openOptions();
        activity.findViewById(R.id.moreAppsLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.recyclerViewApps);
        int rows = 0;
        View first = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only ActionViewHolder children are counted, and first keeps the earliest of them in
            // child order.
            if (list.getChildViewHolder(list.getChildAt(i)) instanceof ActionViewHolder) {
                first = first == null ? list.getChildAt(i) : first;
                rows++;
            }
        }
        assertEquals(2, rows);
        // The first counted row is the first entry, so its store page is expected to carry that
        // entry's packageName as the id.
        first.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.quarenex.timer", store.getDataString());
    }

    @Test
    public void loadAppsGivesNothingForAMissingOrMalformedFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "be-apps.json");
        // Removes any copy so the first call sees a missing file.
        file.delete();
        assertTrue(MoreAppsUtils.loadApps(app).isEmpty());
        // A truncated JSON object: loadApps is expected to return an empty list instead of
        // throwing.
        Files.writeString(file.toPath(), "{\"name\":");
        assertTrue(MoreAppsUtils.loadApps(app).isEmpty());
    }

    @Test
    public void appsListIsReadyForOneDayAndMarkedUrlsAreNotFetchedAgain() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SharedPreferences prefs = activity.getSharedPreferences("MoreAppsUtils", 0);
        long hour = TimeUnit.HOURS.toMillis(1);
        // A mark one hour old counts as ready and one 25 hours old does not, so freshness ends
        // somewhere between those two ages.
        prefs.edit().putBoolean("IS_READY", true).putLong("LAST_DOWNLOAD_TIME2", System.currentTimeMillis() - hour).commit();
        assertTrue(MoreAppsUtils.isReady(activity));
        prefs.edit().putLong("LAST_DOWNLOAD_TIME2", System.currentTimeMillis() - 25 * hour).commit();
        assertFalse(MoreAppsUtils.isReady(activity));
        prefs.edit().putLong("LAST_DOWNLOAD_TIME2", System.currentTimeMillis()).commit();
        assertFalse(MoreAppsUtils.isReady(activity));

        URL url = new URL("https://cdn.example/timer.png");
        // Marking the URL first means downloadFile must not fetch it.
        MoreAppsUtils.markDownloaded(activity, url.toString());
        // An array lets the lambda set a value, since captured locals must be effectively final.
        boolean[] done = {false};
        MoreAppsUtils.downloadFile(url, new File(activity.getFilesDir(), "timer"), () -> done[0] = true, true, activity);
        // Checked right after the call with no looper idle, so the callback must run synchronously
        // for a marked URL.
        assertTrue(done[0]);
    }
}
