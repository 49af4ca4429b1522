/*
 * Reports the result of a Google Play services task that returns no value by writing to the log
 * under the GoogleFitHistory tag: an info line on success, or an error line with the task's
 * exception on failure. The type code given to the constructor only picks the message text. Codes
 * 0, 4 and any unlisted value share one pair of messages, 2 and 3 share another, and 1 alone
 * speaks of inserting. Nothing is returned or retried.
 */
package com.dradanor.orunningplus.function.googleFit

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class GoogleFitLogListener(private val history: GoogleFitHelper, private val type: Int) : OnCompleteListener<Void> {
    /**
     * Runs once the task has finished. isSuccessful is false for a cancelled task as well as a
     * failed one, so both take the error branch.
     */
    override fun onComplete(task: Task<Void>) {
        when (type) {
            0 -> {
                if (task.isSuccessful)
                    Log.i("GoogleFitHistory", "GoogleFit data update was successful.")
                else
                    Log.e("GoogleFitHistory", "There was a problem updating the dataset.", task.exception)
            }
            1 -> {
                if (task.isSuccessful)
                    Log.i("GoogleFitHistory", "Data insert was successful!")
                else
                    Log.e("GoogleFitHistory", "There was a problem inserting the dataset.", task.exception)
            }
            2 -> {
                if (task.isSuccessful)
                    Log.i("GoogleFitHistory", "Data update was successful.")
                else
                    Log.e("GoogleFitHistory", "There was a problem updating the dataset.", task.exception)
            }
            3 -> {
                if (task.isSuccessful)
                    Log.i("GoogleFitHistory", "Data update was successful.")
                else
                    Log.e("GoogleFitHistory", "There was a problem updating the dataset.", task.exception)
            }
            4 -> {
                if (task.isSuccessful)
                    Log.i("GoogleFitHistory", "GoogleFit data update was successful.")
                else
                    Log.e("GoogleFitHistory", "There was a problem updating the dataset.", task.exception)
            }
            else -> {
                if (task.isSuccessful)
                    Log.i("GoogleFitHistory", "GoogleFit data update was successful.")
                else
                    Log.e("GoogleFitHistory", "There was a problem updating the dataset.", task.exception)
            }
        }
    }
}
