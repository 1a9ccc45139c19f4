package main;

import androidx.lifecycle.Observer;

import com.quarenex.interval.MainActivity;

/** Shows or hides the main activity's banner whenever the view model's state is set. */
public final class MainStateObserver implements Observer<Boolean> {
    public final MainActivity activity;
    public final MainViewModel viewModel;

    public MainStateObserver(MainActivity activity, MainViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(Boolean visible) {
        activity.updateBannerVisibility(Boolean.TRUE.equals(viewModel.bannerVisible.getValue()));
    }
}
