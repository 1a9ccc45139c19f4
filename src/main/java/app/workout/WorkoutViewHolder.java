/*
 * Holds the views of one workout row and attaches its two click handlers when the holder is
 * created. A tap on the row opens the workout and a tap on the delete icon removes it, both
 * through WorkoutItemClickListener, which resolves the row's position at tap time rather than at
 * bind time.
 */
package app.workout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.moreapps.MoreAppsAdapter;

public final class WorkoutViewHolder extends RecyclerView.ViewHolder {
    public final ConstraintLayout itemLayout;
    public final TextView nameText;
    public final TextView workText;
    public final TextView restText;
    public final TextView roundsText;
    public final TextView setsText;
    public final Group detailsGroup;
    /** The delete icon, shown only in edit mode. */
    public final ImageView editView;
    /**
     * Gives the click listeners a way back to the list fragment through the adapter's fragment
     * field.
     */
    public final MoreAppsAdapter adapter;

    public WorkoutViewHolder(MoreAppsAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        itemLayout = view.findViewById(R.id.workout_item);
        nameText = view.findViewById(R.id.workout_item_name);
        workText = view.findViewById(R.id.workout_item_work_time);
        restText = view.findViewById(R.id.workout_item_rest_time);
        roundsText = view.findViewById(R.id.workout_item_rounds);
        setsText = view.findViewById(R.id.workout_item_sets);
        // The icon is stored in editView and also kept in a local for the listener setup below.
        ImageView deleteButton = editView = view.findViewById(R.id.workout_item_delete);
        detailsGroup = view.findViewById(R.id.workout_item_details);

        // Listeners are set once per holder, not once per bind, which works because they look up
        // the adapter position on each tap.
        view.setOnClickListener(new WorkoutItemClickListener(this, 0));
        deleteButton.setOnClickListener(new WorkoutItemClickListener(this, 1));
    }
}
