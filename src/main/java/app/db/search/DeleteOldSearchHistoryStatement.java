/*
 * Reusable Room statement that deletes every SearchHistory row whose id is not among the ids of
 * the ten rows with the highest rowid. With ten or fewer rows it deletes nothing.
 */
package app.db.search;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOldSearchHistoryStatement extends SharedSQLiteStatement {

    public DeleteOldSearchHistoryStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM SearchHistory where id NOT IN (SELECT id from SearchHistory ORDER BY rowid DESC LIMIT 10)";
    }
}
