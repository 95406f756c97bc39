// Stand-in for play-services-measurement's simple script values (zzaf booleans and the undefined value)
// that zzap's constants hold; null stands for undefined.
package com.google.android.gms.internal.measurement;

public final class zzaf implements zzap {
    private final Boolean zza;

    public zzaf(Boolean value) {
        this.zza = value;
    }

    @Override
    public final String zzi() {
        return zza == null ? "undefined" : zza.toString();
    }
}
