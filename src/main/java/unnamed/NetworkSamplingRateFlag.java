/*
 * Flag type that passes its int to AppUtils and reports a fixed network-request sampling-rate key
 * as its label.
 */
package unnamed;

public final class NetworkSamplingRateFlag extends AppUtils {

  public static NetworkSamplingRateFlag instance;

  public NetworkSamplingRateFlag(int i) {
    super(i);
  }

  @Override
  public final String getLabel() {
    return "com.google.firebase.perf.NetworkRequestSamplingRate";
  }

}
