/*
 * Holds five limits as final values compared field by field. equals, hashCode and toString all
 * cover the same five fields, and DEFAULT supplies a preset instance.
 */
package unnamed;

/**
 * A configuration class for the event store to establish limits.
 */
public final class EventStoreConfig {

  public final long maxStorageSizeInBytes;
  public final int loadBatchSize;
  public final int criticalSectionEnterTimeoutMs;
  public final long eventCleanUpAge;
  public final int maxBlobByteSizePerRow;

  public EventStoreConfig(
    long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs,
    long eventCleanUpAge, int maxBlobByteSizePerRow) {

    this.maxStorageSizeInBytes = maxStorageSizeInBytes;
    this.loadBatchSize = loadBatchSize;
    this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
    this.eventCleanUpAge = eventCleanUpAge;
    this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (o instanceof EventStoreConfig) {
      EventStoreConfig that = (EventStoreConfig) o;

      // All five fields are primitives, so == is exact and two configs built from the same numbers
      // are equal.
      return this.maxStorageSizeInBytes == that.maxStorageSizeInBytes
        && this.loadBatchSize == that.loadBatchSize
        && this.criticalSectionEnterTimeoutMs == that.criticalSectionEnterTimeoutMs
        && this.eventCleanUpAge == that.eventCleanUpAge
        && this.maxBlobByteSizePerRow == that.maxBlobByteSizePerRow;
    }

    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Long fields are folded to int by XORing their high and low 32 bits; each step multiplies by
    // 1000003 before XORing in the next field.
    h ^= (int) ((maxStorageSizeInBytes >>> 32) ^ maxStorageSizeInBytes);
    h *= 1000003;
    h ^= loadBatchSize;
    h *= 1000003;
    h ^= criticalSectionEnterTimeoutMs;
    h *= 1000003;
    h ^= (int) ((eventCleanUpAge >>> 32) ^ eventCleanUpAge);
    h *= 1000003;
    h ^= maxBlobByteSizePerRow;
    return h;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("EventStoreConfig{maxStorageSizeInBytes=").append(maxStorageSizeInBytes)
      .append(", loadBatchSize=").append(loadBatchSize)
      .append(", criticalSectionEnterTimeoutMs=").append(criticalSectionEnterTimeoutMs)
      .append(", eventCleanUpAge=").append(eventCleanUpAge)
      .append(", maxBlobByteSizePerRow=");
    return builder.append(maxBlobByteSizePerRow).append("}").toString();
  }

  /**
   * Arguments follow field order. 10485760 is 10 × 1024 × 1024, 10000 ms is ten seconds, 604800000
   * is 7 × 24 × 60 × 60 × 1000 (the milliseconds in seven days) and 81920 is 80 × 1024.
   */
  public static final EventStoreConfig DEFAULT = new EventStoreConfig(
    10485760L,
    200,
    10000,
    604800000L,
    81920);
}
