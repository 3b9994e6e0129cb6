/*
 * Each check throws IllegalArgumentException naming the first bad character and its index, and
 * returns normally when every character passes.
 */
package unnamed;

/**
 * okhttp's header checks: a name is non-empty printable ASCII, a value holds no control
 * characters other than tab.
 */
public final class HeaderValidator {
    private HeaderValidator() {}

    public static void checkName(String name) {
        if (name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // Space and DEL fail here too, so a name may hold only characters 33 to 126.
            if (c <= ' ' || c >= 127) {
                throw new IllegalArgumentException(String.format("Unexpected char %#04x at %d in header name: %s", (int) c, i, name));
            }
        }
    }

    public static void checkValue(String value, String name) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Tab is the one control character let through, and space passes in a value though not
            // in a name.
            if (c != '\t' && (c < ' ' || c >= 127)) {
                throw new IllegalArgumentException(String.format("Unexpected char %#04x at %d in %s value", (int) c, i, name));
            }
        }
    }
}
