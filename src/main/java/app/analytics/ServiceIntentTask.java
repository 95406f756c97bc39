/*
 * Finishes a wakeful service start after its work is done. When run, it asks the job service host
 * to stop for this startId. Only if the host returns true does it log completion on both loggers
 * and complete the wakeful intent. A false result leaves the intent uncompleted.
 */
package app.analytics;

import android.content.Intent;

public final class ServiceIntentTask implements Runnable {
    public final ViewCommonEmptyBinding service;
    public final int startId;
    public final Logger2 logger;
    public final Intent intent;

    @Override
    public final void run() {
        ViewCommonEmptyBinding service = this.service;
        int startId = this.startId;
        Logger2 logger = this.logger;
        Intent intent = this.intent;
        if (((JobServiceHost) service.host).stopForStartId(startId)) {
            logger.debug.log("Local AppMeasurementService processed last upload request. StartId", Integer.valueOf(startId));
            service.logger().debug.log("Completed wakeful intent.");
            ((JobServiceHost) service.host).completeWakefulIntent(intent);
        }
    }

    public ServiceIntentTask(ViewCommonEmptyBinding service, int startId, Logger2 logger, Intent intent) {
        this.service = service;
        this.startId = startId;
        this.logger = logger;
        this.intent = intent;
    }
}
