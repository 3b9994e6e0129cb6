/*
 * Edits the string-keyed entries of a MapMessage held as the builder's instance, calling
 * copyOnWrite before each put or remove. entries returns a read-only map view of them.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public final class MapBackedStore extends ads_mobile_sdk.MessageBuilder {
  public MapBackedStore(ads_mobile_sdk.BaseMessage message) {
    super(message);
  }

  public final void removeEntry(String k) {
    // A null key fails here, before copyOnWrite runs or the entries change.
    Objects.requireNonNull(k);
    copyOnWrite();
    ((ads_mobile_sdk.MapMessage) instance).getMutableEntries().remove(k);
  }

  public final void putEntry(String k, ads_mobile_sdk.MapValue v) {
    Objects.requireNonNull(k);
    copyOnWrite();
    ((ads_mobile_sdk.MapMessage) instance).getMutableEntries().put(k, v);
  }

  public final Map entries() {
    return Collections.unmodifiableMap(Collections.unmodifiableMap(ads_mobile_sdk.MapMessage.getEntries((ads_mobile_sdk.MapMessage) instance)));
  }
}
