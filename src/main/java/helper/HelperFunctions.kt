package helper

import com.dradanor.db.model.ZdDialInfoModel
import dialinfo.DialInfoFactory
import io.realm.kotlin.Realm

/** Milliseconds since the epoch. */
fun currentTimeMillis(): Long = System.currentTimeMillis()

/** The dial record made with defaults and stored, [DialInfoFactory.createDefault]. */
fun createDefaultDialInfo(db: Realm): ZdDialInfoModel = DialInfoFactory.createDefault(db)

/** The current user's record and error lines, for the AI analysis screen. */
object CommonHelper {
    @JvmStatic
    fun getUserInfo(): com.dradanor.db.model.UserInfoModel = com.dradanor.orunningplus.manager.HealthDataManager.getUserInfo()

    @JvmStatic
    fun logError(message: String?, e: Throwable?) = com.dradanor.orunningplus.utils.AppLogger.logException(message, e)
}

/** Dates read from the watch's "y-M-d H:m:s" text. */
object DateParser {
    /** [text] read in [pattern]; a text that does not match throws [java.text.ParseException]. */
    @JvmStatic
    fun parse(text: String, pattern: String): java.util.Date =
        java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()).parse(text)!!
}
