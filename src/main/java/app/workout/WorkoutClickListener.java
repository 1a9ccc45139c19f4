/*
 * Click handling for the edit screen, one instance per kind: save and leave, back, save from a
 * dialog, discard, and start the workout. Leaving after a save or discard first disables the
 * fragment's back callback, so the re-dispatched press is not turned into the discard dialog
 * again.
 */
package app.workout;

import android.view.View;


import actions.ActivityActions;

public final class WorkoutClickListener implements View.OnClickListener {
    public final int kind;
    public final WorkoutEditFragment owner;

    public WorkoutClickListener(WorkoutEditFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                {
                    // saveWorkout writes nothing unless a change is pending; the screen is left
                    // either way.
                    WorkoutUtils.logEvent("SAVE_WORKOUT", null);
                    owner.readFieldsIntoWorkout();
                    owner.saveWorkout();
                    owner.backCallback.setEnabled(false);
                    owner.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
            case 1:
                {
                    if (owner.dirty) {
                        owner.showDiscardDialog();
                    } else {
                        // With nothing pending, the press reaches the still-enabled back callback,
                        // which disables itself and passes the press on.
                        owner.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    }
                    return;
                }
            case 2:
                {
                    owner.readFieldsIntoWorkout();
                    owner.saveWorkout();
                    owner.dialog.dismiss();
                    owner.backCallback.setEnabled(false);
                    owner.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
            case 3:
                {
                    owner.dialog.dismiss();
                    owner.backCallback.setEnabled(false);
                    owner.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
            default:
                {
                    // DeferredTask kind 0 saves the workout and opens the timer; it is handed to
                    // ActivityActions together with the activity rather than run here.
                    DeferredTask task = new DeferredTask(owner, 0);
                    ActivityActions.INSTANCE.run(owner.requireActivity(), task);
                    return;
                }
        }
    }
}
