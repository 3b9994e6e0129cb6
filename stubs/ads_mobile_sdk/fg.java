// Stand-in for the Google Mobile Ads SDK's internal (shrunk) interface ads_mobile_sdk.fg: a data source fed into message digests.
package ads_mobile_sdk;

import java.io.IOException;
import java.security.MessageDigest;

public interface fg {
    void a(MessageDigest[] digests, long position, int length) throws IOException;

    long size();
}
