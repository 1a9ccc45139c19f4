/*
 * Handles two click actions for a MoreAppsFragment, chosen by the action code given at
 * construction. Action 0 runs the activity's back navigation through its OnBackPressedDispatcher.
 * Any other code starts a delete-account request: it logs an event and hands the support address,
 * subject and text to IntentHelper.send.
 */
package app.moreapps;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.R;
import app.workout.WorkoutUtils;
import util.IntentHelper;

import com.quarenex.bebase.moreapps.MoreAppsFragment;

public final class MoreAppsClickListener implements View.OnClickListener {
   public final int action;
   public final MoreAppsFragment fragment;

   public MoreAppsClickListener(MoreAppsFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (action) {
         case 0:
            // Going through the dispatcher lets registered back callbacks handle this as well.
            fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
            return;
         default: {
            String[] recipients = new String[1];
            Context context = fragment.requireContext();
            // The event is logged before the send is tried, so it is recorded even if no mail app
            // takes the request.
            WorkoutUtils.logEvent("DELETE_ACCOUNT", null);
            recipients[0] = context.getString(R.string.support_mail_address);
            // Shows a toast when the request could not be handed over
            if (!IntentHelper.send(context, context.getString(R.string.support_mail_subject), context.getString(R.string.support_mail_text), recipients)) {
               Toast.makeText(context, context.getResources().getString(R.string.no_mail_app), Toast.LENGTH_LONG).show();
            }
            return;
         }
      }
   }
}
