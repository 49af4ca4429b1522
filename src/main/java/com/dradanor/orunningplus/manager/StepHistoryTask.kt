package com.dradanor.orunningplus.manager

/**
 * Started on its own thread for a history step reply of the watch. Kind 0, the only one used, hands
 * the reply's hourly step maps (year, month, day, hour, step) to HistoryStepSyncObserver, which
 * stores them and then reports and exports the batch.
 */
class StepHistoryTask(private val records: List<*>, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val observer = HistoryStepSyncObserver(ArrayList(), ArrayList(), ArrayList())
                @Suppress("UNCHECKED_CAST")
                observer.onNext(records as List<HashMap<String, Any>>)
                observer.onComplete()
            }
        }
    }
}
