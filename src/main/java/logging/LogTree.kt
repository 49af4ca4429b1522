package logging

import android.util.Log

/** Log lines of the contact sync: a contact skipped for its length, the wait before the write. */
object LogTree {
    private const val TAG = "Fc#Contacts"

    fun logContact(args: Array<Any?>) {
        Log.w(TAG, "contact skipped: " + args.joinToString(" "))
    }

    fun logDelay(args: Array<Any?>) {
        Log.d(TAG, "contacts write delayed " + args.joinToString(" "))
    }
}
