/*
 * Gathers calls that exist only from API 33 (Tiramisu) on, so callers can check
 * Build.VERSION.SDK_INT before touching any of them, as the workout edit screen does before
 * reading its argument. The getters use the class-typed Bundle and Intent lookups and return
 * Object or Serializable for the caller to cast. The flag factories return zero-valued flag
 * objects, and the register helpers attach back callbacks at overlay or default priority.
 */
package app.workout;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Messenger;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.io.Serializable;

import model.Workout;
import backnav.BackInvokedAdapter;

/** Calls to API 33+ methods, kept in one place */
public abstract class CompatUtils {

    /**
     * A flags value of 0 asks for no optional package details.
     */
    public static PackageManager.PackageInfoFlags defaultPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static PackageManager.ResolveInfoFlags defaultResolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    /**
     * Plain cast: any object that is not an OnBackInvokedCallback throws ClassCastException.
     */
    public static OnBackInvokedCallback asBackInvokedCallback(Object cb) {
        return (OnBackInvokedCallback) cb;
    }

    /**
     * Overlay priority places this callback ahead of any registered at default priority on the
     * same dispatcher.
     */
    public static void registerPriorityCallback(OnBackInvokedDispatcher dispatcher, BackInvokedAdapter cb) {
        dispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY, cb);
    }

    public static void registerDefaultCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback cb) {
        dispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT, cb);
    }

    public static Object getClientCallbackMessenger(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    /**
     * Reads the same "workout" key under which the start flow stores the workout for the timer
     * screen.
     */
    public static Serializable getWorkout(Bundle args) {
        return args.getSerializable("workout", Workout.class);
    }

    public static Object getProfilePictureUri(Bundle extras) {
        String BUNDLE_KEY_PROFILE_PICTURE_URI = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI";
        return extras.getParcelable(BUNDLE_KEY_PROFILE_PICTURE_URI, Uri.class);
    }
}
