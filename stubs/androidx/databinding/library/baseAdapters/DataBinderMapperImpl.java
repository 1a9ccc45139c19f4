// Stand-in for the data-binding library's baseAdapters mapper: it binds no layouts of this app and
// depends on no other mapper.
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }

    @Override
    public ViewDataBinding bindView(View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding bindViews(View[] views, int layoutId) {
        return null;
    }
}
