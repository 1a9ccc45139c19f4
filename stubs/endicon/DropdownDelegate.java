// Stand-in for material's dropdown-menu end icon (material is not served): the icon is checked
// while the popup shows, and the field is marked active while it has focus.
package endicon;

import android.widget.AutoCompleteTextView;

public class DropdownDelegate {
    public final AutoCompleteTextView autoCompleteView;
    public boolean hasFocus;
    public boolean popupShown;
    public boolean iconChecked;

    public DropdownDelegate(AutoCompleteTextView autoCompleteView) {
        this.autoCompleteView = autoCompleteView;
    }

    public void setIconChecked(boolean checked) {
        iconChecked = checked;
    }

    public void refreshState() {
        autoCompleteView.setActivated(hasFocus);
    }
}
