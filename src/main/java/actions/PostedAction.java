package actions;

import androidx.recyclerview.widget.RecyclerView;

import app.moreapps.InfoViewHolder;
import app.moreapps.MoreAppsAdapter;

/** Work posted to a view's queue, chosen by kind. */
public final class PostedAction implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object target;

    public PostedAction(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 10:
                // The header's banner list is filled once laid out: its rows are sized from its
                // width.
                ((RecyclerView) target).setAdapter(
                        new MoreAppsAdapter(((InfoViewHolder) owner).adapter.fragment, 0));
                return;
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
