package unnamed;

/**
 * Base of FilesPayload (the files payload of a report); no file shows members of its own.
 */
public abstract class ft0 {
}
