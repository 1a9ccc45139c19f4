package app.workout;

import android.view.View;

import app.moreapps.ActionViewHolder;
import app.moreapps.AppViewHolder;
import app.moreapps.MoreAppsAdapter;
import app.moreapps.MoreAppsUtils;

import com.quarenex.bebase.moreapps.App;
import com.quarenex.bebase.moreapps.MoreAppsFragment;

/** A view's click listener that hands the click on to its target; the kind says what the target is. */
public final class ClickRouter implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickRouter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 10: {
                // A banner of the More apps header opens its app's store page.
                AppViewHolder holder = (AppViewHolder) target;
                openStore(holder.adapter, holder.getAbsoluteAdapterPosition());
                break;
            }
            case 11: {
                // An app row; the header and the spacer come before the first app.
                ActionViewHolder holder = (ActionViewHolder) target;
                openStore(holder.adapter, holder.getAbsoluteAdapterPosition() - 2);
                break;
            }
            case 12:
                // The footer link opens this app's own store page.
                MoreAppsUtils.openStore(view.getContext(), view.getContext().getPackageName());
                break;
            case 13:
                // The target is the screen's own click action.
                ((View.OnClickListener) target).onClick(view);
                break;
        }
    }

    private static void openStore(MoreAppsAdapter adapter, int index) {
        MoreAppsFragment fragment = (MoreAppsFragment) adapter.fragment;
        MoreAppsUtils.openStore(fragment.requireContext(), ((App) fragment.apps.get(index)).getPackageName());
    }
}
