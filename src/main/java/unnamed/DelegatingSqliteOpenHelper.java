/*
 * Abstract base joining the SQLite open-helper and delegating open-helper interfaces, without
 * members.
 */
package unnamed;

import androidx.room.DelegatingOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public abstract class DelegatingSqliteOpenHelper implements SupportSQLiteOpenHelper, DelegatingOpenHelper {
}
