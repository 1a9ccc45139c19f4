package screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.quarenex.bebase.R;
import com.quarenex.bebase.moreapps.MoreAppsFragment;

import navigation.PermissionChecker;
import shared.SharedViewModel;

/** The options screen: back, the More apps row and the ad options, which only the ads build shows. */
public class OptionsFragment extends Fragment {
    public SharedViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_options, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        view.findViewById(R.id.backLayout).setOnClickListener(
                v -> requireActivity().getOnBackPressedDispatcher().onBackPressed());
        view.findViewById(R.id.moreAppsLayout).setOnClickListener(
                v -> PermissionChecker.showFragment(getParentFragmentManager(), new MoreAppsFragment(), true));
        setupAdOptions(view);
    }

    /** Without ads there is nothing to set up: the section stays hidden. */
    public void setupAdOptions(View view) {
        view.findViewById(R.id.adOptionsLayout).setVisibility(View.GONE);
    }
}
