/*
 * Shows the welcome screen: a gradient-coloured hint, a fading image slideshow, three click
 * targets, and the hand-off to the next screen. onCreateView builds the binding from the required
 * views and fails fast if any of them is missing. onViewCreated then styles and wires those views,
 * starts the slideshow, and either defers work to a listener in AdConfig.listeners or asks for the
 * notification permission. navigateNext picks the next screen from the parent fragment, ad-free
 * status, screen size and config. The helpers built here (click actions, slide factory, slideshow
 * task, observer) each receive this fragment itself.
 */
package com.quarenex.bebase.fragments;

import app.workout.ClickRouter;

import premium.AdFreeStatus;


import viewbindings.FragmentWelcomeBinding;

import logging.Logger;

import androidx.core.view.ViewCompat;

import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageSwitcher;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import content.ContentFragment;

import com.quarenex.bebase.R;
import com.quarenex.bebasewithads.BEBaseApplicationWithAds;
import com.quarenex.interval.MainActivity;

import config.AdConfig;
import config.BEBaseApplication;

import insets.WelcomeInsetsListener;

import listeners.WelcomePendingAction;

import navigation.PermissionChecker;

import androidx.lifecycle.ViewModelProvider;

import results.PermissionResultCallback;

import screens.HomeFragment;
import screens.SlideViewFactory;
import screens.WelcomeClickAction;
import screens.WelcomeHostFragment;
import screens.WelcomeObserver;

import shared.SharedViewModel;

import tasks.SlideShowTask;

import views.ViewFinder;

public class WelcomeFragment extends Fragment {
  public boolean hasNavigated = false;
  /**
   * Read from the is_large_screen boolean resource in onViewCreated, so it stays false until the
   * view has been created; navigateNext depends on it.
   */
  public boolean isLargeScreen;

  public FragmentWelcomeBinding binding;
  public TypedArray images;

  public int currentImageIndex = 0;
  public SharedViewModel viewModel;

