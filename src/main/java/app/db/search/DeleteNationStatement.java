package app.db.search;

import k1.n_2;
import k1.u_2;

public final class DeleteNationStatement extends u_2 {

    public DeleteNationStatement(n_2 database) {
        super(database);
    }

    @Override
    public String c() {
        // Compares stored text, so the date form must sort chronologically.
        return "DELETE FROM Nation WHERE registration_date < ?";
    }
}
