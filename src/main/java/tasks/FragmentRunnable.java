package tasks;

import content.ContentFragment;

/** Kind 22: the paywall goes on after its rewarded ad (watched, not shown, or none to show). */
public final class FragmentRunnable implements Runnable {
    public final ContentFragment fragment;
    public final int kind;

    public FragmentRunnable(ContentFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The reward may come after the screen has gone.
        if (!fragment.isAdded()) {
            return;
        }
        fragment.viewModel().closeRequest.setValue(Boolean.TRUE);
        // In the launch flow home comes next.
        if (!fragment.isSkippable) {
            fragment.leave();
        }
    }
}
