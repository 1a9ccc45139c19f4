package com.quarenex.bebase;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

/** Mapper of the base library: it has no bound layouts of its own. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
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
