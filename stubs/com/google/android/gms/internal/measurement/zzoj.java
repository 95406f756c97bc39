// Stand-in for play-services-measurement-impl's com.google.android.gms.internal.measurement.zzoj: the
// holder of the measurement service's configuration values (read by app/util2/AppUtils.kt,
// app/util2/StyleableAttrs.kt, app/grid/GridHelper.kt). Without Play services' Phenotype flag service
// every value keeps the default the library declares for it.
package com.google.android.gms.internal.measurement;

public final class zzoj implements zzim {
    public static final zzoj zza = new zzoj();

    private final zzok zzb = new zzok() {
        // measurement.store.max_stored_events_per_app
        @Override
        public long zzg() {
            return 100000L;
        }

        // measurement.upload.minimum_delay
        @Override
        public long zzl() {
            return 500L;
        }

        // measurement.upload.stale_data_deletion_interval
        @Override
        public long zzq() {
            return 86400000L;
        }
    };

    @Override
    public final zzok zza() {
        return zzb;
    }
}
