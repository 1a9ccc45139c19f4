package screens;

import androidx.fragment.app.Fragment;

/** The base library's home screen; MainFragmentFactory puts the workout list in its place. */
public class HomeFragment extends Fragment {
}
