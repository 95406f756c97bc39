/*
 * Matches garsators whose resolveName() equals that of the captured one; Intrinsics.areEqual
 * treats two null names as equal. FinderSearchFunction passes it to removeIf to drop deselected
 * entries.
 */
package app.finder;

import java.util.function.Predicate;

import kotlin.jvm.internal.Intrinsics;
import app.model.Garsator;

public final class SameKeyPredicate implements Predicate {
    public final Garsator garsator;

    public SameKeyPredicate(Garsator garsator) {
        this.garsator = garsator;
    }

    @Override
    public final boolean test(Object obj) {
        Garsator item = this.garsator;
        Garsator it = (Garsator) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return Intrinsics.areEqual(it.resolveName(), item.resolveName());
    }
}
