/*
 * Holds a header block as one flat array: name(i) reads slot 2i and value(i) reads slot 2i+1.
 * Builder checks each name and value with HeaderValidator and keeps every pair in order,
 * duplicates included. build() copies the builder's list into a new array, and toBuilder() starts
 * a builder from a copy of this block's slots.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * okhttp's Headers as the shrinker renamed it: names and values in alternating slots, in order.
 * Iterating gives (name, value) pairs.
 */
public class HeaderList implements Iterable<kotlin.Pair<String, String>> {
    /**
     * size() reads this as half its length, so a length of 6 gives 3 headers.
     */
    final String[] namesAndValues;

    public HeaderList(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }

    public final int size() {
        return namesAndValues.length / 2;
    }

    public final String name(int index) {
        return namesAndValues[index * 2];
    }

    public final String value(int index) {
        return namesAndValues[index * 2 + 1];
    }

    /** The last value of the header with this name (case ignored), or null. */
    public final String get(String name) {
        // Scanning back from the last name slot lets the later of two same-named headers win: in
        // ["a","1","A","2"], get("a") gives "2".
        for (int i = namesAndValues.length - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(namesAndValues[i])) {
                return namesAndValues[i + 1];
            }
        }
        return null;
    }

    @Override
    public final Iterator<kotlin.Pair<String, String>> iterator() {
        List<kotlin.Pair<String, String>> pairs = new ArrayList<>(size());
        for (int i = 0; i < size(); i++) {
            pairs.add(new kotlin.Pair<>(name(i), value(i)));
        }
        return pairs.iterator();
    }

    public final Builder toBuilder() {
        Builder builder = new Builder();
        builder.namesAndValues.addAll(Arrays.asList(namesAndValues));
        return builder;
    }

    public static final class Builder {
        public final List<String> namesAndValues = new ArrayList<>(20);

        public Builder add(String name, String value) {
            HeaderValidator.checkName(name);
            HeaderValidator.checkValue(value, name);
            namesAndValues.add(name);
            // Only the value is trimmed; checkName has already refused any space in the name.
            namesAndValues.add(value.trim());
            return this;
        }

        public HeaderList build() {
            return new HeaderList(namesAndValues.toArray(new String[0]));
        }
    }
}
