package navigation;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quarenex.interval.R;

import logging.Logger;

/** Opens the app's screens in the main activity's fragment container, and links outside the app. */
public final class PermissionChecker {

    /** Shows a new screen of the given class, made by the manager's fragment factory, tagged with the class's simple name. */
    public static void showFragmentClass(FragmentManager fragmentManager, Class<? extends Fragment> screen, boolean addToBackStack) {
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .replace(R.id.activity_main_fragment_container, screen, null, screen.getSimpleName());
        commit(transaction, addToBackStack);
    }

    /** Shows the given screen, tagged with its class's simple name. */
    public static void showFragment(FragmentManager fragmentManager, Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .replace(R.id.activity_main_fragment_container, fragment, fragment.getClass().getSimpleName());
        commit(transaction, addToBackStack);
    }

    private static void commit(FragmentTransaction transaction, boolean addToBackStack) {
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /** Opens the URL in the app that handles it; without one only a warning is logged. */
    public static void openUrl(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Logger.warn(url, e.getMessage());
        }
    }

    /** Whether the user has signed in; no sign-in service is served here, so only a stored account counts. */
    public static boolean isSignedIn(Context context) {
        return context.getSharedPreferences("account", Context.MODE_PRIVATE).getBoolean("signed in", false);
    }
}
