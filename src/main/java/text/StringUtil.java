package text;

/** String helpers. */
public final class StringUtil {

    /** The parts joined with nothing between them; a null part gives "null". */
    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) sb.append(part);
        return sb.toString();
    }
}
