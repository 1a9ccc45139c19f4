package content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import app.visibility.StateObserver;
import app.visibility.VisibilityToggle;

import billing.BillingConfig;

import com.quarenex.bebase.R;
import com.quarenex.bebase.benefits.ScrollAwareNestedScrollView;

import databinding.FragmentBinding;

import kotlin.Unit;

import navigation.PermissionChecker;

import screens.HomeFragment;

/**
 * The paywall (benefits screen): lists what billing offers above the bottom view, or the empty
 * view when nothing is on sale. In the launch flow (argument closeMode false) skip goes on to home;
 * opened over another screen (closeMode true) it sits on the back stack and back closes it.
 */
public class ContentFragment extends Fragment {
    public FragmentBinding binding;
    /** Opened over another screen (closeMode). */
    public boolean isSkippable;

    public FragmentViewModel viewModel() {
        return new ViewModelProvider(this).get(FragmentViewModel.class);
    }

    /** Whether the skip button shows: where back cannot close the screen, i.e. in the launch flow. */
    public boolean isSkipAllowed() {
        return !isSkippable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isSkippable = getArguments() != null && getArguments().getBoolean("closeMode");
        if (savedInstanceState == null) {
            viewModel().adEvents.setValue(Boolean.TRUE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new FragmentBinding(inflater.inflate(R.layout.fragment_benefits, container, false));
        return binding.container;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.skipButton.setVisibility(isSkipAllowed() ? View.VISIBLE : View.GONE);
        binding.skipButton.setOnClickListener(v -> skip());
        binding.emptyText.setOnClickListener(v -> refresh());
        // A shadow over the list's lower end while it runs on below the bottom view.
        float elevation = getResources().getDimension(R.dimen.benefits_bottom_elevation);
        ((ScrollAwareNestedScrollView) binding.contentLayout).setOnNeedScrollListener(overflow -> {
            binding.bottomView.setElevation(Boolean.TRUE.equals(overflow) ? elevation : 0);
            return Unit.INSTANCE;
        });
        observeViewModel();
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public void observeViewModel() {
        FragmentViewModel viewModel = viewModel();
        LifecycleOwner owner = getViewLifecycleOwner();
        viewModel.hasOffers.observe(owner, new StateObserver(1, new VisibilityToggle(this, 0)));
        viewModel.fadeInRequested.observe(owner, new StateObserver(1, new VisibilityToggle(this, 1)));
        viewModel.isRewardedOffer2.observe(owner, rewarded -> binding.skipButton.setText(
                rewarded ? R.string.benefits_skip_with_ad : R.string.benefits_skip));
        viewModel.toast.observe(owner, message ->
                Toast.makeText(requireContext(), message.resId, Toast.LENGTH_LONG).show());
    }

    /** Asks billing again what it offers; the list, or the empty view, follows the answer. */
    public void refresh() {
        binding.itemList.removeAllViews();
        for (String product : BillingConfig.products) {
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_benefit, binding.itemList, false);
            row.setText(product);
            binding.itemList.addView(row);
        }
        viewModel().hasOffers.setValue(!BillingConfig.products.isEmpty());
        viewModel().fadeInRequested.setValue(Boolean.TRUE);
    }

    /** Skip: with the rewarded offer on, its ad comes first (RewardedOfferFragment); else home follows. */
    public void skip() {
        FragmentViewModel viewModel = viewModel();
        if (Boolean.TRUE.equals(viewModel.isRewardedOffer2.getValue())) {
            viewModel.isRewardedOffer.setValue(Boolean.TRUE);
        } else {
            leave();
        }
    }

    /** Goes on from the paywall to the home screen, the launch flow's next step. */
    public void leave() {
        PermissionChecker.showFragmentClass(getParentFragmentManager(), HomeFragment.class, false);
    }
}
