package unnamed;

/**
 * The consent framework the settings ask for, in the order the callers read the ordinals: 0 and 1
 * save GDPR decisions (1 is CCPA), 2 is TCF.
 */
public enum InitialValuesVariant {
    DEFAULT,
    CCPA,
    TCF
}
