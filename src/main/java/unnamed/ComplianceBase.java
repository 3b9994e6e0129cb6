package unnamed;

/** Base of the transport event's compliance data (ComplianceData); it declares no member. */
public abstract class ComplianceBase {
}
