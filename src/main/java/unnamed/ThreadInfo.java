/*
 * Immutable thread record holding a name, an importance value and a list of frames. It is
 * compared, hashed and printed by all three.
 */
package unnamed;

import java.util.List;

public final class ThreadInfo extends ExecutionThread {
    public final List frames;
    public final int importance;
    public final String name;

    public ThreadInfo(String name, List frames, int importance) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ExecutionThread) {
            ThreadInfo threadInfo = (ThreadInfo) obj;
            // name and frames must be non-null. frames are compared with List.equals, element by
            // element in order.
            if (this.name.equals(threadInfo.name) && this.importance == threadInfo.importance && this.frames.equals(threadInfo.frames)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the three fields using the multiplier 1000003, so equal records hash alike.
        return ((((this.name.hashCode() ^ 1000003) * 1000003) ^ this.importance) * 1000003) ^ this.frames.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return StringBuilders.appendTail(new StringBuilder("Thread{name=").append(this.name).append(", importance=").append(this.importance).append(", frames="), this.frames, "}");
    }
}
