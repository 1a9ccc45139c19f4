/*
 * Looks up the paywall's views once from the inflated root, so ContentFragment reads fields
 * instead of calling findViewById each time; the root itself is kept as container.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarenex.bebase.R;

/** The paywall layout's views. */
public final class FragmentBinding {
    public final View container;
    public final View contentLayout;
    public final ViewGroup itemList;
    public final View bottomView;
    public final View emptyView;
    public final View emptyText;
    public final TextView skipButton;

    public FragmentBinding(View root) {
        container = root;
        // findViewById returns null for an id the layout lacks; ContentFragment later casts
        // contentLayout to ScrollAwareNestedScrollView.
        contentLayout = root.findViewById(R.id.contentLayout);
        itemList = root.findViewById(R.id.itemList);
        bottomView = root.findViewById(R.id.bottomView);
        emptyView = root.findViewById(R.id.emptyView);
        emptyText = root.findViewById(R.id.emptyText);
        skipButton = root.findViewById(R.id.skipButton);
    }
}
