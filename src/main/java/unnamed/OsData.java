/*
 * Holds a rooted flag and describes the OS through the Build release and codename strings. equals,
 * hashCode and toString read those strings afresh instead of storing them. The constructor only
 * checks that both are non-null.
 */
package unnamed;

import android.os.Build;

public final class OsData extends OsInfo {
    public final boolean isRooted;

    /**
     * Either null Build value passes a message to the helper and then reaches throw null, so no
     * instance is made.
     */
    public OsData(boolean isRooted) {
        super();
        String osRelease = Build.VERSION.RELEASE;
        String osCodeName = Build.VERSION.CODENAME;
        if (osRelease == null) {
            com.moloco.sdk.internal.ilrd.g.x("Null osRelease");
            throw null;
        }
        if (osCodeName == null) {
            com.moloco.sdk.internal.ilrd.g.x("Null osCodeName");
            throw null;
        }
        this.isRooted = isRooted;
    }

    @Override
    public final boolean equals(Object o) {
        // Both self-comparisons of the Build strings below hold, so for an OsInfo argument the
        // result comes down to the two isRooted flags.
        if (o != this) {
            if (o instanceof OsInfo) {
                OsInfo info = (OsInfo) o;
                String osRelease = Build.VERSION.RELEASE;
                OsData other = (OsData) info;
                // Release and codename come from the same Build values on both sides
                if (osRelease.equals(osRelease)) {
                    String osCodeName = Build.VERSION.CODENAME;
                    if (osCodeName.equals(osCodeName) && isRooted == other.isRooted) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 0xf4243 equals 1000003, the same multiplier used here. 1231 and 1237 are the values
        // Boolean.hashCode gives for true and false.
        int hash = ((Build.VERSION.RELEASE.hashCode() ^ 0xf4243) * 1000003 ^ Build.VERSION.CODENAME.hashCode()) * 1000003;
        return (isRooted ? 1231 : 1237) ^ hash;
    }

    @Override
    public final String toString() {
        return StringBuilders.appendTail(new StringBuilder("OsData{osRelease=").append(Build.VERSION.RELEASE).append(", osCodeName=")
                .append(Build.VERSION.CODENAME).append(", isRooted="), isRooted, "}");
    }
}
