/*
 * Reusable Room statement that deletes every row of SearchHistory. It has no parameters, so
 * callers execute it as soon as they acquire it.
 */
package app.db.search;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllSearchHistoryStatement extends SharedSQLiteStatement {

    public DeleteAllSearchHistoryStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM SearchHistory";
    }
}
