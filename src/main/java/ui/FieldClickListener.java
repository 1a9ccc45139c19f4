package ui;

import android.view.View;

import com.quarenex.interval.FieldView;

/** Steps a FieldView's value: kind 0 up, kind 1 down. */
public final class FieldClickListener implements View.OnClickListener {
    public final FieldView field;
    public final int kind;

    public FieldClickListener(FieldView field, int kind) {
        this.field = field;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        step(field, kind);
    }

    /** Moves the value one step (the field clamps it) and tells the screen when it changed. */
    public static void step(FieldView field, int kind) {
        int old = field.getValue();
        field.setValue(kind == 0 ? old + 1 : old - 1);
        if (field.getValue() != old && field.callbacksProvider != null) {
            field.callbacksProvider.updateSummary();
        }
    }
}
