/*
 * Data-binding mapper for this module's four GDPR layouts. bindView turns a layout resource ID
 * into a local number 1 to 4 through layoutIdMap, checks the root view's tag against the expected
 * layout tag, and builds the matching binding class. collectDependencies lists two further
 * mappers. bindViews only checks a tag and returns null on every path.
 */
package com.quarenex.bebasewithads;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import gdpr.GdprBinding;
import gdpr.GdprBulletBinding;
import gdpr.GdprDetailedBinding;
import gdpr.GdprDetailedItemBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps layout resource IDs to local numbers 1 to 4. SparseIntArray.get returns 0 for an absent
     * key, which is why callers test for a value above 0.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(4);

    static {
        layoutIdMap.put(R.layout.gdpr, 1);
        layoutIdMap.put(R.layout.gdpr_bullet, 2);
        layoutIdMap.put(R.layout.gdpr_detailed, 3);
        layoutIdMap.put(R.layout.gdpr_detailed_item, 4);
    }

    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Holds the base adapters mapper and the com.quarenex.bebase module mapper, in that order.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.quarenex.bebase.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding bindView(View view, int layoutId) {
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root has no tag cannot be matched to a binding, so it fails
            // with RuntimeException instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    if ("layout/gdpr_0".equals(tag)) {
                        // Collects 12 views into one array using GdprBinding's include and ID
                        // tables. Slot 0 is the ScrollView, 1 the ConstraintLayout, 2 to 5 the
                        // included bullet bindings, and 6 to 11 the remaining views.
                        Object[] bindings = ViewDataBinding.mapViews(view, 12,
                                GdprBinding.includes, GdprBinding.viewsWithIds);
                        Button button = (Button) bindings[11];
                        GdprBulletBinding bullet4 = (GdprBulletBinding) bindings[4];
                        GdprBulletBinding bullet3 = (GdprBulletBinding) bindings[3];
                        GdprBulletBinding bullet2 = (GdprBulletBinding) bindings[2];
                        GdprBulletBinding bullet5 = (GdprBulletBinding) bindings[5];
                        ImageView imageView = (ImageView) bindings[6];
                        View divider = (View) bindings[9];
                        TextView textView8 = (TextView) bindings[8];
                        TextView textView10 = (TextView) bindings[10];
                        TextView textView7 = (TextView) bindings[7];
                        GdprBinding binding = new GdprBinding(view, bullet4, bullet3, bullet2, bullet5, divider);
                        // -1L sets every bit, marking all fields dirty so the first rebind covers
                        // everything.
                        binding.dirtyFlags = -1L;
                        // Each included binding that exists is pointed back at this binding as its
                        // container.
                        ViewDataBinding firstInclude = binding.firstInclude;
                        if (firstInclude != null) {
                            firstInclude.containingBinding = binding;
                        }
                        ViewDataBinding secondInclude = binding.secondInclude;
                        if (secondInclude != null) {
                            secondInclude.containingBinding = binding;
                        }
                        ViewDataBinding thirdInclude = binding.thirdInclude;
                        if (thirdInclude != null) {
                            thirdInclude.containingBinding = binding;
                        }
                        ViewDataBinding fourthInclude = binding.fourthInclude;
                        if (fourthInclude != null) {
                            fourthInclude.containingBinding = binding;
                        }
                        ((ScrollView) bindings[0]).setTag(null);
                        ((ConstraintLayout) bindings[1]).setTag(null);
                        // The root is attached before invalidateAll, which requests a rebind of
                        // every field marked dirty.
                        binding.attachRoot(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    // Reached when the tag names another layout or variant; the message includes
                    // the tag actually received.
                    throw new IllegalArgumentException("The tag for gdpr is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/gdpr_bullet_0".equals(tag)) {
                        return new GdprBulletBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for gdpr_bullet is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/gdpr_detailed_0".equals(tag)) {
                        return new GdprDetailedBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for gdpr_detailed is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/gdpr_detailed_item_0".equals(tag)) {
                        return new GdprDetailedItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for gdpr_detailed_item is invalid. Received: " + tag);
                }
            }
        }
        // Layout IDs absent from layoutIdMap return null instead of throwing.
        return null;
    }

    @Override
    public ViewDataBinding bindViews(View[] views, int layoutId) {
        // Every path returns null. For a known layout ID, the first view must still carry a tag,
        // or RuntimeException is thrown.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
