package fragments;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import logging.Logger;

/** The app's screens' base: holds the launcher that asks for runtime permissions. */
public abstract class BaseFragment extends Fragment {

    /** Registered at construction, as launchers must be; logs which permissions were granted. */
    public final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), result -> Logger.info("permissions", result));
}
