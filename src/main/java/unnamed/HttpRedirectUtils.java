/*
 * Redirect helpers for a Ktor HTTP client: a named logger, a set of methods, and a test for
 * redirect status codes.
 */
package unnamed;

import java.util.Set;

import io.ktor.http.HttpMethod;
import io.ktor.http.HttpStatusCode;

import kotlin.collections.SetsKt;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class HttpRedirectUtils {
    public static final Set redirectMethods;
    public static final Logger logger = LoggerFactory.getLogger("io.ktor.client.plugins.HttpRedirect");

    static {
        // Only GET and HEAD are in the set; methods such as POST are not.
        redirectMethods = SetsKt.setOf(new HttpMethod[]{HttpMethod.Companion.getGet(), HttpMethod.Companion.getHead()});
    }

    /**
     * Returns true for 301, 302, 303, 307 and 308. The comparison is by numeric value only, so a
     * status with a custom description still matches; 304, for example, returns false.
     */
    public static final boolean isRedirect(HttpStatusCode statusCode) {
        int value = statusCode.getValue();
        int movedPermanently = HttpStatusCode.Companion.getMovedPermanently().getValue();
        if (value != movedPermanently && value != HttpStatusCode.Companion.getFound().getValue()) {
            if (value != HttpStatusCode.Companion.getTemporaryRedirect().getValue()) {
                if (value != HttpStatusCode.Companion.getPermanentRedirect().getValue()) {
                    if (value != HttpStatusCode.Companion.getSeeOther().getValue()) {
                        return false;
                    }
                }
                return true;
            }
            return true;
        }
        return true;
    }
}
