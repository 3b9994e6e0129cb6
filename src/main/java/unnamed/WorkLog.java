package unnamed;

/**
 * WorkManager's log tags (StorageNotLowTag, WorkerLogTags): "WM-" and at most the first 20
 * characters of the name, so that a tag keeps within Android's 23.
 */
public final class WorkLog {
    private WorkLog() {}

    public static String createTag(String name) {
        return "WM-" + (name.length() >= 20 ? name.substring(0, 20) : name);
    }
}
