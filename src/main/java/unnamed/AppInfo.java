/*
 * Holds an application's identifier, versions, installation id and development platform details,
 * and gives them value semantics. equals and hashCode walk the six fields in the same order, and
 * treat a null field as matching only another null, so equal instances hash alike. toString prints
 * the fields with a fixed organization=null entry. equals and hashCode read identifier and version
 * without null checks, so both must be non-null.
 */
package unnamed;

public final class AppInfo extends AbstractAppInfo {
  public final String identifier;
  public final String version;
  public final String displayVersion;
  public final String installationUuid;
  public final String developmentPlatform;
  public final String developmentPlatformVersion;

  public AppInfo(String identifier, String version, String displayVersion, String installationUuid,
      String developmentPlatform, String developmentPlatformVersion) {
    this.identifier = identifier;
    this.version = version;
    this.displayVersion = displayVersion;
    this.installationUuid = installationUuid;
    this.developmentPlatform = developmentPlatform;
    this.developmentPlatformVersion = developmentPlatformVersion;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AbstractAppInfo) {
      AppInfo other = (AppInfo) o;
      // identifier and version are compared first and without null checks, so a null in either
      // throws NullPointerException here.
      if (identifier.equals(other.identifier) && version.equals(other.version)) {
        // Each remaining field is null-safe: two nulls count as equal, and a null against a
        // non-null does not.
        if (displayVersion == null ? other.displayVersion == null : displayVersion.equals(other.displayVersion)) {
          if (installationUuid == null ? other.installationUuid == null
              : installationUuid.equals(other.installationUuid)) {
            if (developmentPlatform == null ? other.developmentPlatform == null
                : developmentPlatform.equals(other.developmentPlatform)) {
              if (developmentPlatformVersion == null ? other.developmentPlatformVersion == null
                  : developmentPlatformVersion.equals(other.developmentPlatformVersion)) {
                return true;
              }
            }
          }
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each step XORs the next field's hash into the running value and then multiplies by 1000003,
    // so field order changes the result. The seed 0xf4243 is that same 1000003, and a null field
    // contributes 0.
    int h = ((identifier.hashCode() ^ 0xf4243) * 1000003 ^ version.hashCode()) * 1000003;
    // The always-null organization folds into a squared multiplier here
    h = (h ^ (displayVersion == null ? 0 : displayVersion.hashCode())) * -721379959;
    h = (h ^ (installationUuid == null ? 0 : installationUuid.hashCode())) * 1000003;
    h = (h ^ (developmentPlatform == null ? 0 : developmentPlatform.hashCode())) * 1000003;
    // The last field is XORed in without a final multiply.
    return h ^ (developmentPlatformVersion != null ? developmentPlatformVersion.hashCode() : 0);
  }

  @Override
  public final String toString() {
    // organization is written as a literal null rather than read from a field.
    StringBuilder builder = new StringBuilder("Application{identifier=").append(identifier).append(", version=")
        .append(version).append(", displayVersion=").append(displayVersion)
        .append(", organization=null, installationUuid=").append(installationUuid)
        .append(", developmentPlatform=").append(developmentPlatform).append(", developmentPlatformVersion=");
    return builder.append(developmentPlatformVersion).append("}").toString();
  }
}
