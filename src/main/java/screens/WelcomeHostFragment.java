package screens;

import androidx.fragment.app.Fragment;

/** A screen that shows the welcome as one of its pages; the welcome's next button asks it for the next page. */
public abstract class WelcomeHostFragment extends Fragment {

    public abstract void showNextPage();
}
