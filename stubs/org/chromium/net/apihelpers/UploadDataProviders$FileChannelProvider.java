// Stands in for Cronet's UploadDataProviders.FileChannelProvider (as the shrunk code names it):
// opens the file channel an upload reads from.
package org.chromium.net.apihelpers;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface UploadDataProviders$FileChannelProvider {
    FileChannel a() throws IOException;
}
