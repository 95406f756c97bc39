/*
 * Reusable Room statement that deletes the Nation rows whose registration_date compares, in
 * SQLite, as less than the one value the caller binds at index 1.
 */
package app.db.search;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteNationStatement extends SharedSQLiteStatement {

    public DeleteNationStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM Nation WHERE registration_date < ?";
    }
}
