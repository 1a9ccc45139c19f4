/*
 * Marks the edit screen as changed on every edit of the name text, enabling save and setting dirty
 * so that leaving asks first.
 */
package app.workout;

import android.text.Editable;
import android.text.TextWatcher;

public final class WorkoutTextWatcher implements TextWatcher {
    public final WorkoutEditFragment owner;

    public WorkoutTextWatcher(WorkoutEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        owner.saveView.setEnabled(true);
        owner.dirty = true;
    }

    @Override
    public final void afterTextChanged(Editable editable) {}
}
