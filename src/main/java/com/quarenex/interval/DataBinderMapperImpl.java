/*
 * Registers three dependent data-binding mappers and otherwise binds nothing itself. Both bind
 * methods return null. They throw only when the layout id has a positive entry in tagIds and the
 * root view has no tag. While tagIds has no entries, get returns 0 for every id, so no tag check
 * ever runs.
 */
package com.quarenex.interval;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps layout ids to tag requirements and starts empty. SparseIntArray.get returns 0 for a
   * missing key, which the bind methods treat as "no tag needed".
   */
  public static final SparseIntArray tagIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.quarenex.bebase.DataBinderMapperImpl());
    result.add(new com.quarenex.bebasewithads.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding bindView(View view, int layoutId) {
    if(tagIds.get(layoutId) > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding bindViews(View[] views, int layoutId) {
    // An empty array returns before views[0] is read, which would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
        return null;
    }
    if(tagIds.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

}
