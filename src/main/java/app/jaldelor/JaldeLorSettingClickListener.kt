/*
 * Handles clicks on the daily quote settings screen, with the constructor's type picking the
 * action. Type 0 saves: it updates the stored home function order and schedules or cancels the
 * WorkManager job named by the activity's jaldeLorKey. When the watch option is on, it also packs
 * a run of quotes into one byte array, sends it over BLE and sets the watch's notification time,
 * then closes the activity. Any other type opens the language picker.
 */
package app.jaldelor

import android.view.View
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import bleutils.BleDebugLog
import bleutils.ByteHexUtils
import app.database.RealmDatabase
import app.quote.QuoteSegment
import app.timelog.logWithTime
import com.dradanor.db.model.JaldeLorTextModel
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.function.jaldeLor.JaldeLorSettingActivity
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.DatabaseWriteFunction
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.LogUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.alarmTimer.TimedTaskWorkJaldeLor
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class JaldeLorSettingClickListener(val activity: JaldeLorSettingActivity, val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {

                // Colon-separated function ids used when no order is stored; 14 is the id this
                // handler adds or removes.
                val sort = "14:19:20:12:13:2:80:1:15:4:5:10:18:81:7:16:17:3:8:6:9:11"

                var functionSort =
                    SharedPrefsUtils.getString("home_function_edit_sort", sort)
                val locationChecked = false
                if (SharedPrefsUtils.getBoolean(
                        "today_quote_home_open",
                        locationChecked
                    )
                ) {
                    // 14 is prepended only when missing, so repeated saves do not duplicate it;
                    // the default order already starts with it.
                    if (!functionSort.contains(14.toString())) {
                        functionSort = "14:$functionSort"
                        SharedPrefsUtils.saveValue(functionSort, "home_function_edit_sort")
                    }
                    // notificationTime holds minutes after midnight: 510 gives hour 510 / 60 = 8
                    // and minute 510 % 60 = 30. At 0 or below no job is scheduled, although the
                    // home option is on.
                    if (activity.notificationTime > 0) {
                        activity.hour = activity.notificationTime / 60
                        activity.minute = activity.notificationTime % 60
                        val calendar = Calendar.getInstance()

                        // The date stays today's, so the target is today at hh:mm:00 and dTime
                        // goes negative once that moment has passed.
                        calendar.set(Calendar.HOUR_OF_DAY, activity.hour)
                        calendar.set(Calendar.MINUTE, activity.minute)
                        calendar[Calendar.SECOND] = 0

                        val time = calendar.time.time

                        val nowTime = System.currentTimeMillis()
                        LogUtils.d("系统时间：" + nowTime)
                        LogUtils.d("设置的时间：" + calendar.time + " " + time)

                        val dTime = time - nowTime
                        LogUtils.d("时间差值：" + dTime)
                        // A time already passed today falls back to one minute from now
                        val delay: Long = if (dTime > 0) {
                            dTime
                        } else {
                            60_000
                        }

                        // The delay is given in whole seconds, so the remainder is dropped: 90_500
                        // ms becomes 90 s.
                        val request = OneTimeWorkRequest
                            .Builder(TimedTaskWorkJaldeLor::class.java)
                            .setInitialDelay(delay / 1000, TimeUnit.SECONDS)
                            .addTag(activity.jaldeLorKey)
                            .build()
                        // With REPLACE, an unfinished job already enqueued under this tag is
                        // cancelled, and this request takes its place.
                        WorkManager.getInstance(activity)
                            .enqueueUniqueWork(activity.jaldeLorKey, ExistingWorkPolicy.REPLACE, request)

                        // The activity is the lifecycle owner, so DbTaskFunction(1) gets this
                        // request's WorkInfo changes only while the activity is active, and the
                        // observer is removed when the activity is destroyed.
                        val liveData = WorkManager.getInstance(activity).getWorkInfoByIdLiveData(request.id)
                        val function = DbTaskFunction(1)
                        liveData.observe(activity, FunctionObserver(function))
                        logWithTime(calendar.timeInMillis, "setInitialDelay=$delay   ")
                    }
                } else {

                    // Removes 14 whether it is first or later in the order, turning the default
                    // into 19:20:12:...; cancelling by tag drops any queued quote job.
                    functionSort = functionSort.replace("14:", "").replace(":14", "")
                    SharedPrefsUtils.saveValue(functionSort, "home_function_edit_sort")
                    WorkManager.getInstance(activity).cancelAllWorkByTag(activity.jaldeLorKey)
                }

                JaldeLorManager.queryJaldeLor(DatabaseWriteFunction(29) as (Any?) -> Unit)

                // JaldeLorSwitchListener writes this key when the watch switch changes; it decides
                // whether quotes go to the watch.
                if (SharedPrefsUtils.getBoolean(
                        "today_quote_smart_watch_is_open",
                        false
                    )
                ) {

                    val language = ShareUtils.getQuoteLang()
                    val textModelList = RealmDatabase.db.query(
                        JaldeLorTextModel::class,
                        "quoteLang == $0 AND isUse == $1",
                        language,
                        false
                    ).find()

                    val endJaldeLorTextModelList = arrayListOf<JaldeLorTextModel?>()


                    // With no unused quote for the language the window is empty and no quotes are
                    // sent below; the notification time still is.
                    val time = textModelList.firstOrNull()?.id ?: 0

                    // Ids from time up to but not including time + 7 are kept: with a first id of
                    // 20, that means the entries of textModelList with ids 20 to 26.
                    val endIndex = time + 7


                    val findTextModelList = textModelList.filter {
                        it.id >= time
                    }.filter {
                        endIndex > it.id
                    }

                    // The entry before the window is fetched by id alone, without the language or
                    // isUse filter. When no record has that id the result is null, which still
                    // fills the first slot.
                    val startPos = time - 1

                    val subRealm = RealmDatabase.db.query(
                        JaldeLorTextModel::class,
                        "id == $0",
                        startPos
                    ).first().find()

                    endJaldeLorTextModelList.add(subRealm)
                    endJaldeLorTextModelList.addAll(findTextModelList)

                    val bleManager = ManagerHolder.getBleManager()
                    // The first entry gets today's date and each next one a day later, so the
                    // entry before the window is dated today and the window quotes take the
                    // following days.
                    var date = Date()
                    val infoList =
                        endJaldeLorTextModelList.mapTo(ArrayList<QuoteSegment>()) {
                            val net = QuoteSegment()
                            net.timestamp = DateUtils.getTimestamp(date)
                            // A null entry keeps a null author and catchphrase, which are packed
                            // as empty strings.
                            net.author = it?.author
                            net.catchphrase = it?.catchphrase
                            date = DateUtils.addDay(date)
                            return@mapTo net
                        }

                    val healthManager = ManagerHolder.getHealthManager()
                    // Count byte, then each quote's timestamp, content and author with their lengths
                    var data = byteArrayOf((infoList.size and 0xff).toByte())
                    var index = 0
                    while (index < infoList.size) {
                        val segment = infoList[index]
                        val timestamp = segment.timestamp
                        val author = segment.author
                        val catchphrase = segment.catchphrase
                        val authorBytes = ByteHexUtils.stringToBytes(author ?: "")
                        val contentBytes = ByteHexUtils.stringToBytes(catchphrase ?: "")
                        val merged = ByteArray(data.size + authorBytes.size + contentBytes.size + 6)
                        // A segment is 6 bytes plus both strings. With 3 content bytes and 2
                        // author bytes it is 11 bytes: timestamp at 0 to 3, the value 3 at 4,
                        // content at 5 to 7, the value 2 at 8, author at 9 to 10.
                        val segmentLength = authorBytes.size + contentBytes.size + 6
                        val segmentBytes = ByteArray(segmentLength)
                        // Only the low 32 bits of the timestamp are written, high byte first.
                        System.arraycopy(
                            byteArrayOf(
                                (timestamp shr 24 and 0xffL).toByte(),
                                (timestamp shr 16 and 0xffL).toByte(),
                                (timestamp shr 8 and 0xffL).toByte(),
                                (timestamp and 0xffL).toByte()
                            ), 0, segmentBytes, 0, 4
                        )
                        // Like the count byte, each length byte keeps only the low 8 bits of its
                        // value.
                        segmentBytes[4] = (contentBytes.size and 0xff).toByte()
                        System.arraycopy(contentBytes, 0, segmentBytes, 5, contentBytes.size)
                        val contentLength = contentBytes.size
                        segmentBytes[5 + contentLength] = (authorBytes.size and 0xff).toByte()
                        System.arraycopy(authorBytes, 0, segmentBytes, contentLength + 6, authorBytes.size)
                        BleDebugLog.d("每日一言分段数据   " + index + ByteHexUtils.bytesToHex(segmentBytes))
                        BleDebugLog.d("每日一言分段数据 作者  " + ByteHexUtils.bytesToHex(authorBytes))
                        BleDebugLog.d("每日一言分段数据  内容 " + ByteHexUtils.bytesToHex(contentBytes))
                        // Each pass copies what has been built so far and the new segment into a
                        // fresh array, so data stays the count byte followed by every finished
                        // segment.
                        System.arraycopy(data, 0, merged, 0, data.size)
                        System.arraycopy(segmentBytes, 0, merged, data.size, segmentLength)
                        BleDebugLog.d("每日一言总数据   " + index + ByteHexUtils.bytesToHex(merged))
                        index++
                        data = merged
                    }

                    // Nothing is sent when no unused quote exists, even though data still holds a
                    // count byte and a segment for the entry before the window.
                    if (textModelList.isNotEmpty()) bleManager.sendCommand(healthManager.buildCommand(14, 1, data))

                    // Reread from storage. When it is 0, hour and minute keep their
                    // earlier values.
                    activity.notificationTime = SharedPrefsUtils.getInt(
                        "today_quote_notfication_time",
                        0
                    )
                    if (activity.notificationTime > 0) {
                        activity.hour = activity.notificationTime / 60
                        activity.minute = activity.notificationTime % 60
                    }
                    ManagerHolder.getBleManager().setNotificationTime(activity.hour, activity.minute)
                } else {
                    ManagerHolder.getBleManager().setNotificationTime(0, 0)
                }
                // Every type 0 path ends here, after the order, the job and the watch have been
                // updated.
                activity.finish()
            }

            else -> activity.showOptionsPicker(
                activity.getString(R.string.today_quote_select_language),
                activity.languageList,
                null,
                activity.langIndex,
                0,
                null,
                null,
                PickerCallback.LANG
            )
        }
    }
}
