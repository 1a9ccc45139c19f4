// Stand-in for the Play Store review library's error texts: message and documentation anchor by code.
package reviewmodel;

import java.util.HashMap;

public final class ReviewErrors {
    public static final HashMap<Integer, String> messages = new HashMap<>();
    public static final HashMap<Integer, String> anchors = new HashMap<>();

    static {
        messages.put(-1, "The Play Store app is not installed or not the official version.");
        anchors.put(-1, "PLAY_STORE_NOT_FOUND");
    }
}
