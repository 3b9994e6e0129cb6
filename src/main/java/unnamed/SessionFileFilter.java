/*
 * Filters file names by a rule chosen with filterType. Values 0 to 3 test name prefixes, 4 to 6
 * delegate to error-report and instrument helpers, and any other value falls to the default
 * helper.
 */
package unnamed;

import com.facebook.internal.instrument.InstrumentUtility;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;
import com.google.firebase.crashlytics.internal.common.CrashlyticsController;

import java.io.File;
import java.io.FilenameFilter;

public final class SessionFileFilter implements FilenameFilter {
    public final int filterType;

    public SessionFileFilter(int filterType) {
        this.filterType = filterType;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        switch (filterType) {
            case 0:
                // Only names with this exact prefix pass, so "aqs.1" is accepted and "aqs1" is
                // not.
                return str.startsWith("aqs.");
            case 1:
                {
                    SessionFileFilter sessionFileFilter = CrashlyticsController.t;
                    return str.startsWith(".ae");
                }
            case 2:
                return str.startsWith("event");
            case 3:
                // Accepts names starting with "event" unless they end in an underscore: "event12"
                // passes and "event12_" does not.
                return str.startsWith("event") && !str.endsWith("_");
            case 4:
                return ErrorReportHandler.b(file, str);
            case 5:
                return InstrumentUtility.b(file, str);
            case 6:
                return InstrumentUtility.a(file, str);
            default:
                return InstrumentUtility.c(file, str);
        }
    }
}
