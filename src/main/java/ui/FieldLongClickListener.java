package ui;

import android.view.View;

import com.quarenex.interval.FieldView;

/**
 * A long press on a step button repeats the step (kind 0 up, kind 1 down) on the field's Handler
 * until FieldTouchListener sees the finger lift and clears field.repeating.
 */
public final class FieldLongClickListener implements View.OnLongClickListener, Runnable {
    /** Time between repeated steps while the button is held. */
    public static final long REPEAT_DELAY_MS = 60;

    public final FieldView field;
    public final int kind;

    public FieldLongClickListener(FieldView field, int kind) {
        this.field = field;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View v) {
        field.repeating = true;
        field.handler.post(this);
        // Consumed, so lifting the finger does not add a click's step.
        return true;
    }

    @Override
    public final void run() {
        if (!field.repeating) return;
        FieldClickListener.step(field, kind);
        field.handler.postDelayed(this, REPEAT_DELAY_MS);
    }
}
