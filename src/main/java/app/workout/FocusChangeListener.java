/*
 * Reacts to focus changes on three kinds of target, chosen by kind: the workout name field, a
 * clear-text end icon and a dropdown end icon. For the name field it swaps backgrounds, using the
 * filled drawable only when the field loses focus while it holds text. The other two kinds refresh
 * their icon state.
 */
package app.workout;

import android.view.View;

import com.quarenex.interval.R;

import endicon.ClearTextDelegate;
import endicon.DropdownDelegate;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (kind) {
            case 0:
                WorkoutEditFragment owner = (WorkoutEditFragment) target;
                if (hasFocus) {
                    owner.nameInput.setBackground(owner.defaultBackground);
                } else{
                    // Restores the background captured in onViewCreated, so an empty field looks
                    // untouched.
                    if (owner.nameInput.getText().toString().isEmpty()) {
                        owner.nameInput.setBackground(owner.defaultBackground);
                    } else {
                        owner.nameInput.setBackgroundResource(R.drawable.field_background_filled_small);
                    }
                }
                return;
            case 1:
                ClearTextDelegate clearText = (ClearTextDelegate) target;
                clearText.animateIcon(clearText.shouldShowIcon());
                return;
            default:
                DropdownDelegate dropdown = (DropdownDelegate) target;
                dropdown.hasFocus = hasFocus;
                dropdown.refreshState();
                // Losing focus also unchecks the icon and marks the popup hidden, which keeps the
                // two in step.
                if (!hasFocus) {
                    dropdown.setIconChecked(false);
                    dropdown.popupShown = false;
                    return;
                }
                return;
        }
    }
}
