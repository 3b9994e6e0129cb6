/*
 * Protobuf-lite builder for a trace metric message: every setter calls copyOnWrite before changing
 * the wrapped instance, so a message already built from this builder is not altered by later
 * edits. Lists, scalar fields, the client info and the subtrace go through static helpers on the
 * message class, while counters and custom attributes are written straight into its mutable maps.
 */
package unnamed;

import com.google.firebase.perf.v1.TraceMetricOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TraceMetricBuilder extends GeneratedMessageLite.Builder implements TraceMetricOrBuilder {
    public TraceMetricBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setSubtraces(List list) {
        this.copyOnWrite();
        TraceMetricProto.setSubtraces(((TraceMetricProto)this.instance), (List) list);
    }

    public final void setPerfSessions(ArrayList list) {
        this.copyOnWrite();
        TraceMetricProto.setPerfSessions(((TraceMetricProto)this.instance), list);
    }

    public final void setClientInfo(ClientInfoProto clientInfo) {
        this.copyOnWrite();
        TraceMetricProto.setClientInfo(((TraceMetricProto)this.instance), clientInfo);
    }

    public final void setSubtrace(TraceMetricProto subtrace) {
        this.copyOnWrite();
        TraceMetricProto.setSubtrace(((TraceMetricProto)this.instance), subtrace);
    }

    public final void putAllCounters(HashMap map) {
        this.copyOnWrite();
        // putAll merges into the existing counters, replacing the values of names already present.
        TraceMetricProto.mutableCounters((TraceMetricProto)this.instance).putAll(map);
    }

    public final void putAllCustomAttributes(Map map) {
        this.copyOnWrite();
        TraceMetricProto.mutableCustomAttributes((TraceMetricProto)this.instance).putAll(map);
    }

    public final void putCounter(long count, String str) {
        // getClass() rejects a null counter name before the builder is touched.
        str.getClass();
        this.copyOnWrite();
        // A repeated name overwrites the previous count rather than adding to it.
        TraceMetricProto.mutableCounters((TraceMetricProto)this.instance).put(str, count);
    }

    public final void setSystemDeterminedForeground(String v) {
        this.copyOnWrite();
        // Stored as an ordinary custom attribute under a fixed key, so putAllCustomAttributes with
        // that key can overwrite it.
        TraceMetricProto.mutableCustomAttributes((TraceMetricProto)this.instance).put("systemDeterminedForeground", v);
    }

    public final void setStartTimeUs(long v) {
        this.copyOnWrite();
        TraceMetricProto.setStartTimeUs(((TraceMetricProto)this.instance), v);
    }

    public final void setDurationUs(long v) {
        this.copyOnWrite();
        TraceMetricProto.setDurationUs(((TraceMetricProto)this.instance), v);
    }

    public final void setName(String s) {
        this.copyOnWrite();
        TraceMetricProto.setName(((TraceMetricProto)this.instance), s);
    }
}
