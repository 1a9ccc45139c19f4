package screens;

import android.view.View;

import com.quarenex.bebase.fragments.WelcomeFragment;

import tasks.SlideShowTask;

/** The welcome's clicks: kind 1 (next button) goes on, once; kinds 0 (title) and 2 (slideshow card) show the next slide. */
public final class WelcomeClickAction implements View.OnClickListener {
    public final WelcomeFragment fragment;
    public final int kind;

    public WelcomeClickAction(WelcomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            if (!fragment.hasNavigated) {
                fragment.hasNavigated = true;
                fragment.navigateNext();
            }
        } else if (fragment.images != null && fragment.images.length() != 0) {
            SlideShowTask.showNext(fragment);
        }
    }
}
