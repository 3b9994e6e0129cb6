package unnamed;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class SerializedPattern implements Serializable {
   public final int flags;
   public final String pattern;

   public SerializedPattern(String pattern, int flags) {
      this.pattern = pattern;
      this.flags = flags;
   }

   // Recompiles the pattern when deserialized
   private final Object readResolve() {
      Pattern compiled = Pattern.compile(this.pattern, this.flags);
      // readResolve's result replaces the object read, so deserializing yields a Regex.
      // An invalid stored pattern throws here.
      return new kotlin.text.Regex(compiled);
   }
}
