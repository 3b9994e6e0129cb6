package unnamed;

/**
 * Base of AppInfo (a crash report's application record); no file shows members of its own.
 */
public abstract class AbstractAppInfo {
}
