// Stand-in for play-services-measurement's com.google.android.gms.internal.measurement.zzai:
// a named function value of the measurement script engine that also holds properties (used by AppUtils.kt).
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class zzai implements zzap, zzal {
    protected final String zzd;
    protected final Map<String, zzap> zze = new HashMap<>();

    public zzai(String name) {
        this.zzd = name;
    }

    public abstract zzap zza(zzg state, List<zzap> args);

    @Override
    public final zzap zzf(String name) {
        return zze.containsKey(name) ? zze.get(name) : zzap.zzf;
    }

    @Override
    public final boolean zzt(String name) {
        return zze.containsKey(name);
    }

    @Override
    public final String zzi() {
        return zzd;
    }
}
