/*
 * Routes taps on the workout list screen's controls to one of three behaviors, chosen by the
 * action code given at construction. While the owning list fragment is in edit mode, codes 0 and 1
 * only call toggleEditMode. Outside edit mode, code 0 swaps in an editor for a new workout and
 * code 1 shows the options screen. Any other code logs an event and toggles edit mode whether or
 * not editing is on.
 */
package app.workout;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.R;
import com.quarenex.bebasewithads.OptionsFragmentWithAds;

import model.Workout;
import navigation.PermissionChecker;

public final class WorkoutFragmentClickListener implements View.OnClickListener {

    // 0: start button, 1: menu icon, otherwise: edit list
    public final int action;
    /**
     * The list fragment whose editing flag is checked on each tap and whose parent fragment
     * manager hosts the transactions.
     */
    public final WorkoutListFragment owner;

    public WorkoutFragmentClickListener(WorkoutListFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // The flag is read at tap time, not at construction, so one listener follows every
                // later change of edit mode.
                if (!owner.editing) {
                    WorkoutUtils.logEvent("CREATE_WORKOUT", null);
                    FragmentManager fragmentManager = owner.getParentFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.setCustomAnimations(
                            android.R.anim.slide_in_left,
                            android.R.anim.slide_out_right,
                            android.R.anim.slide_in_left,
                            android.R.anim.slide_out_right);
                    Workout newWorkout = new Workout();
                    Fragment workoutFragment = new WorkoutEditFragment();
                    Bundle workoutFragmentBundle = new Bundle();
                    workoutFragmentBundle.putSerializable("workout", newWorkout);
                    workoutFragment.setArguments(workoutFragmentBundle);
                    // The new WorkoutEditFragment gets an empty Workout under "workout" and
                    // takes over the main container, with matching slide animations both ways.
                    fragmentTransaction.replace(R.id.activity_main_fragment_container, workoutFragment, "create fragment tag");
                    fragmentTransaction.commit();
                } else {
                    // A tap here in edit mode leaves edit mode and does nothing else, so the
                    // editor is not opened in the same tap.
                    owner.toggleEditMode();
                }
                break;

            case 1:
                if (!owner.editing) {
                    WorkoutUtils.logEvent("OPTIONS_MENU", null);
                    PermissionChecker.showFragment(owner.getParentFragmentManager(), new OptionsFragmentWithAds(), true);
                } else {
                    owner.toggleEditMode();
                }
                break;

            default:
                WorkoutUtils.logEvent("EDIT_LIST", null);
                owner.toggleEditMode();
                break;
        }
    }
}
