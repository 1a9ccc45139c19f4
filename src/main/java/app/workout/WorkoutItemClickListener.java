/*
 * Handles taps on one row of the workout list: code 0 opens the row's workout in an editor, and
 * any other code deletes it. Deletion removes the workout from the fragment's shared workouts list
 * and tells the adapter which row went away. It then rebuilds the saved data by deleting the
 * workouts file and saving each remaining workout again through WorkoutUtils.saveWorkout. Opening
 * is ignored while the list fragment is in edit mode.
 */
package app.workout;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.R;
import model.Workout;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

public final class WorkoutItemClickListener implements View.OnClickListener {

    // 0: open the workout, otherwise: delete it
    public final int action;
    /**
     * The row's holder; its adapter's fragment is cast to WorkoutListFragment to reach the
     * workouts list, so the adapter must be hosted by a fragment of that type.
     */
    public final WorkoutViewHolder holder;

    public WorkoutItemClickListener(WorkoutViewHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Read once when the tap arrives; a holder that is being removed or rebound can report -1
        // (RecyclerView.NO_POSITION).
        int adapterPosition = holder.getAdapterPosition();
        if (action != 0) {
            // Drops stale taps: with three workouts only positions 0 to 2 pass, while -1 or 3
            // return before anything changes.
            if (adapterPosition < 0 || adapterPosition >= ((WorkoutListFragment) holder.adapter.fragment).workouts.size()) return;
            WorkoutUtils.logEvent("DELETE_FROM_LIST", null);
            WorkoutListFragment fragment = (WorkoutListFragment) holder.adapter.fragment;
            fragment.workouts.remove(holder.getAdapterPosition());
            int position = holder.getAdapterPosition();
            // Notifying only the removed index lets RecyclerView animate that one row out instead
            // of rebinding the whole list.
            fragment.adapter.notifyItemRemoved(position);
            Context fileContext = fragment.requireContext();
            File file = new File(fileContext.getFilesDir(), "workouts.json");
            try {
                // A failed delete is only logged; the save loop below still runs.
                Files.delete(file.toPath());
            } catch (IOException e) {
                Log.e("FileUtils", "deleteFile: ", e);
            }
            // save the remaining workouts into a fresh file
            Context context = fragment.requireContext();
            ArrayList<Workout> workouts = fragment.workouts;
            boolean success = true;
            for (Workout item : workouts) {
                // Using & rather than && keeps later saves running after one returns false.
                success = success & WorkoutUtils.saveWorkout(context, item);
            }
            return;
        }
        if (!((WorkoutListFragment) holder.adapter.fragment).editing) {
            // As for delete, a tap on a holder that reports -1 is ignored.
            if (adapterPosition < 0) return;
            WorkoutUtils.logEvent("CHOOSE_WORKOUT", null);
            WorkoutListFragment fragment = (WorkoutListFragment) holder.adapter.fragment;
            Workout workout = fragment.workouts.get(holder.getAdapterPosition());
            FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
            FragmentTransaction fragmentTransaction = parentFragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            Fragment workoutFragment = new WorkoutEditFragment();
            Bundle workoutFragmentBundle = new Bundle();
            // The existing Workout object is passed, so WorkoutEditFragment opens it rather than
            // a new one.
            workoutFragmentBundle.putSerializable("workout", workout);
            workoutFragment.setArguments(workoutFragmentBundle);
            fragmentTransaction.replace(R.id.activity_main_fragment_container, workoutFragment, "create fragment tag");
            fragmentTransaction.commit();
        }
    }
}
