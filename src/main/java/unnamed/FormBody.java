/*
 * Turns parallel lists of field names and values into an url-encoded form body, and hands its
 * bytes and content type on to RequestBody.
 */
package unnamed;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** okhttp's FormBody: fields sent url-encoded. */
public final class FormBody extends RequestBody {
    public FormBody(List<String> names, List<String> values) {
        super("application/x-www-form-urlencoded", encode(names, values));
    }

    /**
     * Pairs are read by index over names, so values needs at least as many entries; a=1 and b="x
     * y" give a=1&b=x+y, and empty lists give no bytes.
     */
    private static byte[] encode(List<String> names, List<String> values) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < names.size(); i++) {
            if (i > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(names.get(i), StandardCharsets.UTF_8))
              .append('=')
              .append(URLEncoder.encode(values.get(i), StandardCharsets.UTF_8));
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }
}
