package unnamed;

import com.usercentrics.sdk.log.UsercentricsLogger;
import com.usercentrics.sdk.services.deviceStorage.DeviceStorage;

/** Replays buffered sessions; RetrySessionCoroutine reads its storage and logger. */
public abstract class SessionReplayer {
    public DeviceStorage deviceStorage;
    public UsercentricsLogger logger;
}
