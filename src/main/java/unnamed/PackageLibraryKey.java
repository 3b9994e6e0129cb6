/*
 * Value key pairing a package name with a library name, either of which may be null; equality and
 * hash both use just these two strings.
 */
package unnamed;

import java.util.Objects;

public final class PackageLibraryKey {
  public final String packageName;
  public final String libraryName;

  public PackageLibraryKey(String packageName, String libraryName) {
    this.packageName = packageName;
    this.libraryName = libraryName;
  }

  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PackageLibraryKey) {
      PackageLibraryKey that = (PackageLibraryKey) o;
      return Objects.equals(this.packageName, that.packageName)
          && Objects.equals(this.libraryName, that.libraryName);
    }
    return false;
  }

  public final int hashCode() {
    // Hash is 37 × hash(packageName) + hash(libraryName), with null counting as 0; for example,
    // both null give 0.
    int hash = Objects.hashCode(this.packageName) * 37;
    return Objects.hashCode(this.libraryName) + hash;
  }

  public final String toString() {
    StringBuilder builder = new StringBuilder("[packageName=").append(packageName).append(",libraryName=");
    return StringFormat.concat(libraryName, "]", builder);
  }
}
