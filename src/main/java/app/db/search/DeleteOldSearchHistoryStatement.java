package app.db.search;

import k1.n_2;
import k1.u_2;

public final class DeleteOldSearchHistoryStatement extends u_2 {

    public DeleteOldSearchHistoryStatement(n_2 database) {
        super(database);
    }

    @Override
    public String c() {
        // Keeps the ten highest rowids. With fifteen rows, the five oldest go.
        return "DELETE FROM SearchHistory where id NOT IN (SELECT id from SearchHistory ORDER BY rowid DESC LIMIT 10)";
    }
}
