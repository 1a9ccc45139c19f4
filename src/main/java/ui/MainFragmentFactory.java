/*
 * Compares the requested class name with two base-library screens and returns the app's
 * replacement; any other name goes to the default reflective creation.
 */
package ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.quarenex.bebase.fragments.WelcomeFragment;

import app.workout.WelcomeButtonFragment;
import app.workout.WorkoutListFragment;
import screens.HomeFragment;

/** Creates the app's own screens where the base library names its generic ones. */
public final class MainFragmentFactory extends FragmentFactory {

    @Override
    public Fragment instantiate(ClassLoader classLoader, String className) {
        if (className.equals(HomeFragment.class.getName())) {
            // So showFragmentClass with HomeFragment.class, as MainBackPressedCallback does, shows
            // the workout list.
            return new WorkoutListFragment();
        }
        if (className.equals(WelcomeFragment.class.getName())) {
            // Likewise the sign-in prompt's WelcomeFragment.class opens WelcomeButtonFragment.
            return new WelcomeButtonFragment();
        }
        return super.instantiate(classLoader, className);
    }
}
