/*
 * Reusable Room statement that deletes the SearchHistory rows whose id equals the value bound at
 * index 1. A bound NULL matches no row, because NULL == NULL is not true in SQL.
 */
package app.db.search;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteSearchHistoryStatement extends SharedSQLiteStatement {

    public DeleteSearchHistoryStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM SearchHistory where id == ?";
    }
}
