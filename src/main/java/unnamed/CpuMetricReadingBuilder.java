/*
 * Protobuf-lite builder for a CPU metric reading. Each setter calls copyOnWrite first, so a
 * message already produced by this builder is not changed, and then delegates to a static setter
 * on ms0.
 */
package unnamed;

import com.google.firebase.perf.v1.CpuMetricReadingOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class CpuMetricReadingBuilder extends GeneratedMessageLite.Builder implements CpuMetricReadingOrBuilder {
   public final void setUserTimeMicros(long value) {
      this.copyOnWrite();
      ms0.h((ms0) this.instance, value);
   }

   public final void setSystemTimeMicros(long value) {
      this.copyOnWrite();
      ms0.j((ms0) this.instance, value);
   }

   public final void setClientTimeUs(long value) {
      this.copyOnWrite();
      ms0.i((ms0) this.instance, value);
   }

   public CpuMetricReadingBuilder(GeneratedMessageLite lite) {
      super(lite);
   }
}
