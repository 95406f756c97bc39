package app.db.search;

import k1.n_2;
import k1.u_2;

public final class DeleteSearchHistoryStatement extends u_2 {

    public DeleteSearchHistoryStatement(n_2 database) {
        super(database);
    }

    @Override
    public String c() {
        // A NULL argument matches nothing, since NULL == NULL isn't true.
        return "DELETE FROM SearchHistory where id == ?";
    }
}
