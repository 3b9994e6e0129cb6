package unnamed;

/**
 * Declaration order fixes the ordinals: NUMERIC is 0 and TIME is 1.
 */
public enum TimeOrNumericMode {
    NUMERIC,
    TIME
}
