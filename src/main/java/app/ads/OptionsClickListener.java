/*
 * Click handler for the options screen, picked by action: 0 and 1 open the consent privacy-options
 * form, and any other value starts an account-deletion request by mail to the support address.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.quarenex.bebasewithads.OptionsFragmentWithAds;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.internal.Intrinsics;

import app.R;
import app.workout.WorkoutUtils;
import util.IntentHelper;

public final class OptionsClickListener implements View.OnClickListener {
    public final int action;
    public final OptionsFragmentWithAds fragment;

    public OptionsClickListener(OptionsFragmentWithAds fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FragmentActivity requireActivity = this.fragment.requireActivity();
                // The dismissal listener is given the same action number as this click.
                UserMessagingPlatform.showPrivacyOptionsForm(requireActivity, new ConsentResultListener(0));
                return;
            case 1:
                FragmentActivity requireActivity2 = this.fragment.requireActivity();
                UserMessagingPlatform.showPrivacyOptionsForm(requireActivity2, new ConsentResultListener(1));
                return;
            default:
                Context requireContext = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // The analytics event is logged before the send is tried, so it is recorded even
                // when no mail app takes the request.
                WorkoutUtils.logEvent("DELETE_ACCOUNT", null);
                String[] recipients = new String[]{requireContext.getString(R.string.support_mail_address)};
                // Subject, body and the single recipient all come from string resources; a false
                // result from IntentHelper.send shows a long toast instead.
                if (!IntentHelper.send(requireContext, requireContext.getString(R.string.support_mail_subject), requireContext.getString(R.string.support_mail_text), recipients)) {
                    Toast.makeText(requireContext, requireContext.getResources().getString(R.string.no_mail_app), Toast.LENGTH_LONG).show();
                    return;
                }
                return;
        }
    }
}
