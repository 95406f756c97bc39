package app.db.search;

import android.database.Cursor;

import converter.ConfigStore;

import data.entity.SearchHistoryEntity;

import java.time.LocalDate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import k1.n_2;
import k1.p_2;
import k1.q;
import k1.r_2;
import k1.s_2;
import k1.v_2;

import n1.f_2;

import nh.o_2;
import nh.t_2;

import vh.g_2;

import observable.a0;
import observable.k_2;

/**
 * Data access for SearchHistory. Each method only wraps its SQL in a Callable, so nothing runs
 * until that Callable is called.
 */
public final class SearchHistoryDaoImpl implements SignUpRepository {

    public final n_2 database;
    public final k1.d_2<SearchHistoryEntity> insertionAdapter;
    public final ConfigStore dateConverter;
    public final DeleteOldSearchHistoryStatement deleteOldStatement;
    public final DeleteAllSearchHistoryStatement deleteAllStatement;
    public final DeleteSearchHistoryStatement deleteStatement;

    public SearchHistoryDaoImpl(n_2 database) {
        super();

        this.dateConverter = new ConfigStore();
        this.database = database;
        this.insertionAdapter = new k1.d_2<SearchHistoryEntity>(database) {

            @Override
            public String c() {
                // OR REPLACE overwrites a row that conflicts on a unique key rather than failing
                // the insert.
                return "INSERT OR REPLACE INTO `SearchHistory` (`id`,`name`,`place_key`,`place_type`,`image`,`check_in`,`check_out`,`rooms`,`hotel_id`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(f_2 statement, SearchHistoryEntity entity) {
                if (entity.id == null) {
                    statement.D(1);
                } else {
                    statement.t(1, entity.id);
                }

                if (entity.name == null) {
                    statement.D(2);
                } else {
                    statement.t(2, entity.name);
                }

                if (entity.placeKey == null) {
                    statement.D(3);
                } else {
                    statement.t(3, entity.placeKey);
                }

                if (entity.placeType == null) {
                    statement.D(4);
                } else {
                    statement.t(4, entity.placeType);
                }

                if (entity.image == null) {
                    statement.D(5);
                } else {
                    statement.t(5, entity.image);
                }

                // check_in and check_out always go through the converter. Every other column binds
                // NULL when its field is null.
                statement.t(6, dateConverter.k(entity.checkIn));
                statement.t(7, dateConverter.k(entity.checkOut));

                if (entity.rooms == null) {
                    statement.D(8);
                } else {
                    statement.t(8, entity.rooms);
                }

                if (entity.hotelId == null) {
                    statement.D(9);
                } else {
                    statement.t(9, entity.hotelId);
                }
            }
        };
        this.deleteOldStatement = new DeleteOldSearchHistoryStatement(database);
        this.deleteAllStatement = new DeleteAllSearchHistoryStatement(database);
        this.deleteStatement = new DeleteSearchHistoryStatement(database);
    }

