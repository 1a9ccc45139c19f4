package com.quarenex.bebase;

import androidx.databinding.DataBinderMapper;

import java.util.Collections;
import java.util.List;

/** Mapper of the base library: it binds no layouts of its own and depends on the baseAdapters mapper. */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
