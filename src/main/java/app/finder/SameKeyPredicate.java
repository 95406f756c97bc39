package app.finder;

import java.util.function.Predicate;

import app.check.Checks;
import app.model.Garsator;

/**
 * Matches keytalks by resolved name rather than by identity, so a removeIf with it drops every
 * entry that has that name.
 */
public final class SameKeyPredicate implements Predicate {
    public final Garsator garsator;

    public SameKeyPredicate(Garsator garsator) {
        this.garsator = garsator;
    }

    @Override
    public final boolean test(Object obj) {
        Garsator item = this.garsator;
        Garsator it = (Garsator) obj;
        Checks.checkNotNullParameter(it, "it");
        return Checks.areEqual(it.resolveName(), item.resolveName());
    }
}
