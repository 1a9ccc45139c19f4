// Stand-in for material's TextInputLayout (material is not served): d is the frame holding the
// edit text.
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public final FrameLayout d;

    public TextInputLayout(Context context) {
        super(context);
        d = new FrameLayout(context);
        addView(d);
    }
}
