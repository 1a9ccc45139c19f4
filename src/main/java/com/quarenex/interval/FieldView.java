/*
 * A compound view that inflates a label, a value text and two button frames, and shows one integer
 * either as a duration through TimeFormat or as a plain number. The up and down frames each get
 * click, long-click and touch listeners, built with this view and the codes 0 and 1. setValue
 * stores the number and calls updateDisplay, which clamps it to the mode's range and redraws.
 * Writing the public value field directly skips the clamping until updateDisplay next runs.
 */
package com.quarenex.interval;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ui.FieldCallbacksProvider;
import ui.FieldClickListener;
import ui.FieldLongClickListener;
import ui.FieldTouchListener;
import util.TimeFormat;

public class FieldView extends ConstraintLayout {

    public final static int defaultMode = 0;
    // 1 = time value, 2 = plain number
    public final int mode;
    public int minValue = 0;

    public final TextView valueText;
    public final Handler handler;
    public int value;
    public boolean repeating;
    public FieldCallbacksProvider callbacksProvider;

    public FieldView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context)
                .inflate(R.layout.field_layout, this, true);
        // Bound to the main looper, so anything posted through it runs on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        TextView labelText = findViewById(R.id.labelText);
        valueText = findViewById(R.id.valueText);

        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FieldView, 0, 0);

        try {
            labelText.setText(attributes.getString(R.styleable.FieldView_label));
            // Any non-zero numberMode attribute selects mode 2, the plain number. An absent
            // attribute or 0 selects mode 1, the time value. So defaultMode 0 ends up as mode 1,
            // not 0.
            mode = attributes.getInt(R.styleable.FieldView_numberMode, defaultMode) != 0 ? 2 : 1;
            minValue = attributes.getInt(R.styleable.FieldView_minValue, 0);
        } finally {
            // Recycling in finally hands the TypedArray back even if a read throws.
            attributes.recycle();
        }

        FrameLayout upButton = findViewById(R.id.upButton);
        FrameLayout downButton = findViewById(R.id.downButton);
        upButton.setOnClickListener(new FieldClickListener(this, 0));
        upButton.setOnLongClickListener(new FieldLongClickListener(this, 0));
        upButton.setOnTouchListener(new FieldTouchListener(this, 0));
        downButton.setOnClickListener(new FieldClickListener(this, 1));
        downButton.setOnLongClickListener(new FieldLongClickListener(this, 1));
        downButton.setOnTouchListener(new FieldTouchListener(this, 1));
    }

    public int getValue() {
        return value;
    }

    /**
     * Clamps the upper bound first, then minValue, so a minValue above the cap wins. In plain mode
     * 150 becomes 99. In time mode 7000 becomes 6000 before formatting. With minValue 5, an input
     * of -3 becomes 5.
     */
    public void updateDisplay() {
        if (mode == 2) {
            value = Math.min(value, 99);
        } else {
            value = Math.min(value, 6000);
        }
        value = Math.max(value, minValue);
        if (mode == 2) {
            valueText.setText(String.valueOf(value));
        } else {
            valueText.setText(TimeFormat.formatDuration(value));
        }
        // Both calls are made because the new text can change the view's width.
        invalidate();
        requestLayout();
    }

    public void setCallbacksProvider(FieldCallbacksProvider callbacksProvider) {
        this.callbacksProvider = callbacksProvider;
    }

    public void setValue(int value) {
        this.value = value;
        updateDisplay();
    }
}
