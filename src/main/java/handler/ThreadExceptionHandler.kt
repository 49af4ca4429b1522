package handler

import android.util.Log

/** Logs an exception that ends a worker thread of the watch connection. */
class ThreadExceptionHandler : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Log.e("Fc#Thread", "uncaught exception in ${thread.name}", throwable)
    }
}
