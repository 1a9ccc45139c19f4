package ui;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.quarenex.interval.MainActivity;
import com.quarenex.interval.R;

import app.workout.WorkoutEditFragment;
import app.workout.WorkoutListFragment;
import app.workout.WorkoutTimerFragment;
import navigation.PermissionChecker;
import screens.HomeFragment;

/**
 * Back in the main activity: leaves it to the shown screen's own callback while that is enabled,
 * else undoes the last stacked screen, returns any other screen to the workout list, and on the
 * list leaves the app (MainActivity.onResume enables it again).
 */
public final class MainBackPressedCallback extends OnBackPressedCallback {
    public final MainActivity activity;
    public final OnBackPressedDispatcherOwner owner;

    public MainBackPressedCallback(MainActivity activity, OnBackPressedDispatcherOwner owner) {
        super(true);
        this.activity = activity;
        this.owner = owner;
    }

    @Override
    public void handleOnBackPressed() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment play = fragmentManager.findFragmentById(R.id.play_fragment_container);
        Fragment current = fragmentManager.findFragmentById(R.id.activity_main_fragment_container);
        // Added again on every start, after the screens' own callbacks, this one can be asked
        // first: the timer's, then the editor's or the list's callback still goes first while
        // enabled.
        OnBackPressedCallback timer = play instanceof WorkoutTimerFragment ? ((WorkoutTimerFragment) play).backPressedCallback : null;
        OnBackPressedCallback screen = current instanceof WorkoutEditFragment ? ((WorkoutEditFragment) current).backCallback
                : current instanceof WorkoutListFragment ? ((WorkoutListFragment) current).backCallback : null;
        for (OnBackPressedCallback callback : new OnBackPressedCallback[] {timer, screen}) {
            if (callback != null && callback.isEnabled()) {
                callback.handleOnBackPressed();
                return;
            }
        }
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return;
        }
        // The timer covers the screen from its own container; leaving it returns to the list.
        if (play != null) {
            fragmentManager.beginTransaction().remove(play).commit();
        }
        if (current != null && !(current instanceof WorkoutListFragment)) {
            PermissionChecker.showFragmentClass(fragmentManager, HomeFragment.class, false);
            return;
        }
        setEnabled(false);
        owner.getOnBackPressedDispatcher().onBackPressed();
    }
}
