/*
 * Value holder pairing a list of files with an optional org id, with value-based equals, hashCode
 * and toString over both fields.
 */
package unnamed;

import java.util.List;

public final class FilesPayload extends ft0 {
  public final List files;
  public final String orgId;

  public FilesPayload(List files, String orgId) {
    this.files = files;
    this.orgId = orgId;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ft0) {
      FilesPayload that = (FilesPayload) o;
      // Files is dereferenced directly here and in hashCode, so it must be non-null; orgId may be
      // null and two null ids compare equal.
      return this.files.equals(that.files)
           && (this.orgId == null ? that.orgId == null : this.orgId.equals(that.orgId));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.files.hashCode();
    h$ *= 1000003;
    // A null orgId contributes 0 to the hash, matching the null-equals-null rule in equals.
    h$ ^= (orgId == null) ? 0 : orgId.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    return "FilesPayload{"
        + "files=" + files + ", "
        + "orgId=" + orgId
        + "}";
  }

}
