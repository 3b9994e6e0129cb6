package unnamed;

import com.usercentrics.sdk.log.UsercentricsLogger;
import com.usercentrics.sdk.v2.cookie.service.UsercentricsCookieInformationService;

public final class CookieServiceHolder {
    public final UsercentricsCookieInformationService cookieInformationService;
    public final UsercentricsLogger logger;
    public final LogLevel loggerLevel;

    public CookieServiceHolder(UsercentricsCookieInformationService cookieInformationService, UsercentricsLogger logger, LogLevel loggerLevel) {
        // Each argument passes through checkNotNullParameter before any field is set; the fields are
        // final, so they never change after construction.
        Intrinsics.checkNotNullParameter(cookieInformationService, "cookieInformationService");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(loggerLevel, "loggerLevel");
        this.cookieInformationService = cookieInformationService;
        this.logger = logger;
        this.loggerLevel = loggerLevel;
    }
}
