/*
 * Runs one of many small callbacks chosen by the integer kind, each casting the captured receiver
 * and the single argument to the types that body expects. One group of bodies runs inside a Realm
 * write transaction on a MutableRealm: they update the latest live copy of a model or copy new
 * rows in. Another group adds equality filters to a RealmQuery it is given. The rest react to
 * results by updating views, sending handler messages, starting location updates or logging. A
 * kind whose body does not return explicitly ends at the final return, so invoke yields Unit.
 */
package app.lambdas

import actions.BoundAction
import android.accounts.Account
import android.content.Context
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.SharedPreferencesMigration
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.dradanor.orunningplus.function.googleDrive.DriveBackupManager
import com.google.firebase.sessions.SessionDataSerializer
import com.google.firebase.sessions.m0_2
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.db.model.BannerModel
import com.dradanor.db.model.BreastDetectionRecordModel
import com.dradanor.db.model.BreastHistoryTimeModel
import com.dradanor.db.model.ContactModel
import com.dradanor.db.model.FirmwareUpdateInfoModel
import com.dradanor.db.model.ListBannerModel
import com.dradanor.db.model.NewWeatherDataModel
import com.dradanor.db.model.NotificationModel
import com.dradanor.db.model.StepModel
import com.dradanor.db.model.ZdDialEntityModel
import com.dradanor.db.model.ZdDialInfoModel
import com.dradanor.db.model.ZdDialModel
import com.dradanor.orunningplus.ColorDrawableIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.breast.BreastDetectionActivity
import com.dradanor.orunningplus.function.childAward.AwardSettingActivity
import com.dradanor.orunningplus.function.childTask.TaskAdapter
import com.dradanor.orunningplus.function.dialSelect.DialSelectActivity
import com.dradanor.orunningplus.function.googleDrive.GoogleDirveActivity
import com.dradanor.orunningplus.function.googleDrive.GoogleDriveSyncPresenter
import com.dradanor.orunningplus.function.googleFit.GoogleFitActivity
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.function.main.clockface.ClockFaceFragmentIC
import com.dradanor.orunningplus.function.main.todayCircle.TodayCircleFragment
import com.dradanor.orunningplus.function.trajectory.AutomaticPlanningActivity
import com.dradanor.orunningplus.function.trajectory.AutomaticPlanningDetailedHistoryPointActivityHms
import com.dradanor.orunningplus.function.welcome.GenderFragment
import com.dradanor.orunningplus.function.welcome.GoalFragment
import com.dradanor.orunningplus.function.welcome.HeightFragment
import com.dradanor.orunningplus.function.welcome.ProfileFragment
import com.dradanor.orunningplus.function.welcome.RunStrideFragment
import com.dradanor.orunningplus.function.welcome.UserNameFragment
import com.dradanor.orunningplus.function.welcome.WalkStrideFragment
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.database.RealmDatabase
import handlers.IndexedAction
import io.realm.RealmQuery
import io.realm.kotlin.MutableRealm
import notification.NotificationPkg
import app.util4.RealmFactory
import realmutils.RealmObjectUtils
import realmwrite.RealmWriter
import res.StringRes
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * Shared callback that runs the body selected by [kind] against the captured [receiver].
 */
