package unnamed;

/**
 * The base that OsData extends: a device's operating system details (release, code name, rooted).
 */
public abstract class OsInfo {
}
