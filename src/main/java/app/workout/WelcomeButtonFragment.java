/*
 * Shows the inherited welcome screen and then gives its next button the tonal ripple background;
 * super runs first so the view and button exist before they are styled.
 */
package app.workout;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.quarenex.bebase.fragments.WelcomeFragment;
import com.quarenex.interval.R;

public class WelcomeButtonFragment extends WelcomeFragment {

    @Override
    public final void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Button button = view.findViewById(R.id.nextFragmentButton);
        button.setBackgroundResource(R.drawable.m3_btn_tonal_ripple);
    }
}
