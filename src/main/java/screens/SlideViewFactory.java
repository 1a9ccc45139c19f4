/*
 * The switcher asks makeView for each child it needs, and this factory gives it a full-size,
 * centre-cropped ImageView tied to the welcome's context.
 */
package screens;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.quarenex.bebase.fragments.WelcomeFragment;

/** Makes the welcome slideshow's image views, each filling the switcher. */
public final class SlideViewFactory implements ViewSwitcher.ViewFactory {
    public final WelcomeFragment fragment;

    public SlideViewFactory(WelcomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View makeView() {
        // requireContext throws when the welcome is not attached, so views can only be made while
        // it is.
        ImageView image = new ImageView(fragment.requireContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // FrameLayout params, since ViewSwitcher is a FrameLayout.
        image.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return image;
    }
}
