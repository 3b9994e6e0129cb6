// Stands in for androidx.sqlite.db.SupportSQLiteQuery (androidx.sqlite): a query that binds its own arguments.
package androidx.sqlite.db;

public interface SupportSQLiteQuery {
    void bindTo(SupportSQLiteProgram statement);
}