class CallbackDispatcher(@JvmField val receiver: Any?, @JvmField val kind: Int) :
    (Any?) -> Any? {
    /**
     * Casts are unchecked until run, so a wrong receiver or argument type for the given kind
     * throws ClassCastException. Kinds 0 through 28 each have a body, and every other value,
     * negative ones included, falls to the query filter in the else branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Keeps only banners whose page name is "home" and whose expiration, in epoch
                // seconds, is later than now. With now at 1,700,000,000, a banner expiring at
                // 1,700,000,100 is kept and one at 1,699,999,999 is dropped.
                val bean = p1 as BannerModel
                val mData = RealmFactory.realmListOf<ListBannerModel>()
                // list and mData are the same object, so reading list also reads the filtered
                // banners.
                val list = mData
                val urlList: MutableList<Any> = mutableListOf<Any>()
                val toInt = System.currentTimeMillis() / 1000
                for (i in bean.bannerList) {
                    if (i.bannerPageName == "home") {
                        if (i.bannerExpiration > toInt) {
                            mData.add(i)
                            urlList.add(i.bannerImage)
                        }
                    }
                }
                val size: Int
                try {
                    // If reading the size throws, the body returns before it touches any view.
                    size = list.size
                } catch (e: Exception) {
                    return Unit
                }
                receiver as TodayCircleFragment
                try {
                    // The first kept banner supplies the background colour, direction and size for
                    // the whole carousel, so size must be above zero before list[0] is read.
                    if (size > 0
                    ) {
                        receiver.mBind.bannerLayout.visibility = View.VISIBLE
                        receiver.mBind.bannerView.setDataOrigin(mData, urlList)
                            .setIndicatorLayoutParam(
                                receiver.mBind.indicatorLayout,
                                ColorDrawableIds.indicator_select, 6, 6, 10
                            )
                            .setViewPagerScroller(1000)
                            .setItemPadding(15)
                            .setRoundRadius(20)
                            .setBannerBackColor(
                                list[0].bannerBackColor,
                                list[0].bannerBackColorDirection.toString()
                            )
                            .setBannerSize(list[0].bannerBackWidth, list[0].bannerBackHeight)
                            .setOnItemClickListener(BannerItemClickListener(mData, receiver, urlList))
                            .start()
                    } else {
                        receiver.mBind.bannerLayout.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    // Any failure while setting up the banner hides the layout, so a
                    // half-configured banner is never left visible.
                    Log.e("TodayCircleFragment", "Banner setup failed", e)
                    receiver.mBind.bannerLayout.visibility = View.GONE
                }
            }

            1 -> {
                val fragment = receiver as GenderFragment
                // Returns Unit when userInfo is set and a live copy is found, and null otherwise.
                // Only the copy from this transaction can be changed; the fragment's own object is
                // not written.
                return fragment.userInfo?.let { (p1 as MutableRealm).findLatest(it) }
                    ?.apply { gender = fragment.selectedGender }?.let { Unit }
            }

            2 -> {
                val fragment = receiver as GoalFragment
                return fragment.userInfo?.let { (p1 as MutableRealm).findLatest(it) }?.apply {
                    stepGoal = fragment.stepGoal.toInt()
                    // The ruler gives hours; the goal is kept in minutes.
                    sleepGoal = (fragment.sleepGoal.toFloat() * 60).toInt()
                    calorieGoal = fragment.calorieGoal.toInt()
                }?.let { Unit }
            }

            3 -> {
                val fragment = receiver as HeightFragment
                return fragment.userInfo?.let { (p1 as MutableRealm).findLatest(it) }
                    ?.apply { height = fragment.defaultHeight }?.let { Unit }
            }

            4 -> {
                val fragment = receiver as ProfileFragment
                return fragment.userInfo?.let { (p1 as MutableRealm).findLatest(it) }
                    ?.apply {
                        weight = fragment.weight.toFloat()
                        height = fragment.height.toFloat()
                        maxWeight = fragment.maxWeight.toFloat()
                        targetWeight = fragment.targetWeight.toFloat()
                    }?.let { Unit }
            }

            5 -> {
                val fragment = receiver as RunStrideFragment
                // Unlike kinds 1 to 4, mUser is passed to findLatest without a null check on it.
                return fragment.mUser.let { (p1 as MutableRealm).findLatest(it) }
                    ?.apply { runStride = fragment.mStri }?.let { Unit }
            }

            6 -> {
                val fragment = receiver as UserNameFragment
                return fragment.mUser.let { (p1 as MutableRealm).findLatest(it) }
                    ?.apply { name = fragment.userName.toString() }?.let { Unit }
            }

            7 -> {
                val fragment = receiver as WalkStrideFragment
                return fragment.userInfo?.let { (p1 as MutableRealm).findLatest(it) }
                    ?.apply { walkStride = fragment.defaultStrideLength }?.let { Unit }
            }

            8 -> {
                val context = p1 as Context
                // Returns a one-element list holding a SharedPreferencesMigration built from the
                // given Context and a value held by the receiver.
                return listOf(
                    SharedPreferencesMigration(
                        context,
                        (receiver as com.google.firebase.datastorage.g).a
                    )
                )
            }

            9 -> {
                Log.w(
                    "FirebaseSessions",
                    "CorruptionException in session data DataStore", p1 as CorruptionException
                )
                // Logs the corruption and then returns a value instead of rethrowing it.
                return m0_2((receiver as SessionDataSerializer).a_4.a(null), null, null)
            }

            10 -> {
                val realm = p1 as MutableRealm
                // The flag in the shared BooleanRef persists between iterations. Once
                // "APP_PACKAGE_OTHEER" is reached, it and every package after it are stored
                // closed, while the ones before it keep the starting value.
                NotificationPkg.packageNames.forEach { packageName ->
                    GeoLogUtils.logDebug("initNotifiCation  $packageName")
                    if (packageName == "APP_PACKAGE_OTHEER") {
                        (receiver as Ref.BooleanRef).element = false
                    }
                    val notificationModel = NotificationModel().apply {
                        pkg = packageName
                        isOpen = (receiver as Ref.BooleanRef).element
                    }
                    RealmWriter.copyToRealm(realm, notificationModel)
                }
            }

            11 -> {
                val realm = p1 as MutableRealm
                val activity = receiver as BreastDetectionActivity
                // A record already managed by Realm is updated through its latest copy. An
                // unmanaged one is copied in as a new row with the same seven fields.
                return if (RealmObjectUtils.isManaged(activity.record)) {
                    realm.findLatest(activity.record)?.apply {
                        open = activity.reminderEnabled
                        monthlyReminder = activity.selectedReminder
                        year = activity.lastSelection
                        month = activity.statusCode
                        day = activity.pageIndex
                        hour = activity.bufferSize
                        minute = activity.retryCount
                    }?.let { Unit }
                } else {
                    RealmWriter.copyToRealm(realm, BreastDetectionRecordModel().apply {
                        open = activity.reminderEnabled
                        monthlyReminder = activity.selectedReminder
                        year = activity.lastSelection
                        month = activity.statusCode
                        day = activity.pageIndex
                        hour = activity.bufferSize
                        minute = activity.retryCount
                    })
                }
            }

            12 -> {
                val realm = p1 as MutableRealm
                val time = Calendar.getInstance()
                // The reminder offset is added to the date, so 31 January with monthlyReminder 3
                // stores 3 February.
                time.add(Calendar.DATE, (receiver as BreastDetectionRecordModel).monthlyReminder)
                return RealmWriter.copyToRealm(realm, BreastHistoryTimeModel().apply {
                    year = time.get(Calendar.YEAR)
                    // Calendar months start at 0, so one is added to store 1 for January.
                    month = time.get(Calendar.MONTH) + 1
                    day = time.get(Calendar.DATE)
                })
            }

            // Each query kind adds filters to the query it is given. The apply result is
            // discarded, and invoke still returns Unit.
            13 -> (p1 as RealmQuery<*>).apply {
                equalTo("id", (receiver as AwardSettingActivity).childRewardBean.id)
            }

            14 -> (p1 as RealmQuery<*>).apply {
                equalTo("id", (receiver as TaskAdapter).selectedId)
            }

            15 -> (p1 as RealmQuery<*>).apply {
                val date = receiver as Date
                GeoLogUtils.logDebug("查询的时间 $date")
                // Date.getYear counts from 1900 and getMonth counts from 0, so both are shifted to
                // match the stored year and the 1-based month.
                equalTo("year", date.year + 1900)
                equalTo("month", date.month + 1)
                equalTo("day", date.date)
            }

            16 -> ComponentUtilsAliases.s(
                p1 as MutableRealm,
                ContactModel::class,
                "contactPhone == $0",
                (receiver as ContactModel?)?.contactPhone
            )

            17 -> ComponentUtilsAliases.s(
                p1 as MutableRealm,
                ZdDialModel::class,
                "dialId == $0",
                (receiver as ZdDialModel).dialId
            )

            18 -> (receiver as DialSelectActivity).presenter.requestFixedDial()

            19 -> {
                val realm = p1 as MutableRealm
                // All prefab dials are written with type 0, then all customised dials with type 1,
                // each with the same mac. Prefab [3, 5] and customised [9] give three rows: (3,
                // 0), (5, 0) and (9, 1).
                ComponentUtilsAliases.s(realm, ZdDialEntityModel::class, "TRUEPREDICATE")
                val mac = (receiver as ZdDialInfoModel).mac
                val dialCustomizeList = receiver.dialCustomizeList
                val dialPrefabList = receiver.dialPrefabList
                dialPrefabList.forEach {
                    ZdDialEntityModel().apply {
                        this.mac = mac
                        dialId = it.toLong()
                        type = 0
                    }.also { entity ->
                        RealmWriter.copyToRealm(realm, entity)
                    }
                }
                dialCustomizeList.forEach {
                    ZdDialEntityModel().apply {
                        this.mac = mac
                        dialId = it.toLong()
                        type = 1
                    }.also { entity ->
                        RealmWriter.copyToRealm(realm, entity)
                    }
                }
            }

            20 -> {
                val account = p1 as GoogleSignInAccount
                // The sign-in result is only logged here. An Account is built from the email only
                // when the email is non-null, and only for the log text.
                DriveBackupManager.lazyInstance.initSignInAccount(receiver as GoogleDirveActivity)
                GeoLogUtils.logError(
                    "handleSignInResult: 登陆成功"
                )
                val email = account.email
                GeoLogUtils.logError(
                    "handleSignInResult: ${if (email != null) Account(email, "com.google") else null}"
                )
            }

            21 -> {
                val state = p1 as Int
                val message = Message()
                message.what = 0
                // States 2 and 3 share the error text, and any state other than 1 to 4 sends an
                // empty string. Each state sends a message with what set to 0 to the presenter's
                // handler.
                message.obj = when (state) {
                    1 -> {
                        GeoLogUtils.logDebug("setSyncStateListener: 数据同步完成")
                        ComponentUtilsAliases.j(
                            OSportApplication.contextHolder,
                            StringRes.drive_syning_success,
                            "getString(...)"
                        )
                    }

                    2, 3 -> {
                        GeoLogUtils.logDebug("setSyncStateListener: 数据同步失败")
                        ComponentUtilsAliases.j(
                            OSportApplication.contextHolder,
                            StringRes.drive_syning_error,
                            "getString(...)"
                        )
                    }

                    4 -> {
                        GeoLogUtils.logDebug("setSyncStateListener: 删除完成")
                        ComponentUtilsAliases.j(
                            OSportApplication.contextHolder,
                            StringRes.drive_delete_success,
                            "getString(...)"
                        )
                    }

                    else -> ""
                }
                (receiver as GoogleDriveSyncPresenter).handler.sendMessage(message)
            }

            22 -> {
                val realm = p1 as MutableRealm
                // Reads every StepModel in the realm, with no filter, and groups the step counts
                // by day and device.
                val predicate = realm.query(StepModel::class, "TRUEPREDICATE").find().toList()
                for (stepModel in predicate) {
                    // StepModel.time is in seconds, so it is multiplied by 1000 to build the Date.
                    val time =
                        DateUtils.formatDate(
                            "yyyy-MM-dd",
                            Date(stepModel.time * 1000L)
                        )
                    // The key joins the formatted day and the mac, so each device gets its own
                    // entry for each day.
                    val mapKey = "$time ${stepModel.mac}"

                    @Suppress("UNCHECKED_CAST")
                    val map = receiver as LinkedHashMap<String, Array<Int?>>
                    // An existing array is updated in place. A later record in the same slot
                    // overwrites an earlier one, so 100 followed by 150 leaves 150.
                    if (map.containsKey(mapKey)) {
                        val stepList = map[mapKey]
                        stepList?.set(
                            DateUtils.getVisibleUnitHour(Date(stepModel.time * 1000L)),
                            stepModel.step
                        )
                    } else {
                        // Each new key gets 24 slots that start as null. The value from
                        // getVisibleUnitHour must fall in 0..23, or the assignment throws.
                        val newStepArray = arrayOfNulls<Int>(24)
                        newStepArray[DateUtils.getVisibleUnitHour(Date(stepModel.time * 1000L))] =
                            stepModel.step
                        map[mapKey] = newStepArray
                    }
                }
            }

            23 -> {
                val state = p1 as Int
                (receiver as GoogleFitActivity).refreshAuthorizeState()
                if (state == 1) {
                    GeoLogUtils.logDebug("Google Fit 取消授权成功")
                    // Only state 1 clears the stored GOOGLE_FIT_IS_OPEN flag. In both cases the
                    // loading view is then hidden and the content is shown.
                    SharedPrefsUtils.save(false, "GOOGLE_FIT_IS_OPEN")
                } else {
                    GeoLogUtils.logDebug("Google Fit 取消授权失败")
                }
                receiver.mBind.loadingLayout.visibility =
                    View.GONE
                receiver.mBind.contentLayout.visibility =
                    View.VISIBLE
            }

            24 -> {
                GeoLogUtils.logDebug("取消授权成功")
                (receiver as CallbackDispatcher).invoke(1)
            }

            25 -> {
                val weather = p1 as NewWeatherDataModel
                // writeBlocking finishes this write before the weather is saved and before the log
                // line.
                RealmDatabase.db.writeBlocking(androidx.work.impl.utils.SharedFunction(22))
                GeoLogUtils.logDebug(
                    "今天天气请求成功 -》 $weather"
                )
                val activity = receiver as MainActivity
                // presenter may be null, and then nothing is saved. The two actions are passed to
                // saveWeather as its callbacks.
                activity.presenter?.saveWeather(
                    false,
                    weather,
                    BoundAction(20, activity, weather),
                    IndexedAction(20)
                )
            }

            26 -> {
                // Adds one to popUps on the live copy. It returns Unit when a copy is found and
                // null otherwise.
                return (p1 as MutableRealm).findLatest((receiver as FirmwareUpdateInfoModel))
                    ?.apply {
                        popUps += 1
                    }?.let { Unit }
            }

            27 -> {
                (receiver as ClockFaceFragmentIC).mPresenter.requestFixedDial()
            }

            28 -> {
                // Location updates are delivered on the main looper, with the request and callback
                // taken from the activity.
                GeoLogUtils.logDebug("服务连接成功 可以初始化客户端")
                (receiver as AutomaticPlanningActivity).fusedLocationClient.requestLocationUpdates(
                    receiver.locationRequest,
                    receiver.locationCallback,
                    Looper.getMainLooper()
                )
            }

            else -> {
                (p1 as RealmQuery<*>).apply {
                    // planningBean must be non-null, or the first !! throws NullPointerException.
                    // The query matches on type, date, name and distance together.
                    val activity = receiver as AutomaticPlanningDetailedHistoryPointActivityHms
                    equalTo("type", activity.planningBean!!.type)
                    equalTo("date", activity.planningBean?.date)
                    equalTo("name", activity.planningBean!!.name)
                    equalTo("distance", activity.planningBean!!.distance)
                }
            }
        }
        // Every branch that does not return explicitly ends here, so those kinds yield Unit.
        return Unit
    }
}
