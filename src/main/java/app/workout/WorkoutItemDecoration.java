/*
 * Supplies item spacing for RecyclerViews, with the behavior chosen by a mode number fixed at
 * construction. Mode 0 serves the workout list: each row gets a bottom gap from a dimension
 * resource. The last row instead gets space equal to the measured height of the list fragment's
 * footer, so the footer does not cover it. Mode 2 serves items hosted by MoreAppsFragment and
 * gives them left and right insets, with a wider left inset on the first item. Other modes fall
 * back to the default offsets.
 */
package app.workout;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import com.quarenex.bebase.moreapps.MoreAppsFragment;
import com.google.android.material.datepicker.w_2;

public final class WorkoutItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Selects the branch in getItemOffsets; mode 0 needs host to be a WorkoutListFragment and mode
     * 2 needs a MoreAppsFragment, because each branch casts it.
     */
    public final int mode;
    public final Fragment host;

    public WorkoutItemDecoration(Fragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    public WorkoutItemDecoration(com.google.android.material.datepicker.i_2 host) {
        this.mode = 1;
        this.host = host;
        com.google.android.material.datepicker.u_2.c(null);
        com.google.android.material.datepicker.u_2.c(null);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        switch (mode) {
            default:
                super.getItemOffsets(outRect, view, parent, state);
                break;

            case 0:
                WorkoutListFragment owner = (WorkoutListFragment) host;
                outRect.bottom = owner.getResources().getDimensionPixelOffset(R.dimen.activity_main_item_padding);
                RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
                // For a non-empty list, an unresolved holder reports NO_POSITION (-1), which never
                // matches size - 1, so it keeps the plain padding.
                int position = (holder == null ? RecyclerView.NO_POSITION : holder.getAbsoluteAdapterPosition());
                // leave room below the last item for the footer
                if (position == owner.workouts.size() - 1) {
                    View footer = owner.rootLayout.findViewById(R.id.activity_main_footer);
                    View parentView = owner.requireActivity().findViewById(R.id.activity_main_fragment_container);
                    int parentWidth = parentView.getWidth();
                    // The footer is measured at the container's current width with unlimited
                    // height, so its natural height is known even before layout. Its height then
                    // replaces the padding set above rather than adding to it.
                    int measureSpecWidth = View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY);
                    int measureSpecHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    footer.measure(measureSpecWidth, measureSpecHeight);
                    outRect.bottom = footer.getMeasuredHeight();
                }
                break;

            case 2:
                // density is pixels per dp. At density 2.0 the first item gets 64 px on the left
                // and 16 px on the right, and the others get 16 px on both sides.
                float density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, ((MoreAppsFragment) host).getResources().getDisplayMetrics());
                position = RecyclerView.NO_POSITION;
                holder = parent.getChildViewHolder(view);
                // Without a holder the position stays NO_POSITION, which falls into the else
                // branch and gets the even 8 dp insets.
                if (holder != null) {
                    position = holder.getAbsoluteAdapterPosition();
                }
                if (position == 0) {
                    outRect.set((int) (32 * density), 0,(int) (8 * density), 0);
                } else {
                    outRect.set((int) (8 * density), 0, (int) (8 * density), 0);
                }
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (mode != 1) return;
        if (parent.getAdapter() instanceof w_2 && parent.getLayoutManager() instanceof GridLayoutManager) {
            final w_2 selectorAdapter
                    = (w_2) parent.getAdapter();
            final GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            ((com.google.android.material.datepicker.i_2) host).getClass();
            throw null;
        }
    }
}
