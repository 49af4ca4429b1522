// Stand-in for Google datatransport internals (its upload job) that app.tasks.BackgroundTask (kind 4) calls; no served package has them under this name.
package com.google.android.datatransport.runtime.scheduling.jobscheduling

import android.app.job.JobParameters
import android.app.job.JobService

/** This build has no transport backend, so a job has no work: it is finished at once. */
open class JobInfoSchedulerService : JobService() {
    override fun onStartJob(params: JobParameters?): Boolean = false

    override fun onStopJob(params: JobParameters?): Boolean = false
}
