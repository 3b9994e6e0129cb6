/*
 * Holds the log tag created from the constraint-tracking worker name.
 */
package unnamed;

public abstract class WorkerLogTags {
    public static final String TAG = WorkLog.createTag("ConstraintTrkngWrkr");
}
