package logging

import com.dradanor.db.model.LogModel
import io.realm.kotlin.MutableRealm

/** Change-log records of the user's data: a new record, and the user and time it is stamped with. */
object LogOps {
    /** A new, unsaved record for a change made inside [realm]'s write ([label] names that write). */
    @JvmStatic
    fun newLog(realm: MutableRealm, label: String): LogModel = LogModel()

    /** Puts [userName] on [log] and returns the time of the change, in milliseconds. */
    @JvmStatic
    fun stampUser(log: LogModel, userName: String?): Long {
        log.userName = userName
        return System.currentTimeMillis()
    }

    @JvmStatic
    fun stampTime(log: LogModel, userName: String?): Long = stampUser(log, userName)
}

typealias LogModelHelper = LogOps
