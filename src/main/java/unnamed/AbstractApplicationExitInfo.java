package unnamed;

/**
 * Base of ApplicationExitInfoRecord (a crash report's exit record); no file shows members of its own.
 */
public abstract class AbstractApplicationExitInfo {
}
