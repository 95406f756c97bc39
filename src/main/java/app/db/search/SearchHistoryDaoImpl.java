/*
 * Room data access for SearchHistory: an insert-or-replace, a live list of all rows, and three
 * deletes (by id, all rows, and all but the ten rows with the highest rowid). Each write is a
 * Completable that runs its statement in a fresh transaction per subscription. The deletes take a
 * pooled statement from a shared delete-statement object and return it in finally. The read is an
 * Observable built by RxRoom that runs the query again whenever SearchHistory is invalidated, so a
 * write through any of these methods leads subscribers to receive a new list. check_in and
 * check_out go through dateConverter's k when written and its i when read.
 */
package app.db.search;

import android.database.Cursor;

import converter.ConfigStore;

import data.entity.SearchHistoryEntity;

import java.time.LocalDate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable;

import androidx.room.rxjava3.RxRoom;

public final class SearchHistoryDaoImpl implements SignUpRepository {

    /**
     * Every query, statement and transaction below goes through this database.
     */
    public final RoomDatabase database;
    /**
     * Holds one compiled INSERT OR REPLACE; a row that conflicts with a unique constraint replaces
     * the existing row.
     */
    public final EntityInsertionAdapter<SearchHistoryEntity> insertionAdapter;
    /**
     * Assigned before the adapter is built; bind reads it through the outer instance each time an
     * insert runs.
     */
    public final ConfigStore dateConverter;
    /**
     * Each of these three statements is shared by every subscription of its method and is returned
     * to the pool after each run.
     */
    public final DeleteOldSearchHistoryStatement deleteOldStatement;
    public final DeleteAllSearchHistoryStatement deleteAllStatement;
    public final DeleteSearchHistoryStatement deleteStatement;

    public SearchHistoryDaoImpl(RoomDatabase database) {
        super();

        this.dateConverter = new ConfigStore();
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SearchHistoryEntity>(database) {

            @Override
            public String createQuery() {
                // The column order here fixes bind indexes 1 to 9 below, so a new column needs
                // both the SQL and bind updated together.
                return "INSERT OR REPLACE INTO `SearchHistory` (`id`,`name`,`place_key`,`place_type`,`image`,`check_in`,`check_out`,`rooms`,`hotel_id`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, SearchHistoryEntity entity) {
                // Nullable string fields bind SQL NULL explicitly instead of passing null to
                // bindString.
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.id);
                }

                if (entity.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.name);
                }

