/*
 * Keeps the adapter and view for one app row of the full more-apps list. Clicks anywhere on the
 * row go to a ClickRouter built from this holder and the code 11.
 */
package app.moreapps;

import app.workout.ClickRouter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ActionViewHolder extends RecyclerView.ViewHolder {
   public final MoreAppsAdapter adapter;
   public final View itemView;

   public ActionViewHolder(MoreAppsAdapter adapter, View itemView) {
      super(itemView);
      this.adapter = adapter;
      this.itemView = itemView;
      itemView.setOnClickListener(new ClickRouter(this, 11));
   }
}
