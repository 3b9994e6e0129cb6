// Stand-in for the Google Mobile Ads SDK's UI-thread statistics interface (the members its implementations give).
package ads_mobile_sdk;

import java.util.List;

public interface UiThreadStats {
    List getTaskTimes();

    List getTaskLabels();

    Long getMaxTimePerTaskInUiThreadMillis();

    Long getTotalTimeInUiThreadMillis();
}
