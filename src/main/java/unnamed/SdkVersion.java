/*
 * Comparable value wrapper around a fixed version code. Every instance sets versionCode to the
 * same constant, so all instances are equal, share one hash and compare as 0. toString returns a
 * fixed label, not the code.
 */
package unnamed;

public final class SdkVersion implements Comparable {
	public static final SdkVersion CURRENT = new SdkVersion();
	public final int versionCode = 131349;

	@Override
	public final int compareTo(Object obj) {
		SdkVersion sdkVersion = (SdkVersion) obj;
		Intrinsics.checkNotNullParameter(sdkVersion, "other");
		return this.versionCode - sdkVersion.versionCode;
	}

	public final boolean equals(Object obj) {
		SdkVersion sdkVersion;
		if (this == obj) {
			return true;
		}
		if (obj instanceof SdkVersion) {
			sdkVersion = (SdkVersion) obj;
		} else {
			sdkVersion = null;
		}
		if (sdkVersion == null) {
			return false;
		}
		return this.versionCode == sdkVersion.versionCode;
	}

	public final int hashCode() {
		return this.versionCode;
	}

	public final String toString() {
		return "2.1.21";
	}
}
