package posting;

import com.quarenex.interval.MainActivity;

import screens.SignInPromptDialog;

/** Work posted to the main activity's window: kind 5 shows the sign-in prompt. */
public final class PostedAction implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public PostedAction(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 5) {
            MainActivity activity = (MainActivity) target;
            // A dialog can't be shown once the activity has saved its state
            if (activity.isStopped || activity.getSupportFragmentManager().isStateSaved()) {
                return;
            }
            activity.resetFocusState();
            ((SignInPromptDialog) arg).show(activity.getSupportFragmentManager(), SignInPromptDialog.class.getSimpleName());
        }
    }
}
