// Stand-in for androidx.databinding's ViewDataBinding: holds the bound root and collects a
// layout's views into their slots.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.quarenex.interval.R;

public abstract class ViewDataBinding {
    public final View root;
    /** The binding whose layout includes this one, or null. */
    public ViewDataBinding containingBinding;
    /** One bit per binding expression that must be refreshed. */
    public long dirtyFlags;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    /** Marks every expression dirty. */
    public void invalidateAll() {
        dirtyFlags = -1L;
    }

    /** Tags the view with this binding so it can be found from the view. */
    public void attachRoot(View view) {
        view.setTag(R.id.dataBinding, this);
    }

    /**
     * Slot 0 holds the root, a view tagged "binding_N" goes to slot N, a view whose id is in
     * viewsWithIds to that slot, and each include row {view id, slot, layout id} to the binding
     * of the included view.
     */
    public static Object[] mapViews(View root, int count, int[][] includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[count];
        collect(root, bindings, viewsWithIds);
        bindings[0] = root;
        for (int[] include : includes) {
            View view = root.findViewById(include[0]);
            if (view != null) bindings[include[1]] = DataBindingUtil.bind(view, include[2]);
        }
        return bindings;
    }

    private static void collect(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            bindings[Integer.parseInt(((String) tag).substring(8))] = view;
        }
        int slot = viewsWithIds.get(view.getId(), -1);
        if (slot >= 0) bindings[slot] = view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), bindings, viewsWithIds);
        }
    }
}
