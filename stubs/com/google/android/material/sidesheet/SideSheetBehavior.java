// Stand-in for material's SideSheetBehavior (material is not served): h is the sheet's state
// (2 = settling), i the drag helper moving it, r(state) sets the state.
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

public class SideSheetBehavior<V extends View> {
    public int h;
    public ViewDragHelper i;

    public void r(int state) {
        h = state;
    }
}
