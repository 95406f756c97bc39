package app.db.search;

import k1.n_2;
import k1.u_2;

public final class DeleteAllSearchHistoryStatement extends u_2 {

    public DeleteAllSearchHistoryStatement(n_2 database) {
        super(database);
    }

    @Override
    public String c() {
        // No WHERE clause, so every row in SearchHistory is removed.
        return "DELETE FROM SearchHistory";
    }
}
