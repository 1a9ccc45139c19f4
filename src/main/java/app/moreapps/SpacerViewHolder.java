/*
 * Holds the spacer row at position 1 of the full list; it has nothing to fill in.
 */
package app.moreapps;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacerViewHolder extends RecyclerView.ViewHolder {
   public SpacerViewHolder(View view) {
      super(view);
   }
}
