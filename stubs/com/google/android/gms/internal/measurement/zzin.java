// Stand-in for play-services-measurement-base's com.google.android.gms.internal.measurement.zzin:
// a serializable Supplier that asks its delegate once and then keeps the value (used by AppUtils.kt).
package com.google.android.gms.internal.measurement;

import java.io.Serializable;

public final class zzin implements Serializable, zzim {
    final zzim zza;
    volatile transient boolean zzb;
    transient Object zzc;

    public zzin(zzim delegate) {
        if (delegate == null) throw new NullPointerException();
        this.zza = delegate;
    }

    @Override
    public final Object zza() {
        if (!zzb) {
            synchronized (this) {
                if (!zzb) {
                    Object value = zza.zza();
                    zzc = value;
                    zzb = true;
                    return value;
                }
            }
        }
        return zzc;
    }
}
