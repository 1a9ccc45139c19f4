/*
 * Builds an alert whose buttons follow two boolean arguments: Later always, Sign in only with
 * signIn, and the benefits button only with benefits. Every way the dialog closes ends in
 * onDismiss.
 */
package screens;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.quarenex.bebase.fragments.WelcomeFragment;
import com.quarenex.interval.R;

import content.ContentFragment;
import navigation.PermissionChecker;

/**
 * Asks to sign in (argument signIn) and/or offers the premium benefits (argument benefits);
 * callback runs when the prompt closes.
 */
public final class SignInPromptDialog extends AppCompatDialogFragment {

    public Runnable callback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws when the dialog was shown without arguments; a missing key reads
        // as false.
        Bundle args = requireArguments();
        boolean signIn = args.getBoolean("signIn");
        // Without signIn the message speaks of the benefits instead; with both flags false, Later
        // is the only button.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.sign_in_prompt_title)
                .setMessage(signIn ? R.string.sign_in_prompt_message : R.string.sign_in_prompt_benefits_message)
                .setNegativeButton(R.string.sign_in_prompt_later, null);
        if (signIn) {
            // The welcome replaces the current screen without a back-stack entry.
            builder.setPositiveButton(R.string.sign_in_prompt_sign_in, (dialog, which) ->
                    PermissionChecker.showFragmentClass(getParentFragmentManager(), WelcomeFragment.class, false));
        }
        if (args.getBoolean("benefits")) {
            builder.setNeutralButton(R.string.sign_in_prompt_benefits, (dialog, which) -> {
                Bundle contentArgs = new Bundle();
                contentArgs.putBoolean("closeMode", true);
                ContentFragment content = new ContentFragment();
                content.setArguments(contentArgs);
                // This screen is stacked, so back returns to the screen that was shown before it.
                PermissionChecker.showFragment(getParentFragmentManager(), content, true);
            });
        }
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // callback stays null unless the caller set it; it runs after a button press as well as on
        // Later or a cancel.
        if (callback != null) {
            callback.run();
        }
    }
}