    @Override
    public nh.b_2 saveProfile(final SearchHistoryEntity profile) {
        Callable callable = new Callable() {
            @Override
            public Object call() {
                database.c();
                try {
                    f_2 statement = insertionAdapter.a();
                    try {
                        insertionAdapter.e(statement, profile);
                        statement.r0();
                    } finally {
                        insertionAdapter.d(statement);
                    }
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
    public o_2<List<SearchHistoryEntity>> getCountries() {
        final p_2 query = p_2.c("SELECT * FROM SearchHistory", 0);
        n_2 db = this.database;
        // SearchHistory is the only table the query reads and the only name handed to the query
        // source below.
        String[] tableNames = new String[] {"SearchHistory"};
        Callable callable = new Callable() {
            @Override
            public List<SearchHistoryEntity> call() {
                // The read uses the same c()/n()/k() pairing as the writes, and n() is reached
                // only after every row has been read.
                database.c();
                List temp1;
                try {
                    Cursor cursor = database.m(query);
                    try {
                        int idColumnIndex = m1.b_2.a(cursor, "id");
                        int nameColumnIndex = m1.b_2.a(cursor, "name");
                        int placeKeyColumnIndex = m1.b_2.a(cursor, "place_key");
                        int placeTypeColumnIndex = m1.b_2.a(cursor, "place_type");
                        int imageColumnIndex = m1.b_2.a(cursor, "image");
                        int checkInColumnIndex = m1.b_2.a(cursor, "check_in");
                        int checkOutColumnIndex = m1.b_2.a(cursor, "check_out");
                        int roomsColumnIndex = m1.b_2.a(cursor, "rooms");
                        int hotelIdColumnIndex = m1.b_2.a(cursor, "hotel_id");
                        // Capacity matches the row count. An empty table yields an empty list,
                        // never null.
                        ArrayList<SearchHistoryEntity> result = new ArrayList<>(cursor.getCount());

                        while (cursor.moveToNext()) {
                            String id = cursor.isNull(idColumnIndex) ? null : cursor.getString(idColumnIndex);
                            String name = cursor.isNull(nameColumnIndex) ? null : cursor.getString(nameColumnIndex);
                            String placeKey = cursor.isNull(placeKeyColumnIndex) ? null : cursor.getString(placeKeyColumnIndex);
                            String placeType = cursor.isNull(placeTypeColumnIndex) ? null : cursor.getString(placeTypeColumnIndex);
                            String image = cursor.isNull(imageColumnIndex) ? null : cursor.getString(imageColumnIndex);
                            // Date columns may hold NULL, in which case the converter receives
                            // null.
                            String col1 = cursor.isNull(checkInColumnIndex) ? null : cursor.getString(checkInColumnIndex);
                            LocalDate checkIn = dateConverter.i(col1);
                            String col2 = cursor.isNull(checkOutColumnIndex) ? null : cursor.getString(checkOutColumnIndex);
                            LocalDate checkOut = dateConverter.i(col2);
                            String rooms = cursor.isNull(roomsColumnIndex) ? null : cursor.getString(roomsColumnIndex);
                            String hotelId = cursor.isNull(hotelIdColumnIndex) ? null : cursor.getString(hotelIdColumnIndex);
                            SearchHistoryEntity item = new SearchHistoryEntity( id,  name,  placeKey,  placeType,  image,  checkIn,  checkOut,  rooms,  hotelId);
                            result.add(item);
                        }

                        database.n();
                        temp1 = result;
                    } finally {
                        cursor.close();
                    }
                    return temp1;
                } finally {
                    database.k();
                }
            }

            @Override
            public final void finalize() {
                query.e();
            }
        };

        Object callbackFlow = s_2.a;
        v_2 dispatcher = db.c;
        t_2 scheduler = ji.a_2.a;
        ci.d_2 dispatcher2 = new ci.d_2(dispatcher);

        xh.e_2 flow = new xh.e_2<>(callable);
        q querySource = new q(tableNames, db);
        o_2 createFlow = new zh.c_2<>(querySource).q(dispatcher2);
        a0 scoped = new a0<>(createFlow, dispatcher2);
        o_2 raceScope = scoped.n(dispatcher2);
        r_2 mapper = new r_2(flow);
        return new k_2<>(raceScope, mapper);
    }

    @Override
    public nh.b_2 checkEmail(final String countryId) {
        Callable callable = new Callable() {
            @Override
            public Object call() {
                f_2 stmt = deleteStatement.a();
                if (countryId == null) {
                    stmt.D(1);
                } else {
                    stmt.t(1, countryId);
                }

                // Binding happens before the block. The statement is handed back after k() in the
                // finally, even on failure.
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

    @Override
    public nh.b_2 getCurrentUser() {
        Callable callable = new Callable() {
            @Override
            public Object call() {
                f_2 stmt = deleteAllStatement.a();
                database.c();
                try {
                    stmt.x();
                    database.n();
                    return null;
                } finally {
                    database.k();
                    deleteAllStatement.d(stmt);
                }
            }
        };

        return nh.b_2.f(callable);
    }

    @Override
    public nh.b_2 clearSession() {
        Callable callable = new Callable() {
            @Override
            public Object call() {
                f_2 stmt = deleteOldStatement.a();
                database.c();
                try {
                    stmt.x();
                    database.n();
                    return null;
                } finally {
                    database.k();
                    deleteOldStatement.d(stmt);
                }
            }
        };

        return nh.b_2.f(callable);
    }
}
