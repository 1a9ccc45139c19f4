/*
 * Clears focus from the workout name field when the keyboard's Done action fires, which lets that
 * field's focus listener restyle it.
 */
package app.workout;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final WorkoutEditFragment owner;

    public EditorActionListener(WorkoutEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            owner.nameInput.clearFocus();
        }
        // Returning false leaves the action unconsumed, so the default Done handling still runs.
        return false;
    }
}
