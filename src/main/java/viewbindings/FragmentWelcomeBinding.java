/*
 * Bundles the welcome layout's root ConstraintLayout with five of its views in final fields, set
 * once by the constructor, so code working with that layout reaches each view through one object.
 */
package viewbindings;

import android.widget.ImageSwitcher;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The welcome layout's views that WelcomeFragment works with. */
public final class FragmentWelcomeBinding {
    public final ConstraintLayout root;
    public final TextView hintTextView;
    public final ImageSwitcher imageSwitcher;
    public final AppCompatButton nextFragmentButton;
    public final CardView scrollViewContainer;
    public final TextView titleTextView;

    /**
     * Stores each argument as given, with no null or parent check, so any set of views is accepted
     * alongside root.
     */
    public FragmentWelcomeBinding(ConstraintLayout root, TextView hintTextView,
            ImageSwitcher imageSwitcher, AppCompatButton nextFragmentButton,
            CardView scrollViewContainer, TextView titleTextView) {
        this.root = root;
        this.hintTextView = hintTextView;
        this.imageSwitcher = imageSwitcher;
        this.nextFragmentButton = nextFragmentButton;
        this.scrollViewContainer = scrollViewContainer;
        this.titleTextView = titleTextView;
    }
}
