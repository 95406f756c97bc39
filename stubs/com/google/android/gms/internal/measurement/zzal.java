// Stand-in for play-services-measurement's com.google.android.gms.internal.measurement.zzal:
// an object of the measurement script engine that holds named properties (used by AppUtils.kt).
package com.google.android.gms.internal.measurement;

public interface zzal {
    zzap zzf(String name);

    boolean zzt(String name);
}
