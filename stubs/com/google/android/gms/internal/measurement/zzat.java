// Stand-in for play-services-measurement's com.google.android.gms.internal.measurement.zzat:
// a string value of the measurement script engine (used by app/util2/AppUtils.kt).
package com.google.android.gms.internal.measurement;

public final class zzat implements zzap {
    private final String zza;

    public zzat(String value) {
        if (value == null) throw new IllegalArgumentException("StringValue cannot be null.");
        this.zza = value;
    }

    @Override
    public final String zzi() {
        return zza;
    }
}
