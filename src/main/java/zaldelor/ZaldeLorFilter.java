package zaldelor;

import java.util.function.Predicate;

import app.model.Garsator;

/**
 * Keeps only the keytalks that are not selected.
 */
public final class ZaldeLorFilter implements Predicate {
    /**
     * The filter holds no state, so one shared instance serves every caller.
     */
    public static final ZaldeLorFilter INSTANCE = new ZaldeLorFilter();

    @Override
    public final boolean test(Object o) {
        // Any argument that is not a Garsator throws ClassCastException.
        Garsator garsator = (Garsator) o;
        return !garsator.getSelect();
    }
}
