// Stand-in for play-services-measurement-base's com.google.android.gms.internal.measurement.zzim
// (a Supplier): measurement is not in this build; only the member app/util2/AppUtils.kt calls.
package com.google.android.gms.internal.measurement;

public interface zzim {
    Object zza();
}
