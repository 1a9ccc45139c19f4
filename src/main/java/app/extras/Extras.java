package app.extras;

import java.util.LinkedHashMap;
import java.util.Map;

/** Key-value extras handed along with a request. */
public abstract class Extras {
    public final Map<Object, Object> map = new LinkedHashMap<>();
}
