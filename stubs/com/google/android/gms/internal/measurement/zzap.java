// Stand-in for play-services-measurement's com.google.android.gms.internal.measurement.zzap: a value of the
// measurement script engine; only the members app/util2/AppUtils.kt uses (undefined/true/false, string form).
package com.google.android.gms.internal.measurement;

public interface zzap {
    zzap zzf = new zzaf(null);
    zzap zzk = new zzaf(Boolean.TRUE);
    zzap zzl = new zzaf(Boolean.FALSE);

    String zzi();
}
