// Stand-in for play-services-measurement's com.google.android.gms.internal.measurement.zzg: the scope a
// measurement script function runs in; zzb evaluates an argument. Values that are not instructions (all
// this build knows) evaluate to themselves. Only the member app/util2/AppUtils.kt calls.
package com.google.android.gms.internal.measurement;

public final class zzg {
    public final zzap zzb(zzap value) {
        return value;
    }
}
