package app.debug

import android.util.Log
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import bleutils.BleDebugLog
import bleutils.ByteHexUtils
import io.realm.kotlin.MutableRealm as RealmWriteScope
import app.today.TodayData
import com.dradanor.db.model.LogModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.function.details.heartDetails.week.ZenneVikWeekFragment
import com.dradanor.orunningplus.function.main.startSport.GpsSportActivity
import com.dradanor.orunningplus.function.main.startSport.GpsSportActivityHms
import com.dradanor.orunningplus.function.trajectory.RealmWriteBlockTask
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.view.them.ThemeTextView
import io.realm.kotlin.Realm
import java.util.Date

object BleLogHelper {
    @JvmStatic
    fun kindName(value: Int): String = when (value) {
        1 -> "DECLARATION"
        2 -> "FAKE_OVERRIDE"
        3 -> "DELEGATION"
        4 -> "SYNTHESIZED"
        else -> "null"
    }

    @JvmStatic
    fun addToListAndSum(value: Int, list: MutableList<String>, currentTotal: Int, increment: Int): Int {
        list.add(value.toString())
        return currentTotal + increment
    }

    @JvmStatic
    fun saveLogAndGetTime(model: LogModel, userName: String): Long {
        model.setUserName(userName)
        return Date().time
    }

    @JvmStatic
    fun bindThemeTextColor(colorRes: Int, textView: ThemeTextView, activity: GpsSportActivity): ViewDataBinding {
        textView.setTextColor(CommonUtils.getResColor(colorRes))
        return activity.mBind
    }

    @JvmStatic
    fun bindThemeTextColorHms(colorRes: Int, textView: ThemeTextView, activity: GpsSportActivityHms): ViewDataBinding {
        textView.setTextColor(CommonUtils.getResColor(colorRes))
        return activity.mBind
    }

    @JvmStatic
    fun bindHeartWeekTextColor(fragment: ZenneVikWeekFragment, textView: ThemeTextView): ViewDataBinding {
        textView.setTextColor(ShareUtils.parseColorOrDefault(fragment.getglobalTextColor1()))
        return fragment.mBind
    }

    @JvmStatic
    fun createLogModel(owner: RealmWriteScope, paramName: String): LogModel = LogModel()

    @JvmStatic
    fun executeRealmQuery(realm: Realm): Any? = realm.writeBlocking(RealmWriteBlockTask(9))

    @JvmStatic
    fun setTitleTextAndVisibility(context: AppContextHolder, resId: Int, logTag: String, view: LinearLayout, visibility: Int): String {
        val title = AppContextHolder.getAppContext().resources.getString(resId)
        view.visibility = visibility
        return title
    }

    @JvmStatic
    fun buildFloatString(prefix: String, num1: Float, labelKcal: String, value: Float, labelHz: String): StringBuilder {
        return StringBuilder(prefix).append(num1).append(labelKcal).append(value).append(labelHz)
    }

    @JvmStatic
    fun concatFiveStrings(value: String, p1: String, p2: String, p3: String, p4: String): StringBuilder {
        return StringBuilder(value).append(p1).append(p2).append(p3).append(p4)
    }

    @JvmStatic
    fun logIntPair(level: Int, timeInt: Int, s1: String, s2: String) {
        AppLogger.logDebug(StringBuilder(s1).append(level).append(s2).append(timeInt).toString())
    }

    @JvmStatic
    fun logIntString(value: Int, descriptorStr: String) {
        AppLogger.logDebug(StringBuilder(descriptorStr).append(value).toString())
    }

    @JvmStatic
    fun appendIntAndLog(value: Int, builder: StringBuilder) {
        builder.append(value)
        AppLogger.logDebug(builder.toString())
    }

    @JvmStatic
    fun addSegmentToList(duration: Int, data: ArrayList<Int>, output: ArrayList<TodayData>) {
        output.add(TodayData(duration, data))
    }

    @JvmStatic
    fun addSegmentWithList(duration: Int, target: ArrayList<TodayData>, data: MutableList<Int>) {
        target.add(TodayData(duration, data))
    }

    @JvmStatic
    fun logInterruptedError(e: InterruptedException, builder: StringBuilder, tag: String) {
        builder.append(e.message)
        Log.e(tag, builder.toString())
    }

    @JvmStatic
    fun logTwoStrings(s1: String, s2: String) {
        AppLogger.logDebug(StringBuilder(s1).append(s2).toString())
    }

    @JvmStatic
    fun logDateAndLong(item1: String, bytesRes: Date, item2: String, long: Long) {
        AppLogger.logDebug(StringBuilder(item1).append(bytesRes).append(item2).append(long).toString())
    }

    @JvmStatic
    fun logBoolean(folder: String, boolList: Boolean) {
        AppLogger.logDebug(StringBuilder(folder).append(boolList).toString())
    }

    @JvmStatic
    fun appendBytesAndLog(bytes: ByteArray, builder: StringBuilder) {
        builder.append(ByteHexUtils.toHexString(bytes))
        BleDebugLog.debug(builder.toString())
    }

    @JvmStatic
    fun appendIntAndLogZh(int: Int, builder: StringBuilder) {
        builder.append(int)
        BleDebugLog.debug(builder.toString())
    }
}
