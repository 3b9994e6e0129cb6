/*
 * A protobuf-lite builder that sets three integer fields on a gauge metadata message.
 */
package unnamed;

import com.google.firebase.perf.v1.GaugeMetadataOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class GaugeMetadataBuilder extends GeneratedMessageLite.Builder implements GaugeMetadataOrBuilder {
    public final void setMaxAppJavaHeapMemoryKb(int value) {
        // copyOnWrite gives the builder its own mutable copy when needed, so messages already
        // built are not changed by later setters; each setter below does the same.
        copyOnWrite();
        GaugeMetadataMessage.setMaxAppJavaHeapMemoryKb((GaugeMetadataMessage) this.instance, value);
    }

    public final void setCpuProcessorCount(int value) {
        copyOnWrite();
        GaugeMetadataMessage.setCpuProcessorCount((GaugeMetadataMessage) this.instance, value);
    }

    public final void setMemoryClassMb(int value) {
        copyOnWrite();
        GaugeMetadataMessage.setMemoryClassMb((GaugeMetadataMessage) this.instance, value);
    }

    public GaugeMetadataBuilder(GeneratedMessageLite lite) {
        super(lite);
    }
}
