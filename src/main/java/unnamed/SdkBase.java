package unnamed;

/**
 * Base of AbstractSdkBase; no file of the first commit shows members of its own.
 */
public abstract class SdkBase {
}
