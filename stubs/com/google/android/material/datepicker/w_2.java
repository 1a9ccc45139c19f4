// Stand-in for material's year grid adapter (material is not served).
package com.google.android.material.datepicker;

import androidx.recyclerview.widget.RecyclerView;

public abstract class w_2<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
