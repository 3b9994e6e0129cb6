/*
 * Config flag type whose only behaviour shown is returning its fixed configuration key.
 */
package unnamed;

public final class SdkDisabledVersions extends Rounding {
	public static SdkDisabledVersions instance;

	@Override
	public final String getConfigKey() {
		return "com.google.firebase.perf.SdkDisabledVersions";
	}
}
