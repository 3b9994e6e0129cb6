package unnamed;

/**
 * Base of BinaryImageInfo (a crash report's binary image record); no file shows members of its own.
 */
public abstract class AbstractBinaryImage {
}
