package unnamed;

import java.util.Set;

import org.slf4j.Logger;

public abstract class HttpRedirectUtils {
    public static final Set redirectMethods;
    public static final Logger logger = LogFactory.getLogger("io.ktor.client.plugins.HttpRedirect");

    static {
        // Only GET and HEAD are listed.
        redirectMethods = SetBuilders.setOf(new RequestMethod[]{RequestMethod.GET, RequestMethod.HEAD});
    }

    /**
     * Compares numeric codes only. 301, 302, 303, 307 and 308 give true, and any other value gives
     * false.
     */
    public static final boolean isRedirect(StatusCode statusCode) {
        int value = statusCode.value;
        int movedPermanently = StatusCode.MOVED_PERMANENTLY.value;
        if (value != movedPermanently && value != StatusCode.FOUND.value) {
            if (value != StatusCode.TEMPORARY_REDIRECT.value) {
                if (value != StatusCode.PERMANENT_REDIRECT.value) {
                    if (value != StatusCode.SEE_OTHER.value) {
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
