package unnamed;

/**
 * Shared constants for the request lifecycle.
 */
public final class RequestLifecycleConstants {

  public static final SerialDescriptorName sharedPool = new SerialDescriptorName(6);
  /**
   * A single logger tagged "RequestLifecycle", shared by every user of these constants.
   */
  public static final RequestLogger LOGGER = new RequestLogger("RequestLifecycle");
}
