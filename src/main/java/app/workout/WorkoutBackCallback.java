/*
 * Starts enabled when built from a fragment, and decides for each kind whether to handle a back
 * press itself or step aside. To step aside it disables itself and calls the dispatcher's
 * onBackPressed again, so the press reaches the next enabled callback or the default behavior.
 */
package app.workout;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

/**
 * Back-press handling for several screens, picked by kind.
 */
public final class WorkoutBackCallback extends OnBackPressedCallback {
    public final Object owner;
    public final int kind;

    public WorkoutBackCallback(Fragment owner, int kind) {
        super(true);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Wraps a Function1; kind 3 routes handleOnBackPressed to that action with this callback.
     */
    public WorkoutBackCallback(boolean enabled, Function1 handleOnBackPressed) {
        super(enabled);
        this.kind = 3;
        this.owner = handleOnBackPressed;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 0:
                {
                    WorkoutEditFragment owner = (WorkoutEditFragment) this.owner;
                    if (owner.dirty) {
                        owner.showDiscardDialog();
                    } else{
                        // This callback is not enabled again here, so later presses pass straight
                        // through.
                        setEnabled(false);
                        owner.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    }
                    return;
                }
            case 1:
                ((WorkoutTimerFragment) owner).showExitDialog();
                return;
            case 2:
                {
                    WorkoutListFragment owner = (WorkoutListFragment) this.owner;
                    if (owner.editing) {
                        owner.toggleEditMode();
                    } else {
                        // Re-enabled right after, so the list screen keeps catching later back
                        // presses once this one has been passed on.
                        setEnabled(false);
                        owner.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                        setEnabled(true);
                    }
                    return;
                }
            default:
                Function1 action = (Function1) owner;
                // The action receives this callback, so it can disable or re-enable it itself.
                action.invoke(this);
                return;
        }
    }
}
