package ui;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.quarenex.interval.MainActivity;
import com.quarenex.interval.R;

import app.workout.WorkoutListFragment;
import navigation.PermissionChecker;
import screens.HomeFragment;

/**
 * Back in the main activity: undoes the last stacked screen, returns any other screen to the
 * workout list, and on the list leaves the app (MainActivity.onResume enables it again).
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
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return;
        }
        // The timer covers the screen from its own container; leaving it returns to the list.
        Fragment play = fragmentManager.findFragmentById(R.id.play_fragment_container);
        if (play != null) {
            fragmentManager.beginTransaction().remove(play).commit();
        }
        Fragment current = fragmentManager.findFragmentById(R.id.activity_main_fragment_container);
        if (current != null && !(current instanceof WorkoutListFragment)) {
            PermissionChecker.showFragmentClass(fragmentManager, HomeFragment.class, false);
            return;
        }
        setEnabled(false);
        owner.getOnBackPressedDispatcher().onBackPressed();
    }
}
