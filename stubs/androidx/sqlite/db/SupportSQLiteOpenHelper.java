// Stands in for androidx.sqlite.db.SupportSQLiteOpenHelper (androidx.sqlite): an open helper of a database; no member is called here.
package androidx.sqlite.db;

public interface SupportSQLiteOpenHelper {
}
