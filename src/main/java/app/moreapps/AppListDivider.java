/*
 * Draws thin horizontal lines over a RecyclerView, under the app rows of the more-apps fragment's
 * full list. The constructor works out the line width and side inset from the screen density.
 * onDrawOver then checks each attached child's adapter position against the fragment's app count.
 * This keeps the marked rows in step with the header, spacer, apps and footer layout that
 * MoreAppsAdapter builds for type 1.
 */
package app.moreapps;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quarenex.bebase.moreapps.MoreAppsFragment;

public final class AppListDivider extends RecyclerView.ItemDecoration {
   public final MoreAppsFragment fragment;
   public final Paint paint;
   /**
    * Space left free at each end of a line, in pixels: 24 dp.
    */
   public final int dividerInset;

   public AppListDivider(MoreAppsFragment fragment) {
      this.fragment = fragment;
      Paint paint = new Paint();
      this.paint = paint;
      paint.setColor(-3487030);
      // Pixels per dp. At density 3 this gives a 3 px stroke and a 72 px inset.
      float density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0F, fragment.getResources().getDisplayMetrics());
      this.paint.setStrokeWidth(density);
      this.dividerInset = (int)(density * 24.0F);
      return;
   }

   /**
    * Draws after the children, so the lines sit on top of the row content.
    */
   @Override
   public final void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
      int childCount = parent.getChildCount();

      for(int index = 0; index < childCount; ++index) {
         View child = parent.getChildAt(index);
         RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
         int position;
         if (holder != null) {
            // This is -1 for a holder that has no adapter position yet, as well as when there is
            // no holder; either way it fails the range test below.
            position = holder.getAbsoluteAdapterPosition();
         } else {
            position = -1;
         }

         // Lines under the app rows, except the last one
         if (position >= 2 && position < this.fragment.apps.size() + 1) {
            // The divider goes below the child's bottom margin, not at the view edge. The cast
            // holds because RecyclerView gives its children RecyclerView.LayoutParams.
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
            int bottom = child.getBottom() + params.bottomMargin;
            float inset = this.dividerInset;
            // With a 1080 px wide list and a 72 px inset, the line runs from x 72 to x 1008. With
            // 3 apps, rows 2 and 3 get a line and row 4 does not.
            canvas.drawLine(inset, bottom, parent.getWidth() - inset, bottom, this.paint);
         }
      }

      return;
   }
}