  /**
   * Registered as a field initializer, so registration happens while the fragment is constructed,
   * before it reaches the created state, as the Activity Result API requires.
   */
  public final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
      new ActivityResultContracts.RequestMultiplePermissions(),
      new PermissionResultCallback(16));

  public WelcomeFragment() {}

  /**
   * Inside a WelcomeHostFragment the parent moves to its next page. Otherwise the next fragment is
   * shown through PermissionChecker: HomeFragment goes through the activity's fragment manager,
   * and ContentFragment goes through the parent fragment manager.
   */
  public final void navigateNext() {

    if (getParentFragment() instanceof WelcomeHostFragment) {
      ((WelcomeHostFragment) getParentFragment()).showNextPage();
    } else {
      // Not attached to an activity: only a warning is logged and no navigation happens.
      if (getActivity() == null) {
        Logger.warn();
      } else if (AdFreeStatus.isAdFree(requireActivity()) || !isLargeScreen
          || AdConfig.contentScreenDisabled) {
        // HomeFragment is chosen when the user is ad-free, the screen is not large, or the content
        // screen is disabled. For example, a large screen with ads and the content screen enabled
        // goes to ContentFragment instead. Nothing happens if the activity is not a MainActivity.
        if (requireActivity() instanceof MainActivity) {
          PermissionChecker.showFragmentClass(
              ((MainActivity) requireActivity()).getSupportFragmentManager(),
              HomeFragment.class, false);
        }
      } else {
        Bundle bundle = new Bundle();
        bundle.putBoolean("closeMode", false);
        Fragment fragment = new ContentFragment();
        fragment.setArguments(bundle);
        PermissionChecker.showFragment(getParentFragmentManager(), fragment,
            false);
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflated without a parent, so no container layout params apply here; the root is later cast
    // to ConstraintLayout for the binding.
    View view = inflater.inflate(R.layout.fragment_welcome, null, false);
    // id always holds the ID currently being looked up, so the exception below names the first
    // missing view. paidVersionInfoTextView and welcomeTextView are only checked for presence and
    // are not kept in the binding.
    int id = R.id.hintTextView;
    TextView hintTextView = (TextView) ViewFinder.findChildViewById(view, R.id.hintTextView);
    if (hintTextView != null) {
      id = R.id.imageSwitcher;
      ImageSwitcher imageSwitcher =
          (ImageSwitcher) ViewFinder.findChildViewById(view, R.id.imageSwitcher);
      if (imageSwitcher != null) {
        id = R.id.nextFragmentButton;
        AppCompatButton nextFragmentButton =
            (AppCompatButton) ViewFinder.findChildViewById(view, R.id.nextFragmentButton);
        if (nextFragmentButton != null) {
          id = R.id.paidVersionInfoTextView;
          if ((TextView) ViewFinder.findChildViewById(view, R.id.paidVersionInfoTextView) != null) {
            id = R.id.scrollViewContainer;
            CardView scrollViewContainer =
                (CardView) ViewFinder.findChildViewById(view, R.id.scrollViewContainer);
            if (scrollViewContainer != null) {
              id = R.id.titleTextView;
              TextView titleTextView =
                  (TextView) ViewFinder.findChildViewById(view, R.id.titleTextView);
              if (titleTextView != null) {
                id = R.id.welcomeTextView;
                if ((TextView) ViewFinder.findChildViewById(view, R.id.welcomeTextView) != null) {
                  binding = new FragmentWelcomeBinding((ConstraintLayout) view,
                      hintTextView, imageSwitcher, nextFragmentButton,
                      scrollViewContainer, titleTextView);
                  ViewCompat.setOnApplyWindowInsetsListener(titleTextView,
                      new WelcomeInsetsListener(this));
                  return binding.root;
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null, and id then holds that view's ID. For example, a
    // layout without scrollViewContainer reports that resource name in the exception.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: "
        .concat(resourceName));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears every listener in the shared AdConfig.listeners list, including the
    // WelcomePendingAction added in onViewCreated.
    AdConfig.listeners.clear();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    isLargeScreen = requireContext().getResources().getBoolean(R.bool.is_large_screen);

    // The gradient goes onto the hint text view.
    final TextView hintTextView = binding.hintTextView;

    // Text width in pixels with the current paint, cut to whole pixels by the int cast; the
    // gradient spans exactly this width.
    float textWidth = (int) hintTextView.getPaint()
        .measureText(hintTextView.getText().toString());

    // Horizontal gradient from x 0 to the text width, with four colour stops at 0, one third, two
    // thirds and the end. CLAMP extends the edge colours past those bounds, so any text beyond the
    // measured width keeps colour 4.
    Shader textShader = new LinearGradient(
        0, 0, textWidth, 0,
        new int[]{
            hintTextView.getResources().getColor(R.color.welcome_gradient_1, null),
            hintTextView.getResources().getColor(R.color.welcome_gradient_2, null),
            hintTextView.getResources().getColor(R.color.welcome_gradient_3, null),
            hintTextView.getResources().getColor(R.color.welcome_gradient_4, null)
        },
        new float[]{0, 0.33f, 0.67f, 1},
        Shader.TileMode.CLAMP);

    hintTextView.getPaint().setShader(textShader);

    // All three targets use ClickRouter code 13 with a different WelcomeClickAction index: 0 for
    // the title, 1 for the next button and 2 for the card.
    binding.titleTextView.setOnClickListener(
        new ClickRouter(new WelcomeClickAction(this, 0), 13));

    binding.nextFragmentButton.setOnClickListener(
        new ClickRouter(new WelcomeClickAction(this, 1), 13));

    binding.scrollViewContainer.setOnClickListener(
        new ClickRouter(new WelcomeClickAction(this, 2), 13));

    images = getResources().obtainTypedArray(R.array.welcome_slides);

    // An empty slide array leaves the switcher without a factory, animations or image, and no
    // slideshow task is posted.
    if (images.length() != 0) {
      binding.imageSwitcher.setFactory(new SlideViewFactory(this));

      Animation fadeIn = AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_in);
      Animation fadeOut = AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_out);

      // Each fade lasts 1000 ms, half of the 2000 ms delay before SlideShowTask first runs.
      fadeIn.setDuration(1000);
      fadeOut.setDuration(1000);

      binding.imageSwitcher.setInAnimation(fadeIn);
      binding.imageSwitcher.setOutAnimation(fadeOut);

      // Установка первого изображения
      binding.imageSwitcher.setImageResource(images.getResourceId(0, 0));

      binding.imageSwitcher.postDelayed(new SlideShowTask(this, 18), 2000);
    }

    // A store state value of 0 defers work to a WelcomePendingAction kept in AdConfig.listeners
    // until onDestroyView clears the list. Any other value leads to the notification-permission
    // check.
    if (BEBaseApplication.instance.store.getState().value == 0) {
      WelcomePendingAction listener = new WelcomePendingAction(this, 19);
      AdConfig.listeners.add(listener);
    } else {

      BEBaseApplicationWithAds app = BEBaseApplication.instance;

      // POST_NOTIFICATIONS is a runtime permission only from API 33. It is requested only when the
      // config asks for it and the permission is not granted.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        if (AdConfig.askNotificationPermission && ContextCompat.checkSelfPermission(
            app, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
          permissionLauncher.launch(new String[]{"android.permission.POST_NOTIFICATIONS"});
        }
      }
    }
    // Scoped to the activity, so this is the same SharedViewModel instance that other fragments of
    // that activity receive.
    viewModel = (SharedViewModel) new ViewModelProvider(requireActivity())
        .get(SharedViewModel.class);
    // Observed with the view lifecycle, so WelcomeObserver gets updates only while the view
    // exists.
    viewModel.state.observe(getViewLifecycleOwner(), new WelcomeObserver(this, 1));
  }

}
