/*
 * A Boolean callback for a content fragment's views, whose action is chosen by the int mode fixed
 * at construction. Mode 0 shows either the bottom view or the empty views and sets the item list's
 * bottom padding to the bottom view's measured height, fading it in when the view model asks. Mode
 * 1 either toggles the two views it was given or fades in the owner's empty and bottom views. Any
 * other mode asks the owner to refresh when the value is true. Every branch returns Unit.INSTANCE.
 */
package app.visibility;

import android.view.View;
import android.view.ViewPropertyAnimator;

import content.ContentFragment;
import databinding.FragmentBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VisibilityToggle implements Function1 {
    /**
     * Selects the branch of invoke: 0, 1, or any other value for the refresh branch.
     */
    public final int mode;
    /**
     * Supplies the binding and view model; it is null when built with the two-view constructor.
     */
    public final ContentFragment owner;

    public VisibilityToggle(ContentFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    /** Mode 1 on two views (options' ad views): they show while the value is false, else hide. */
    public View first, second;

    /**
     * Leaves owner null, so only mode 1 with a non-null first view avoids dereferencing owner.
     */
    public VisibilityToggle(int mode, View first, View second) {
        this(null, mode);
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // Each case unboxes the argument, so a null value throws NullPointerException and a
        // non-Boolean throws ClassCastException.
        switch (this.mode) {
            case 0:
                boolean booleanValue = ((Boolean) value).booleanValue();
                ContentFragment contentFragment = this.owner;
                FragmentBinding fragmentBinding = contentFragment.binding;
                // The binding is read again before each use, and checkNotNull throws if it is
                // null, so this branch needs the fragment's views to exist.
                Intrinsics.checkNotNull(fragmentBinding);
                // The bottom view and the empty views are always shown in opposite states.
                fragmentBinding.bottomView.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
                FragmentBinding fragmentBinding2 = contentFragment.binding;
                Intrinsics.checkNotNull(fragmentBinding2);
                fragmentBinding2.emptyView.setVisibility(booleanValue ? View.GONE : View.VISIBLE);
                FragmentBinding fragmentBinding3 = contentFragment.binding;
                Intrinsics.checkNotNull(fragmentBinding3);
                fragmentBinding3.emptyText.setVisibility(booleanValue ? View.GONE : View.VISIBLE);
                // Padding is recomputed on every call, so a show followed by a hide leaves no
                // leftover inset.
                if (booleanValue) {
                    FragmentBinding fragmentBinding4 = contentFragment.binding;
                    Intrinsics.checkNotNull(fragmentBinding4);
                    FragmentBinding fragmentBinding5 = contentFragment.binding;
                    Intrinsics.checkNotNull(fragmentBinding5);
                    // Measure the bottom view at the container's exact width to learn its height
                    int widthSpec = View.MeasureSpec.makeMeasureSpec(fragmentBinding5.container.getWidth(), View.MeasureSpec.EXACTLY);
                    // Size 0 with UNSPECIFIED places no height limit, so the measured height is
                    // the view's natural height; for example a 1080 px wide container and a view
                    // that measures 150 px tall give a bottom padding of 150.
                    int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    View bottomView = fragmentBinding4.bottomView;
                    bottomView.measure(widthSpec, heightSpec);
                    FragmentBinding fragmentBinding6 = contentFragment.binding;
                    Intrinsics.checkNotNull(fragmentBinding6);
                    FragmentBinding fragmentBinding7 = contentFragment.binding;
                    Intrinsics.checkNotNull(fragmentBinding7);
                    // Left, top and right padding are copied from contentLayout, not from
                    // itemList's own current padding.
                    int paddingLeft = fragmentBinding7.contentLayout.getPaddingLeft();
                    FragmentBinding fragmentBinding8 = contentFragment.binding;
                    Intrinsics.checkNotNull(fragmentBinding8);
                    int paddingTop = fragmentBinding8.contentLayout.getPaddingTop();
                    FragmentBinding fragmentBinding9 = contentFragment.binding;
                    Intrinsics.checkNotNull(fragmentBinding9);
                    int paddingRight = fragmentBinding9.contentLayout.getPaddingRight();
                    // getMeasuredHeight is only valid because measure ran just above.
                    fragmentBinding6.itemList.setPadding(paddingLeft, paddingTop, paddingRight, bottomView.getMeasuredHeight());
                    // areEqual handles a null value, so the fade runs only when the flag is
                    // exactly TRUE.
                    if (Intrinsics.areEqual(contentFragment.viewModel().fadeInRequested.getValue(), Boolean.TRUE)) {
                        FragmentBinding fragmentBinding10 = contentFragment.binding;
                        Intrinsics.checkNotNull(fragmentBinding10);
                        // Animates alpha from its current value to 1; if it is already 1, nothing
                        // visibly changes.
                        fragmentBinding10.bottomView.animate().alpha(1.0f).start();
                    }
                } else {
                    FragmentBinding fragmentBinding4 = contentFragment.binding;
                    Intrinsics.checkNotNull(fragmentBinding4);
                    FragmentBinding fragmentBinding5 = contentFragment.binding;
                    Intrinsics.checkNotNull(fragmentBinding5);
                    int paddingLeft = fragmentBinding5.contentLayout.getPaddingLeft();
                    FragmentBinding fragmentBinding6 = contentFragment.binding;
                    Intrinsics.checkNotNull(fragmentBinding6);
                    int paddingTop = fragmentBinding6.contentLayout.getPaddingTop();
                    FragmentBinding fragmentBinding7 = contentFragment.binding;
                    Intrinsics.checkNotNull(fragmentBinding7);
                    int paddingRight = fragmentBinding7.contentLayout.getPaddingRight();
                    // With the bottom view gone, the bottom inset drops back to 0 while the other
                    // three sides still follow contentLayout.
                    fragmentBinding4.itemList.setPadding(paddingLeft, paddingTop, paddingRight, 0);
                }
                return Unit.INSTANCE;
            case 1:
                boolean booleanValue2 = ((Boolean) value).booleanValue();
                // Only first is tested; second is assumed non-null whenever first is.
                if (first != null) {
                    first.setVisibility(booleanValue2 ? View.GONE : View.VISIBLE);
                    second.setVisibility(booleanValue2 ? View.GONE : View.VISIBLE);
                    return Unit.INSTANCE;
                }
                ContentFragment contentFragment2 = this.owner;
                // A false value leaves the owner's views at whatever alpha they currently have.
                if (booleanValue2) {
                    FragmentBinding fragmentBinding11 = contentFragment2.binding;
                    Intrinsics.checkNotNull(fragmentBinding11);
                    fragmentBinding11.emptyView.animate().alpha(1.0f).start();
                    FragmentBinding fragmentBinding12 = contentFragment2.binding;
                    Intrinsics.checkNotNull(fragmentBinding12);
                    fragmentBinding12.emptyText.animate().alpha(1.0f).start();
                    FragmentBinding fragmentBinding13 = contentFragment2.binding;
                    Intrinsics.checkNotNull(fragmentBinding13);
                    ViewPropertyAnimator animate = fragmentBinding13.bottomView.animate();
                    // Unlike the two calls above, this chain checks for null before starting the
                    // animation.
                    if (animate != null) {
                        ViewPropertyAnimator alpha = animate.alpha(1.0f);
                        if (alpha != null) {
                            alpha.start();
                        }
                    }
                }
                return Unit.INSTANCE;
            // Reached for every mode other than 0 and 1.
            default:
                boolean booleanValue3 = ((Boolean) value).booleanValue();
                ContentFragment contentFragment3 = this.owner;
                if (booleanValue3) {
                    // A false value does nothing here.
                    contentFragment3.refresh();
                }
                return Unit.INSTANCE;
        }
    }
}
