/*
 * Keeps the adapter and view for one banner in the type 0 banner list. Clicks on the view go to a
 * ClickRouter built from this holder and the code 10.
 */
package app.moreapps;

import app.workout.ClickRouter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AppViewHolder extends RecyclerView.ViewHolder {
   public final MoreAppsAdapter adapter;
   public final View itemView;

   public AppViewHolder(MoreAppsAdapter adapter, View itemView) {
      super(itemView);
      this.adapter = adapter;
      this.itemView = itemView;
      itemView.setOnClickListener(new ClickRouter(this, 10));
   }
}
