// Stands in for androidx.room.DelegatingOpenHelper (androidx.room runtime): an open helper that wraps another; no member is called here.
package androidx.room;

public interface DelegatingOpenHelper {
}
