package screens;

import android.view.View;

import androidx.lifecycle.Observer;

import com.quarenex.bebase.R;
import com.quarenex.bebase.fragments.WelcomeFragment;

/** Kind 1 follows SharedViewModel.state on the welcome: the paid-version note shows while the app is ad-free. */
public final class WelcomeObserver implements Observer<Boolean> {
    public final WelcomeFragment fragment;
    public final int kind;

    public WelcomeObserver(WelcomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Boolean adFree) {
        fragment.requireView().findViewById(R.id.paidVersionInfoTextView)
                .setVisibility(Boolean.TRUE.equals(adFree) ? View.VISIBLE : View.GONE);
    }
}
