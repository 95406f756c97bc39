/*
 * Room data access for the Nation table: an insert-or-replace, a single-row lookup by hotel_id and
 * a delete by date cutoff, each returned as a lazy RxJava source. Nothing touches the database
 * until a subscriber arrives, and each subscription runs the work again. Both writes run inside
 * their own transaction, so a throw leaves the table unchanged. Dates pass through dateConverter
 * both ways: whatever k returns is bound as the stored string, and i receives the stored string
 * when a row is read back.
 */
package app.db.search;

import android.database.Cursor;

import converter.ConfigStore;

import data.entity.NationEntity;

import java.time.LocalDate;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable;

import io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable;

public final class NationDaoImpl implements BookingRepository {

    /**
     * Every query, statement and transaction below goes through this database.
     */
    public final RoomDatabase database;
    /**
     * Holds one compiled INSERT OR REPLACE; a row that conflicts with a unique constraint replaces
     * the existing row rather than failing.
     */
    public final EntityInsertionAdapter<NationEntity> insertionAdapter;
    /**
     * Each DAO instance creates its own converter, and insert, lookup and delete all use it for
     * registration_date.
     */
    public final ConfigStore dateConverter = new ConfigStore();
    /**
     * Created once per DAO and shared by every run of getBookingsOn; acquire and release hand its
     * compiled statement out and back.
     */
    public final DeleteNationStatement deleteStatement;

    public NationDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<NationEntity>(database) {
            @Override
            public String createQuery() {
                // The column order here fixes the bind indexes 1 to 6 used in bind below, so the
                // two must change together.
                return "INSERT OR REPLACE INTO `Nation` (`hotel_id`,`nation_code`,`nation_name`,`city_code`,`city_name`,`registration_date`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, NationEntity entity) {
                // Nullable string fields bind SQL NULL explicitly instead of passing null to
                // bindString.
                if (entity.hotelId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.hotelId);
                }

                if (entity.nationCode == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.nationCode);
                }

                if (entity.nationName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.nationName);
                }

                // city_code has no null branch; its value is widened to long before binding.
                statement.bindLong(4, (long) entity.cityCode);

                if (entity.cityName == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.cityName);
                }

                // registration_date has no null branch: whatever k returns for
                // entity.registrationDate is bound as is.
                statement.bindString(6, NationDaoImpl.this.dateConverter.k(entity.registrationDate));
            }
        };
        this.deleteStatement = new DeleteNationStatement(database);
    }

    @Override
    public Completable getBookingsFor(final NationEntity booking) {
        Callable callable = new Callable() {
            @Override
            public Object call() {
                // beginTransaction sits outside the try, so if it throws, endTransaction is not
                // called.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(booking);
                    // Reached only when the insert did not throw; endTransaction then commits,
                    // otherwise it rolls back.
                    database.setTransactionSuccessful();
                    // The Completable ignores the Callable's return value, so null is enough.
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        };
        return new CompletableFromCallable(callable);
    }

    @Override
    public Maybe<NationEntity> observeSearch(String hotelId) {
        // The query is acquired and bound once, when observeSearch is called rather than at
        // subscription, so every resubscription reuses the same argument.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Nation WHERE hotel_id = ?", 1);
        // A null hotelId binds NULL, and hotel_id = NULL is never true, so the Maybe then always
        // completes empty.
        if (hotelId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, hotelId);
        }

        Callable<NationEntity> callable = new Callable<NationEntity>() {
            @Override
            public NationEntity call() {
                NationEntity result = null;
                Cursor cursor = database.query(query);
                try {
                    // Columns are looked up by name, so the column order of SELECT * does not
                    // matter; a missing column throws here.
                    int hotelIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hotel_id");
                    int nationCodeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nation_code");
                    int nationNameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nation_name");
                    int cityCodeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city_code");
                    int cityNameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city_name");
                    int registrationDateColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "registration_date");

                    String registrationDate;
                    // Only the first row is read; if several rows share a hotel_id, the others are
                    // ignored.
                    if (cursor.moveToFirst()) {
                        String hotelId = cursor.isNull(hotelIdColumnIndex) ? null : cursor.getString(hotelIdColumnIndex);
                        String nationCode = cursor.isNull(nationCodeColumnIndex) ? null : cursor.getString(nationCodeColumnIndex);
                        String nationName = cursor.isNull(nationNameColumnIndex) ? null : cursor.getString(nationNameColumnIndex);
                        // city_code is read without the isNull check the string columns get.
                        int cityCode = cursor.getInt(cityCodeColumnIndex);
                        String cityName = cursor.isNull(cityNameColumnIndex) ? null : cursor.getString(cityNameColumnIndex);
                        // When the column is NULL, i receives null.
                        registrationDate = null;
                        if (!cursor.isNull(registrationDateColumnIndex)) {
                            registrationDate = cursor.getString(registrationDateColumnIndex);
                        }

                        result = new NationEntity(hotelId, nationCode, nationName, cityCode, cityName, dateConverter.i(registrationDate));
                    }

                    // result is still null when the cursor had no rows, which makes the Maybe
                    // complete empty.
                    NationEntity temp = result;
                    return temp;
                } finally {
                    // The cursor is closed even when a column lookup throws.
                    cursor.close();
                }
            }

            @Override
            public final void finalize() {
                query.release();
            }
        };

        return new MaybeFromCallable<>(callable);
    }

    @Override
    public Completable getBookingsOn(final LocalDate date) {
        Callable callable = new Callable() {
            @Override
            public Object call() {
                // The statement is bound before the beginTransaction()/endTransaction() pair and handed back in the
                // finally after endTransaction(), even on failure.
                SupportSQLiteStatement stmt = deleteStatement.acquire();
                // date is captured as final and passed to k each time the Callable runs, not when
                // getBookingsOn is called.
                stmt.bindString(1, dateConverter.k(date));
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

        // Lazy in the same way as getBookingsFor: each subscription runs the delete again.
        return Completable.fromCallable(callable);
    }
}
