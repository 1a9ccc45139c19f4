package util;

/** A toast a screen's view model asks its fragment to show: the text's string resource. */
public final class ToastMessage {
    public final int resId;

    public ToastMessage(int resId) {
        this.resId = resId;
    }
}
