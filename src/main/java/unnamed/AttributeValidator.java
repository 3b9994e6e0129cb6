/*
 * Checks one custom attribute pair and throws IllegalArgumentException at the first rule broken:
 * empty key, empty value, key over 40 characters, value over 100, then a key pattern; the null
 * checks come first so later length calls cannot throw NullPointerException.
 */
package unnamed;

import java.util.Locale;

/**
 * Firebase Performance's check of one custom attribute, as the shrinker left it: throws
 * IllegalArgumentException naming the rule broken.
 */
public final class AttributeValidator {
    private static final int MAX_KEY_LENGTH = 40;
    private static final int MAX_VALUE_LENGTH = 100;

    private AttributeValidator() {}

    public static void validate(String key, String value) {
        if (key == null || key.length() == 0) {
            throw new IllegalArgumentException("Attribute key must not be null or empty");
        }
        if (value == null || value.length() == 0) {
            throw new IllegalArgumentException("Attribute value must not be null or empty");
        }
        if (key.length() > MAX_KEY_LENGTH) {
            throw new IllegalArgumentException(String.format(Locale.US, "Attribute key length must not exceed %d characters", MAX_KEY_LENGTH));
        }
        if (value.length() > MAX_VALUE_LENGTH) {
            throw new IllegalArgumentException(String.format(Locale.US, "Attribute value length must not exceed %d characters", MAX_VALUE_LENGTH));
        }
        // matches() must cover the whole key: a letter, then letters, digits or underscores, and
        // the case-sensitive lookahead rejects the three prefixes, so "ga_id" fails while "GA_id"
        // and "Gamer_1" pass.
        if (!key.matches("^(?!(firebase_|google_|ga_))[A-Za-z][A-Za-z_0-9]*")) {
            throw new IllegalArgumentException("Attribute key must start with letter, must only contain alphanumeric characters and underscore and must not start with \"firebase_\", \"google_\" and \"ga_");
        }
    }
}
