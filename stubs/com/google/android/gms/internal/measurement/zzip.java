// Stand-in for play-services-measurement-base's com.google.android.gms.internal.measurement.zzip:
// a Supplier that asks its delegate once, then keeps the value and drops the delegate (used by AppUtils.kt).
package com.google.android.gms.internal.measurement;

public final class zzip implements zzim {
    volatile zzim zza;
    volatile boolean zzb;
    Object zzc;

    public zzip(zzim delegate) {
        if (delegate == null) throw new NullPointerException();
        this.zza = delegate;
    }

    @Override
    public final Object zza() {
        if (!zzb) {
            synchronized (this) {
                if (!zzb) {
                    zzim delegate = zza;
                    delegate.getClass();
                    Object value = delegate.zza();
                    zzc = value;
                    zzb = true;
                    zza = null;
                    return value;
                }
            }
        }
        return zzc;
    }
}
