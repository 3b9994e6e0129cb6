package unnamed;

/** Base of the crash report's event execution (CrashEventImpl); CrashEventEncoder only casts through it. */
public abstract class CrashEventBase {
}
