package unnamed;

/** Base of a crash report thread (CrashThreadData); ThreadEncoder only casts through it. */
public abstract class CrashThread {
}
