package unnamed;

import androidx.collection.ArrayMap;

/**
 * The shrinker's copy of AndroidX's ArrayMap (the map a push message's data comes in); the library
 * does the work.
 */
public class MessageData<K, V> extends ArrayMap<K, V> {
    public MessageData() {
        super();
    }

    public MessageData(int capacity) {
        super(capacity);
    }
}
