package ui;

import android.view.MotionEvent;
import android.view.View;

import com.quarenex.interval.FieldView;

/** Ends a long-press repeat when the finger lifts from either step button. */
public final class FieldTouchListener implements View.OnTouchListener {
    public final FieldView field;

    /** kind is the button (0 up, 1 down); both end the same repeat. */
    public FieldTouchListener(FieldView field, int kind) {
        this.field = field;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            field.repeating = false;
            field.handler.removeCallbacksAndMessages(null);
        }
        // Not consumed, so the button still gets its click and long click.
        return false;
    }
}
