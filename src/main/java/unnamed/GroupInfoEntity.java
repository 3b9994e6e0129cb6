package unnamed;

import kotlinx.serialization.internal.PluginExceptionsKt;

/** A user group from the sign-in server (its serial name `GroupInfo`); GroupInfoSerializer reads and writes these fields. */
public final class GroupInfoEntity {
    public final int id;
    public final boolean isDefault;
    public final boolean isDeletable;
    public final String name;

    /** The serializer's constructor: `seenFields` has a bit for each field read; all four are required. */
    public GroupInfoEntity(String name, int seenFields, int id, boolean isDefault, boolean isDeletable) {
        if ((seenFields & 15) != 15) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 15, GroupInfoSerializer.descriptor);
        }
        this.id = id;
        this.isDefault = isDefault;
        this.isDeletable = isDeletable;
        this.name = name;
    }
}
