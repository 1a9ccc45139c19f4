/*
 * Sets up the two non-app rows of the full more-apps list once, when the holder is created,
 * because the adapter binds nothing into these rows later. Kind 1 builds the header. It picks one
 * of two views based on premium status, shows the subscription expiry date and an optional
 * delete-account control, and prepares a horizontal list of app banners. Any other kind builds the
 * footer, underlining its link text and sending row clicks to a ClickRouter.
 */
package app.moreapps;

import actions.PostedAction;

import billing.BillingConfig;

import premium.PremiumStatus;

import app.R;
import app.workout.ClickRouter;
import app.workout.WorkoutItemDecoration;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarenex.bebase.moreapps.MoreAppsFragment;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

public final class InfoViewHolder extends RecyclerView.ViewHolder {
   public final MoreAppsAdapter adapter;

   /**
    * The adapter passes kind 1 for the header (view type 3) and 0 for the footer (view type 2).
    */
   public InfoViewHolder(MoreAppsAdapter adapter, View view, int kind) {
      super(view);
      this.adapter = adapter;
      switch (kind) {
         case 1: {
            Context context = ((MoreAppsFragment) adapter.fragment).requireContext();
            List products = BillingConfig.products;
            boolean premium = PremiumStatus.isPremium(context);
            MoreAppsFragment fragment = (MoreAppsFragment) adapter.fragment;
            // The premium view is shown only when the user is premium and the fragment also asks
            // for the premium info. Otherwise the second view is shown instead; 0 is VISIBLE and 8
            // is GONE.
            if (premium && fragment.showPremiumInfo) {
               view.findViewById(2131362332).setVisibility(0);
               view.findViewById(2131362535).setVisibility(8);
               TextView expiryText = (TextView) view.findViewById(2131362601);
               // Style 1 is DateFormat.LONG, so the date is written out in the locale's long form.
               DateFormat dateInstance = DateFormat.getDateInstance(1);
               long expireMillis = fragment.requireContext().getSharedPreferences("Billing", 0).getLong("ExpireDate", 0L);
               Date date = null;
               Date expiry;
               // A stored 0 is the default and means no expiry date was saved.
               if (expireMillis == 0L) {
                  expiry = null;
               } else {
                  expiry = new Date(expireMillis);
               }
               // Falls back to the bundle's expiry date
               if (expiry == null) {
                  long bundleExpireMillis = fragment.requireContext().getSharedPreferences("Billing", 0)
                        .getLong("BundleExpireDate", 0L);
                  expiry = bundleExpireMillis != 0L ? new Date(bundleExpireMillis) : date;
               }
               // If neither preference holds a date, the expiry text keeps whatever the layout
               // gave it. The string resource must hold one format slot for the date.
               if (expiry != null) {
                  Object[] args = {dateInstance.format(expiry)};
                  expiryText.setText(String.format(fragment.requireContext().getString(2131886453), args));
               }
               View deleteButton = (TextView) view.findViewById(2131362595);
               // A null LiveData value counts as not available. The click is passed as a
               // MoreAppsClickListener with action 1, wrapped in a ClickRouter with code 13.
               if (Boolean.TRUE.equals(fragment.viewModel.deleteAccountAvailable.getValue())) {
                  deleteButton.setVisibility(0);
                  MoreAppsClickListener listener = new MoreAppsClickListener(fragment, 1);
                  deleteButton.setOnClickListener(new ClickRouter(listener, 13));
               } else {
                  deleteButton.setVisibility(8);
               }
            } else {
               view.findViewById(2131362332).setVisibility(8);
               view.findViewById(2131362535).setVisibility(0);
            }
            // This runs for premium and non-premium users alike, so the banner list is always set
            // up.
            RecyclerView appsList = (RecyclerView) view.findViewById(R.id.apps_banner_list);
            appsList.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false));
            // The PostedAction runs after the view has been queued on the UI thread, not during
            // construction.
            view.post(new PostedAction(10, this, appsList));
            appsList.addItemDecoration(new WorkoutItemDecoration(fragment, 2));
            return;
         }
         default: {
            TextView link = (TextView) view.findViewById(R.id.more_apps_link);
            CharSequence text = link.getText();
            SpannableString underlined = new SpannableString(text);
            // The span covers the whole text, so the full link is underlined.
            underlined.setSpan(new UnderlineSpan(), 0, underlined.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            link.setText(underlined);
            // Clicks on the whole footer row, not only the link, go to the ClickRouter with code
            // 12.
            view.setOnClickListener(new ClickRouter(this, 12));
            return;
         }
      }
   }
}
