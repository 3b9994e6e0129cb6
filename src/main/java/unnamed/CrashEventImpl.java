package unnamed;

/** The crash report's event execution: the five values CrashEventEncoder reads and writes as they are. */
public abstract class CrashEventImpl extends CrashEventBase {
    public Object threads;
    public Object exception;
    public Object appExitInfo;
    public Object signal;
    public Object binaries;
}
