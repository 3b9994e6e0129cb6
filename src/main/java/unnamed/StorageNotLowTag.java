/*
 * Holds the log tag built once, at class initialization, by WorkLog.createTag from the name
 * "StorageNotLowTracker".
 */
package unnamed;

public abstract class StorageNotLowTag {
   public static final String TAG;

   static {
      String tag = WorkLog.createTag("StorageNotLowTracker");
      Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"StorageNotLowTracker\")");
      TAG = tag;
   }
}
