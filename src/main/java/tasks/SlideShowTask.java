package tasks;

import com.quarenex.bebase.fragments.WelcomeFragment;

/** The welcome's slideshow (kind 18): shows the next slide, then comes back for the one after. */
public final class SlideShowTask implements Runnable {
    public final WelcomeFragment fragment;
    public final int kind;

    public SlideShowTask(WelcomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Once the welcome's view is gone the show stops.
        if (fragment.getView() == null) {
            return;
        }
        showNext(fragment);
        fragment.binding.imageSwitcher.postDelayed(this, 3000);
    }

    /** Shows the slide after the current one; after the last comes the first again. */
    public static void showNext(WelcomeFragment fragment) {
        fragment.currentImageIndex = (fragment.currentImageIndex + 1) % fragment.images.length();
        fragment.binding.imageSwitcher.setImageResource(
                fragment.images.getResourceId(fragment.currentImageIndex, 0));
    }
}
