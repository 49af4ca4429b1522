/*
 * Contract for starting a scheduled job, stopping work by id and handling an Intent.
 */
package app.parcel;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobHandler {
    void startJob(JobParameters jobParameters);

    boolean stopSelfResult(int id);

    void handleIntent(Intent intent);
}
