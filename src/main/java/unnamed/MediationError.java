package unnamed;

/**
 * The mediation adapter's error a FullScreenContentError may carry; no file uses a member of it.
 */
public class MediationError {
}
