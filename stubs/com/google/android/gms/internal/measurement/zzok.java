// Stand-in for play-services-measurement-impl's com.google.android.gms.internal.measurement.zzok: the
// measurement service's configuration values; only the three that app code reads.
package com.google.android.gms.internal.measurement;

public interface zzok {
    long zzg();

    long zzl();

    long zzq();
}
