package unnamed;

/**
 * The code of a FullScreenContentError; no file names a value or member of it.
 */
public class FullScreenErrorCode {
}
