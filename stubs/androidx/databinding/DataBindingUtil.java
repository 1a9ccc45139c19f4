// Stand-in for androidx.databinding's DataBindingUtil: binds a view through the app's mapper and
// the mappers it depends on.
package androidx.databinding;

import android.view.View;

public final class DataBindingUtil {

    public static ViewDataBinding bind(View view, int layoutId) {
        return bind(new com.quarenex.interval.DataBinderMapperImpl(), view, layoutId);
    }

    private static ViewDataBinding bind(DataBinderMapper mapper, View view, int layoutId) {
        ViewDataBinding binding = mapper.bindView(view, layoutId);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            if (binding == null) binding = bind(dependency, view, layoutId);
        }
        return binding;
    }
}
