// Stand-in for androidx.databinding's DataBinderMapper (the data-binding runtime is not served):
// a mapper binds the layouts it knows and lists the mappers it depends on.
package androidx.databinding;

import android.view.View;

import java.util.List;

public abstract class DataBinderMapper {

    public abstract List<DataBinderMapper> collectDependencies();

    /** The binding of an inflated layout, or null when this mapper does not know the layout. */
    public abstract ViewDataBinding bindView(View view, int layoutId);

    public abstract ViewDataBinding bindViews(View[] views, int layoutId);
}
