/*
 * Runs on each insets dispatch to the view it is set on, recomputing that view's top margin from
 * the current status bar height.
 */
package insets;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.quarenex.bebase.fragments.WelcomeFragment;

/** Keeps the welcome's title below the status bar: its top margin follows the bar's height. */
public final class WelcomeInsetsListener implements OnApplyWindowInsetsListener {
    public final WelcomeFragment fragment;

    public WelcomeInsetsListener(WelcomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // For example, a 24 px status bar and a 16 px welcome_margin give a 40 px top margin;
        // other insets are ignored.
        params.topMargin = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                + view.getResources().getDimensionPixelSize(com.quarenex.bebase.R.dimen.welcome_margin);
        // setLayoutParams applies the new margin; returning the insets unconsumed lets child views
        // still receive them.
        view.setLayoutParams(params);
        return insets;
    }
}
