package unnamed;

/** The privacy context that ComplianceData carries; the files only compare, hash and print it. */
public abstract class PrivacyContext {
}