                if (entity.placeKey == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.placeKey);
                }

                if (entity.placeType == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.placeType);
                }

                if (entity.image == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.image);
                }

                // check_in and check_out have no null branch: whatever k returns is bound
                // directly.
                statement.bindString(6, dateConverter.k(entity.checkIn));
                statement.bindString(7, dateConverter.k(entity.checkOut));

                if (entity.rooms == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.rooms);
                }

                if (entity.hotelId == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.hotelId);
                }
            }
        };
        this.deleteOldStatement = new DeleteOldSearchHistoryStatement(database);
        this.deleteAllStatement = new DeleteAllSearchHistoryStatement(database);
        this.deleteStatement = new DeleteSearchHistoryStatement(database);
    }

    @Override
    public Completable saveProfile(final SearchHistoryEntity profile) {
        Callable callable = new Callable() {
            @Override
            public Object call() {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(profile);
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        };

        return new CompletableFromCallable(callable);
    }

    @Override
    public Observable<List<SearchHistoryEntity>> getCountries() {
        // Acquired once per getCountries call with zero arguments and reused on every run RxRoom
        // triggers.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SearchHistory", 0);
        RoomDatabase db = this.database;
        // RxRoom re-runs the query only when these tables change; a query that reads another table
        // would need that table listed here.
        String[] tableNames = new String[] {"SearchHistory"};
        Callable callable = new Callable() {
            @Override
            public List<SearchHistoryEntity> call() {
                // The read uses the same beginTransaction()/setTransactionSuccessful()/endTransaction() pairing
                // as the writes, and setTransactionSuccessful() is reached only after every row has been read.
                database.beginTransaction();
                List temp1;
                try {
                    Cursor cursor = database.query(query);
                    try {
                        int idColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int nameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int placeKeyColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "place_key");
                        int placeTypeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "place_type");
                        int imageColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                        int checkInColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "check_in");
                        int checkOutColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "check_out");
                        int roomsColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rooms");
                        int hotelIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hotel_id");
                        // Sized from getCount; an empty table gives an empty list, so subscribers
                        // receive [] rather than nothing.
                        ArrayList<SearchHistoryEntity> result = new ArrayList<>(cursor.getCount());

                        // The cursor starts before the first row, so moveToNext visits each row
                        // exactly once.
                        while (cursor.moveToNext()) {
                            String id = cursor.isNull(idColumnIndex) ? null : cursor.getString(idColumnIndex);
                            String name = cursor.isNull(nameColumnIndex) ? null : cursor.getString(nameColumnIndex);
                            String placeKey = cursor.isNull(placeKeyColumnIndex) ? null : cursor.getString(placeKeyColumnIndex);
                            String placeType = cursor.isNull(placeTypeColumnIndex) ? null : cursor.getString(placeTypeColumnIndex);
                            String image = cursor.isNull(imageColumnIndex) ? null : cursor.getString(imageColumnIndex);
                            // A NULL check_in or check_out reaches i as null.
                            String col1 = cursor.isNull(checkInColumnIndex) ? null : cursor.getString(checkInColumnIndex);
                            LocalDate checkIn = dateConverter.i(col1);
                            String col2 = cursor.isNull(checkOutColumnIndex) ? null : cursor.getString(checkOutColumnIndex);
                            LocalDate checkOut = dateConverter.i(col2);
                            String rooms = cursor.isNull(roomsColumnIndex) ? null : cursor.getString(roomsColumnIndex);
                            String hotelId = cursor.isNull(hotelIdColumnIndex) ? null : cursor.getString(hotelIdColumnIndex);
                            SearchHistoryEntity item = new SearchHistoryEntity( id,  name,  placeKey,  placeType,  image,  checkIn,  checkOut,  rooms,  hotelId);
                            result.add(item);
                        }

                        database.setTransactionSuccessful();
                        temp1 = result;
                    } finally {
                        // The inner finally closes the cursor before the outer finally ends the
                        // transaction.
                        cursor.close();
                    }
                    return temp1;
                } finally {
                    database.endTransaction();
                }
            }

            @Override
            public final void finalize() {
                // Released only when the Callable is garbage-collected, because RxRoom calls it
                // again with the same query after each invalidation.
                query.release();
            }
        };

        // Passing true makes Room run the Callable on its transaction executor, which matches the
        // transaction opened inside call.
        return RxRoom.createObservable(db, true, tableNames, callable);
    }

    @Override
    public Completable checkEmail(final String countryId) {
        Callable callable = new Callable() {
            @Override
            public Object call() {
                SupportSQLiteStatement stmt = deleteStatement.acquire();
                if (countryId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, countryId);
                }

                // Binding happens before the block. The statement is handed back after endTransaction() in the
                // finally, even on failure.
                database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                    deleteStatement.release(stmt);
                }
            }
        };
        return Completable.fromCallable(callable);
    }

    @Override
    public Completable getCurrentUser() {
        Callable callable = new Callable() {
            @Override
            public Object call() {
                // The statement has no parameters, so it goes straight from acquire to execution
                // and back to the pool in finally.
                SupportSQLiteStatement stmt = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                    deleteAllStatement.release(stmt);
                }
            }
        };

        return Completable.fromCallable(callable);
    }

    @Override
    public Completable clearSession() {
        Callable callable = new Callable() {
            @Override
            public Object call() {
                // Acquired before the transaction and released in finally after endTransaction,
                // whether the delete succeeds or throws.
                SupportSQLiteStatement stmt = deleteOldStatement.acquire();
                database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                    deleteOldStatement.release(stmt);
                }
            }
        };

        return Completable.fromCallable(callable);
    }
}
