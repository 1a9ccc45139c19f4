/*
 * Lists other apps from MoreAppsUtils in a RecyclerView with dividers and a back control. onCreate
 * loads the list and drops the entry whose package matches this app. onViewCreated wires the views
 * and adapter, and onStop clears the listener held by SessionManager.
 */
package com.quarenex.bebase.moreapps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.moreapps.MoreAppsAdapter;
import app.moreapps.MoreAppsClickListener;
import app.moreapps.AppListDivider;
import app.moreapps.MoreAppsUtils;

import com.quarenex.bebase.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import config.SessionManager;

import java.util.List;

import shared.SharedViewModel;

public class MoreAppsFragment extends Fragment {

  public SharedViewModel viewModel;
  /**
   * Filled in onCreate and may be empty; after filtering, it no longer holds the first entry with
   * this app's own package name.
   */
  public List apps;
  public boolean showPremiumInfo;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Set first: the header reads it even when the list is empty. An empty list only logs.
    viewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
    apps = MoreAppsUtils.loadApps(requireContext());

    if (apps.isEmpty()) {
      FirebaseCrashlytics.getInstance().log("MORE_APPS_DATA_IS_EMPTY");
      return;
    }

    // Определяем индекс приложения, которое нужно скрыть
    int indexToRemove = -1;
    // Only the first match is removed: in [a, self, b], index 1 is found and the list becomes [a,
    // b].
    for (int i = 0; i < apps.size(); i++) {
      if (((App) apps.get(i)).getPackageName().equals(requireContext().getApplicationContext().getPackageName())) {
        indexToRemove = i;
        break;
      }
    }
    if (indexToRemove >= 0) {
      // With an int argument this resolves to List.remove(int index), so it removes by position,
      // not by value.
      apps.remove(indexToRemove);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_more_apps, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    // Read from a boolean resource each time the view is created, before the adapter is attached.
    showPremiumInfo = requireContext().getResources().getBoolean(2131034118);

    view.findViewById(R.id.backLayout).setOnClickListener(new MoreAppsClickListener(this, 0));

    RecyclerView recyclerView = view.findViewById(R.id.recyclerViewApps);
    recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
    // Tells the RecyclerView that adapter content changes do not change its own size, so item
    // updates skip a full relayout of the list.
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(new MoreAppsAdapter(this, 1));
    recyclerView.addItemDecoration(new AppListDivider(this));
  }

  @Override
  public void onStop() {
    super.onStop();
    // Сбрасываем слушатель при остановке фрагмента
    SessionManager manager = SessionManager.instance;
    if (manager != null) {
      manager.listener = null;
    }
  }
}
