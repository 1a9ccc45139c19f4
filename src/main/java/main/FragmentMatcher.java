package main;

import androidx.fragment.app.Fragment;

import com.quarenex.bebase.fragments.WelcomeFragment;

import java.util.function.Predicate;

import screens.SignInPromptDialog;

/** Finds a screen that keeps the sign-in prompt away: 0 the prompt itself, 1 the welcome screen. */
public final class FragmentMatcher implements Predicate<Fragment> {
    public final int kind;

    public FragmentMatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Fragment fragment) {
        return kind == 0 ? fragment instanceof SignInPromptDialog : fragment instanceof WelcomeFragment;
    }
}
