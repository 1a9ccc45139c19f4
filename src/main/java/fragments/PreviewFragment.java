package fragments;

import androidx.fragment.app.Fragment;

/** A full-screen preview: while one is attached the banner stays hidden (BannerVisibilityCoroutine). */
public class PreviewFragment extends Fragment {
}
