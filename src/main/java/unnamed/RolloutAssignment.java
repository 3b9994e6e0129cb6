/*
 * Immutable record of one rollout assignment: rollout, variant, parameter key and value, plus
 * template version. Equality and hashing cover all five fields, so two assignments match only when
 * every field is identical.
 */
package unnamed;

public final class RolloutAssignment extends w24 {
  public final String rolloutId;
  public final String variantId;
  public final String parameterKey;
  public final String parameterValue;
  public final long templateVersion;

  public RolloutAssignment(
      String rolloutId,
      String variantId,
      String parameterKey,
      String parameterValue,
      long templateVersion) {
    this.rolloutId = rolloutId;
    this.variantId = variantId;
    this.parameterKey = parameterKey;
    this.parameterValue = parameterValue;
    this.templateVersion = templateVersion;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof w24) {
      RolloutAssignment that = (RolloutAssignment) o;
      // Each string field is dereferenced, so all four must be non-null or equals and hashCode
      // throw NullPointerException.
      return this.rolloutId.equals(that.rolloutId)
           && this.variantId.equals(that.variantId)
           && this.parameterKey.equals(that.parameterKey)
           && this.parameterValue.equals(that.parameterValue)
           && this.templateVersion == that.templateVersion;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each step multiplies by 1000003, then XORs in the next field, so field order affects the
    // result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.rolloutId.hashCode();
    h$ *= 1000003;
    h$ ^= this.variantId.hashCode();
    h$ *= 1000003;
    h$ ^= this.parameterKey.hashCode();
    h$ *= 1000003;
    h$ ^= this.parameterValue.hashCode();
    h$ *= 1000003;
    // Folds the long into an int by XORing its high and low halves. Example: version (1L << 32) |
    // 5 gives high 1, low 5, so the result is 1 ^ 5 = 4.
    h$ ^= ((int) ((templateVersion >>> 32) ^ templateVersion));
    return h$;
  }

  @Override
  public final String toString() {
    // Fields are printed in constructor order, each separated by a comma and a space.
    return "RolloutAssignment{"
        + "rolloutId=" + rolloutId + ", "
        + "variantId=" + variantId + ", "
        + "parameterKey=" + parameterKey + ", "
        + "parameterValue=" + parameterValue + ", "
        + "templateVersion=" + templateVersion
        + "}";
  }

}
