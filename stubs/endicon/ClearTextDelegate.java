// Stand-in for material's clear-text end icon (material is not served): the icon shows while the
// field has focus and text.
package endicon;

import android.widget.EditText;

public class ClearTextDelegate {
    public final EditText editText;
    public boolean iconShown;

    public ClearTextDelegate(EditText editText) {
        this.editText = editText;
    }

    public boolean shouldShowIcon() {
        return editText.hasFocus() && editText.length() > 0;
    }

    public void animateIcon(boolean show) {
        iconShown = show;
    }
}
