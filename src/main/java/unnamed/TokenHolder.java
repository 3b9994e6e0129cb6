/*
 * Holds an executor and a token queue. peekNext reads the queue's head without removing it, so
 * repeated calls return the same token until something else changes the deque.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.regex.Pattern;

public final class TokenHolder {
    public static WeakReference instance;
    public final ScheduledThreadPoolExecutor executor;
    public ConfigHolder2 queue;

    public TokenHolder(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
        this.executor = scheduledThreadPoolExecutor;
    }

    /**
     * Requires queue to be set, otherwise it throws NullPointerException. It locks the holder and
     * the deque itself while peeking.
     */
    public final synchronized ty4 peekNext() {
        ConfigHolder2 configHolder2 = this.queue;
        String token;
        synchronized ((ArrayDeque) configHolder2.e) {
            token = (String) ((ArrayDeque) configHolder2.e).peek();
        }
        Pattern pattern = ty4.d;
        if (TextUtils.isEmpty(token)) {
            return null;
        }
        // The limit -1 keeps trailing empty parts, so "a!" yields ty4("a", ""). Any other part
        // count, such as "a!b!c", returns null.
        String[] parts = token.split("!", -1);
        if (parts.length == 2) {
            return new ty4(parts[0], parts[1]);
        }
        return null;
    }
}
