// Stand-in for play-services-measurement-impl's com.google.android.gms.internal.measurement.zzhj
// (a call whose result is read, used under a cleared Binder identity): only the member AppUtils calls.
package com.google.android.gms.internal.measurement;

public interface zzhj {
    Object zza();
}
