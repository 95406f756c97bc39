/*
 * Function3 that packs three combined values into a tuple, with the kind choosing the shape. The
 * shared pairFactory instance, kind 0, discards its first argument and returns Pair(code,
 * password), the shape that ResetPasswordPipeline kind 0 unpacks. The shared tripleFactory
 * instance, kind 1, returns a Triple of its three arguments in reverse order.
 */
package app.findpassword;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Function3;
import kotlin.Pair;
import kotlin.Triple;

public final class TupleCombiner implements Function3 {
    public static final TupleCombiner pairFactory = new TupleCombiner(0);
    public static final TupleCombiner tripleFactory = new TupleCombiner(1);
    // Selects which combination this instance builds
    public final int kind;

    public TupleCombiner(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object t1, Object t2, Object t3) {
        switch (this.kind) {
            case 0:
                String code = (String) t2;
                String password = (String) t3;
                // The first argument is still required to be non-null even though it is not used
                // in the result.
                Intrinsics.checkNotNullParameter(t1, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(code, "code");
                Intrinsics.checkNotNullParameter(password, "password");
                return new Pair(code, password);
            default:
                List g = (List) t1;
                Pair d = (Pair) t2;
                Triple p = (Triple) t3;
                Intrinsics.checkNotNullParameter(g, "g");
                Intrinsics.checkNotNullParameter(d, "d");
                Intrinsics.checkNotNullParameter(p, "p");
                // For example, apply(list, pair, triple) returns Triple(triple, pair, list).
                return new Triple(p, d, g);
        }
    }

}
