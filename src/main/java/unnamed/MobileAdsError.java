package unnamed;

/**
 * Base of FullScreenContentError; no file uses a member of it.
 */
public abstract class MobileAdsError {
}
