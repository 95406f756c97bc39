// Stand-in for play-services-tagmanager's com.google.android.gms.internal.gtm.zzfa (its logger),
// which Maven Central does not serve: only the member app/util/CommonUtils.kt calls.
package com.google.android.gms.internal.gtm;

import android.util.Log;

public final class zzfa {
    private zzfa() {
    }

    // Logs a warning with the value it concerns.
    public static void zzb(String message, Object value) {
        Log.w("GoogleTagManager", message + ": " + value);
    }
}
