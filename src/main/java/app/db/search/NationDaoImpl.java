package app.db.search;

import android.database.Cursor;

import converter.ConfigStore;

import data.entity.NationEntity;

import java.time.LocalDate;

import java.util.concurrent.Callable;

import k1.n_2;
import k1.p_2;

import n1.f_2;

import nh.k_2;

import vh.g_2;

/**
 * Data access for the Nation table. Each method only builds a Callable, so no SQL runs until that
 * Callable is called.
 */
public final class NationDaoImpl implements BookingRepository {

    public final n_2 database;
    public final k1.d_2<NationEntity> insertionAdapter;
    public final ConfigStore dateConverter = new ConfigStore();
    public final DeleteNationStatement deleteStatement;

    public NationDaoImpl(n_2 database) {
        this.database = database;
        this.insertionAdapter = new k1.d_2<NationEntity>(database) {
            @Override
            public String c() {
                // OR REPLACE lets a row that conflicts on a unique key overwrite the stored one
                // instead of failing the insert.
                return "INSERT OR REPLACE INTO `Nation` (`hotel_id`,`nation_code`,`nation_name`,`city_code`,`city_name`,`registration_date`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void e(f_2 statement, NationEntity entity) {
                // Nullable text columns bind NULL explicitly. cityCode is a primitive int and is
                // always bound.
                if (entity.hotelId == null) {
                    statement.D(1);
                } else {
                    statement.t(1, entity.hotelId);
                }

                if (entity.nationCode == null) {
                    statement.D(2);
                } else {
                    statement.t(2, entity.nationCode);
                }

                if (entity.nationName == null) {
                    statement.D(3);
                } else {
                    statement.t(3, entity.nationName);
                }

                statement.Y(4, (long) entity.cityCode);

                if (entity.cityName == null) {
                    statement.D(5);
                } else {
                    statement.t(5, entity.cityName);
                }

                // registration_date is always bound through the converter, and the date-based
                // delete compares against this stored form.
                statement.t(6, NationDaoImpl.this.dateConverter.k(entity.registrationDate));
            }
        };
        this.deleteStatement = new DeleteNationStatement(database);
    }

    @Override
    public nh.b_2 getBookingsFor(final NationEntity booking) {
        Callable callable = new Callable() {
            @Override
            public Object call() {
                database.c();
                try {
                    f_2 statement = insertionAdapter.a();
                    try {
                        insertionAdapter.e(statement, booking);
                        statement.r0();
                    } finally {
                        insertionAdapter.d(statement);
                    }
                    // Reached only when the insert did not throw.
                    database.n();
                    return null;
                } finally {
                    database.k();
                }
            }
        };
        return new g_2(callable);
    }

    @Override
    public k_2<NationEntity> observeSearch(String hotelId) {
        final p_2 query = p_2.c("SELECT * FROM Nation WHERE hotel_id = ?", 1);
        if (hotelId == null) {
            query.D(1);
        } else {
            query.t(1, hotelId);
        }

        Callable<NationEntity> callable = new Callable<NationEntity>() {
            @Override
            public NationEntity call() {
                NationEntity result = null;
                Cursor cursor = database.m(query);
                try {
                    // Columns are located by name, so the column order of SELECT * does not
                    // matter.
                    int hotelIdColumnIndex = m1.b_2.a(cursor, "hotel_id");
                    int nationCodeColumnIndex = m1.b_2.a(cursor, "nation_code");
                    int nationNameColumnIndex = m1.b_2.a(cursor, "nation_name");
                    int cityCodeColumnIndex = m1.b_2.a(cursor, "city_code");
                    int cityNameColumnIndex = m1.b_2.a(cursor, "city_name");
                    int registrationDateColumnIndex = m1.b_2.a(cursor, "registration_date");

                    String registrationDate;
                    // Only the first matching row is read. With no match, the result stays null.
                    if (cursor.moveToFirst()) {
                        String hotelId = cursor.isNull(hotelIdColumnIndex) ? null : cursor.getString(hotelIdColumnIndex);
                        String nationCode = cursor.isNull(nationCodeColumnIndex) ? null : cursor.getString(nationCodeColumnIndex);
                        String nationName = cursor.isNull(nationNameColumnIndex) ? null : cursor.getString(nationNameColumnIndex);
                        int cityCode = cursor.getInt(cityCodeColumnIndex);
                        String cityName = cursor.isNull(cityNameColumnIndex) ? null : cursor.getString(cityNameColumnIndex);
                        registrationDate = null;
                        if (!cursor.isNull(registrationDateColumnIndex)) {
                            registrationDate = cursor.getString(registrationDateColumnIndex);
                        }

                        result = new NationEntity(hotelId, nationCode, nationName, cityCode, cityName, dateConverter.i(registrationDate));
                    }

                    NationEntity temp = result;
                    return temp;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public final void finalize() {
                query.e();
            }
        };

        return new xh.e_2<>(callable);
    }

    @Override
    public nh.b_2 getBookingsOn(final LocalDate date) {
        Callable callable = new Callable() {
            @Override
            public Object call() {
                // The statement is bound before the c()/k() pair and handed back in the finally
                // after k(), even on failure.
                f_2 stmt = deleteStatement.a();
                stmt.t(1, dateConverter.k(date));
                database.c();
                try {
                    stmt.x();
                    database.n();
                    return null;
                } finally {
                    database.k();
                    deleteStatement.d(stmt);
                }
            }
        };

        return nh.b_2.f(callable);
    }
}
