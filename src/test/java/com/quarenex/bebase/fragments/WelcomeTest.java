/*
 * Tests the app's launch flow under Robolectric: the welcome screen with its timed image slides,
 * the paywall in its empty and offer states, the rewarded-ad route in place of skip, the bottom
 * view's padding of the offer list, and the scroll view's overflow callback. Before each test the
 * apps list URL points at a temporary file holding an empty JSON array, so that list is read
 * locally. After each test the static product list is cleared. launch() sets the sign-in flag and
 * turns the launch flow back on.
 */
package com.quarenex.bebase.fragments;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ads.RewardedOfferFragment;
import app.visibility.VisibilityToggle;
import app.workout.WelcomeButtonFragment;
import app.workout.WorkoutListFragment;
import billing.BillingConfig;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.quarenex.bebase.benefits.ScrollAwareNestedScrollView;
import com.quarenex.interval.MainActivity;
import com.quarenex.interval.R;
import config.BEBaseApplication;
import content.ContentFragment;
import core.AppConfig;
import core.PurchaseController;
import kotlin.Unit;
import navigation.PermissionChecker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    @Before
    public void offline() throws Exception {
        File apps = File.createTempFile("apps", ".json");
        Files.write(apps.toPath(), "[]".getBytes());
        AppConfig.appsUrl = apps.toURI().toString();
    }

    @After
    public void reset() {
        // The product list is static and outlives a test, so the product added for the offers test
        // would otherwise appear in later paywalls.
        BillingConfig.products.clear();
    }

    /** Starts the app through its launch flow: the welcome when signing in is on, else the paywall. */
    private MainActivity launch(boolean welcome) {
        // signInEnabled picks the first launch screen, welcome when true and paywall when false;
        // showLaunchFlow is set on because the other test classes' setup turns it off on the
        // shared instance.
        AppConfig.signInEnabled = welcome;
        PurchaseController.instance.showLaunchFlow = true;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static Fragment screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.activity_main_fragment_container);
    }

    private static void click(Fragment fragment, int id) {
        fragment.requireView().findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    // A sandbox of its own, so the app's settings start as shipped, as in a new process
    @Config(instrumentedPackages = "core")
    public void firstStartShowsTheWelcomeWithSlidesAndGetStartedOpensTheList() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        WelcomeButtonFragment welcome = (WelcomeButtonFragment) screen(activity);
        // The first start clears FIRST_LAUNCH in the activity's preferences.
        assertFalse(activity.getPreferences(0).getBoolean("FIRST_LAUNCH", true));
        // No banner under the welcome
        assertEquals(View.GONE, activity.contentContainer.getVisibility());
        // Slides advance on a timer: after 2 s the index is 1, a tap on the card container moves
        // it to 2 at once, and 3 s more wraps it back to 0.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(1, welcome.currentImageIndex);
        click(welcome, R.id.scrollViewContainer);
        assertEquals(2, welcome.currentImageIndex);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(0, welcome.currentImageIndex);

        // Get started replaces the welcome with the list, and a new activity built afterwards
        // opens on the list directly.
        click(welcome, R.id.nextFragmentButton);
        assertTrue(screen(activity) instanceof WorkoutListFragment);
        // Once a process: a later start opens the list
        assertTrue(screen(Robolectric.buildActivity(MainActivity.class).setup().get()) instanceof WorkoutListFragment);
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void onALargeScreenNextOpensThePaywall() {
        // Under the sw600dp qualifier the same button leads to the paywall content fragment rather
        // than the list.
        MainActivity activity = launch(true);
        click(screen(activity), R.id.nextFragmentButton);
        assertEquals(ContentFragment.class, screen(activity).getClass());
    }

    @Test
    public void paywallShowsTheEmptyViewAndSkipGoesHome() {
        // Without sign-in the launch goes straight to the paywall; with the product list empty it
        // shows the empty text, hides the bottom view, and skip goes to the list.
        MainActivity activity = launch(false);
        Fragment paywall = screen(activity);
        assertTrue(paywall instanceof RewardedOfferFragment);
        assertEquals(View.VISIBLE, paywall.requireView().findViewById(R.id.emptyText).getVisibility());
        assertEquals(View.GONE, paywall.requireView().findViewById(R.id.bottomView).getVisibility());

        click(paywall, R.id.skipButton);
        assertTrue(screen(activity) instanceof WorkoutListFragment);
    }

    @Test
    public void rewardedInsteadOfSkipShowsTheAdThenGoesHome() {
        MainActivity activity = launch(false);
        // The offer is shown with rewardedInsteadOfSkip set, which relabels skip with the
        // skip-with-ad text; an ad is placed in the application before the click so skip has one
        // to show.
        Bundle args = new Bundle();
        args.putBoolean("rewardedInsteadOfSkip", true);
        RewardedOfferFragment offer = new RewardedOfferFragment();
        offer.setArguments(args);
        PermissionChecker.showFragment(activity.getSupportFragmentManager(), offer, false);
        shadowOf(getMainLooper()).idle();
        RewardedAd ad = new RewardedAd();
        BEBaseApplication.instance.rewardedAd = ad;
        TextView skip = offer.requireView().findViewById(R.id.skipButton);
        assertEquals(activity.getString(R.string.benefits_skip_with_ad), skip.getText().toString());

        click(offer, R.id.skipButton);
        // The stand-in ad was shown and dismissed, which drops it for the next one.
        assertNotSame(ad, BEBaseApplication.instance.rewardedAd);
        assertTrue(screen(activity) instanceof WorkoutListFragment);
    }

    @Test
    public void offersShowAboveTheBottomViewWhoseHeightPadsTheList() {
        // One product gives the paywall list a single item and shows the bottom view in place of
        // the empty view.
        BillingConfig.products.add("Premium, one year");
        MainActivity activity = launch(false);
        ContentFragment paywall = (ContentFragment) screen(activity);
        assertEquals(1, paywall.binding.itemList.getChildCount());
        assertEquals(View.VISIBLE, paywall.binding.bottomView.getVisibility());
        assertEquals(View.GONE, paywall.binding.emptyView.getVisibility());

        View list = paywall.binding.itemList;
        // Distinct padding on the content layout shows that the toggle copies left, top and right
        // to the list and sets only the bottom: to the bottom view's measured height when shown,
        // to 0 when hidden.
        paywall.binding.contentLayout.setPadding(7, 8, 9, 10);
        new VisibilityToggle(paywall, 0).invoke(true);
        assertEquals(paywall.binding.bottomView.getMeasuredHeight(), list.getPaddingBottom());
        assertTrue(list.getPaddingBottom() > 0);
        assertEquals(7, list.getPaddingLeft());
        assertEquals(8, list.getPaddingTop());
        assertEquals(9, list.getPaddingRight());
        // Hiding also sets the bottom view to GONE and shows the empty text.
        new VisibilityToggle(paywall, 0).invoke(false);
        assertEquals(0, list.getPaddingBottom());
        assertEquals(View.GONE, paywall.binding.bottomView.getVisibility());
        assertEquals(View.VISIBLE, paywall.binding.emptyText.getVisibility());
    }

    @Test
    public void scrollViewTellsWhetherItsContentOverflows() {
        // The view is measured at an exact 800 px height, so its 801 px child overflows and the
        // listener gets true; a re-layout 801 px tall fits the child, and it gets false.
        ScrollAwareNestedScrollView view = new ScrollAwareNestedScrollView(RuntimeEnvironment.getApplication(), null);
        View child = new View(view.getContext());
        child.setMinimumHeight(801);
        view.addView(child);
        Boolean[] told = new Boolean[1];
        view.setOnNeedScrollListener(overflow -> {
            // The listener is a Kotlin function type, so the lambda receives an Object and must
            // return Unit.
            told[0] = (Boolean) overflow;
            return Unit.INSTANCE;
        });
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 800);
        assertEquals(Boolean.TRUE, told[0]);
        view.layout(0, 0, 100, 801);
        assertEquals(Boolean.FALSE, told[0]);
    }
}
