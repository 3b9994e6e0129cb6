/*
 * SQLite cursor factory whose behaviour depends on mode. Mode 0 binds a SupportSQLiteQuery's
 * arguments and returns a plain SQLiteCursor; any other mode hands cursor creation to a
 * CursorCreator.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

public final class CursorFactory implements SQLiteDatabase.CursorFactory {
  public final int mode;
  public final Object target;

  /**
   * The type of target must match mode, or the cast in newCursor throws ClassCastException.
   */
  public CursorFactory(Object target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
    switch (mode) {
      case 0: {
        SupportSQLiteQuery supportQuery = (SupportSQLiteQuery) this.target;
        kotlin.jvm.internal.Intrinsics.checkNotNull(query);
        // Arguments are bound through the wrapper before the SQLiteCursor wraps the query object.
        supportQuery.bindTo(new SqliteProgramWrapper(query));
        return (Cursor)(new SQLiteCursor(masterQuery, editTable, query));
      }
      default: {
        return (Cursor)((CursorCreator) this.target).create(db, masterQuery, editTable, query);
      }
    }
  }
}
