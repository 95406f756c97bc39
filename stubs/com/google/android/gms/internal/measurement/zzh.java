// Stand-in for play-services-measurement's com.google.android.gms.internal.measurement.zzh: checks of
// the argument count of a measurement script operation. Only the member app/util2/AppUtils.kt calls.
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class zzh {
    private zzh() {
    }

    public static void zzh(String operation, int count, List<?> args) {
        if (args.size() != count) {
            throw new IllegalArgumentException(String.format(
                    "%s operation requires %s parameters found %s", operation, count, args.size()));
        }
    }
}
