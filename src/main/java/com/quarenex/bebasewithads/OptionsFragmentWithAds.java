/*
 * Options screen variant that shows the ad options block: a remove-ads entry, a
 * connectivity-related control, and a warning layout. The control and warning layout follow the
 * shared view model state.
 */
package com.quarenex.bebasewithads;

import app.workout.ClickRouter;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.OptionsClickListener;

import app.visibility.StateObserver;
import app.visibility.VisibilityToggle;

import screens.OptionsFragment;

public class OptionsFragmentWithAds extends OptionsFragment {

  public OptionsFragmentWithAds() {}

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // setOnClickListener replaces any earlier listener, so whichever runs last, this call or the
    // one in setupAdOptions, decides whether the view has OptionsClickListener 0 or 1.
    view.findViewById(R.id.removeAdsTextView).setOnClickListener(
        new OptionsClickListener(this, 0));
  }

  @Override
  public void setupAdOptions(View view) {
    LinearLayout adOptions =
        view.findViewById(R.id.adOptionsLayout);

    adOptions.setVisibility(View.VISIBLE);

    View removeAds =
        adOptions.findViewById(R.id.removeAdsTextView);
    removeAds.setVisibility(View.VISIBLE);
    removeAds.setOnClickListener(new OptionsClickListener(this, 1));

    View blockSubViewsIfNotInternetConnects =
        adOptions.findViewById(R.id.blockSubViewsIfNotInternetConnects);
    View adWaringLayout = adOptions.findViewById(R.id.adWaringLayout);
    // A StateObserver wraps a VisibilityToggle built with both views and is observed with the view
    // lifecycle, so updates stop once the view is destroyed.
    viewModel.state.observe(
        getViewLifecycleOwner(),
        new StateObserver(2, new VisibilityToggle(1,
            blockSubViewsIfNotInternetConnects,
            adWaringLayout)));
    blockSubViewsIfNotInternetConnects.setOnClickListener(
        new ClickRouter(new OptionsClickListener(this, 2), 13));
  }
}
