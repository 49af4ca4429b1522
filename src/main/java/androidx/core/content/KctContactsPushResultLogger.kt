package androidx.core.content

import com.dradanor.orunningplus.utils.AppLogger

/**
 * The app's result callbacks for the KCT contacts push (the minifier put them under this package);
 * [kind] says which:
 * - 2: the KCT watch accepted the favourite contacts push (the result is logged);
 * - 3: the KCT watch refused or failed the push (the error is logged).
 */
class KctContactsPushResultLogger(val kind: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            2 -> AppLogger.logDebug("同步联系人成功 $result")
            else -> AppLogger.logDebug("error 同步联系人 $result")
        }
    }
}
