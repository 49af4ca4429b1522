/*
 * One object stands in for many small Kotlin function callbacks: a fixed type number chooses which
 * body runs, and the stored target supplies the state that body reads or changes. The callbacks
 * cover several kinds of work: filling Realm queries and write transactions, reducing DataStore
 * preferences, setting up home-screen banners, maintaining world-clock and quick-reply lists,
 * building kotlinx.serialization descriptors and strings, and handling a Play Core update check.
 * Each branch casts both target and the argument to the types it expects, so a dispatcher only
 * works when its type number was paired with the right target and is invoked with the right
 * argument.
 */
package com.dradanor.orunningplus.function.trajectory

import android.content.Intent
import android.os.Looper
import android.view.View

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

import com.crrepa.ble.conn.bean.CRPWorldClockInfo
import com.dradanor.db.model.BannerModel
import com.dradanor.db.model.GoalModel
import com.dradanor.db.model.ListBannerModel
import com.dradanor.db.model.QuickReplyModel
import com.dradanor.db.model.SportModel
import com.dradanor.db.model.UserInfoModel
import com.dradanor.db.model.WeightModel
import com.dradanor.db.model.WorldClockModel
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningBean
import com.dradanor.orunningplus.databinding.ActivityDiagnosticsBinding
import com.dradanor.orunningplus.databinding.ActivityWorldClockBinding
import com.dradanor.orunningplus.databinding.FragmentIcMiraRioBinding
import com.dradanor.orunningplus.databinding.FragmentSortTodayBinding
import com.dradanor.orunningplus.function.details.ixbeBexDetails.SportLimitDetailsActivity
import com.dradanor.orunningplus.function.diagnostics.DiagnosticsActivity
import com.dradanor.orunningplus.function.main.fit4Kid.PatriarchHeadPortraitActivity
import com.dradanor.orunningplus.function.main.icMiraRio.IcMiraRioFragment
import com.dradanor.orunningplus.function.main.ixbeBex.historySport.IxbeBexFragment
import com.dradanor.orunningplus.function.main.vallaTia.VallaTiaFragment
import com.dradanor.orunningplus.function.quickReply.QuickReplyActivity
import com.dradanor.orunningplus.function.welcome.goal.GoalsCaloricesFragment
import com.dradanor.orunningplus.function.welcome.goal.GoalsDistanceFragment
import com.dradanor.orunningplus.function.welcome.goal.GoalsSleepFragment
import com.dradanor.orunningplus.function.welcome.goal.GoalsStepFragment
import com.dradanor.orunningplus.function.zennoVia.firstEntry.PhysiologyMenstrualDaysFragment
import com.dradanor.orunningplus.function.zennoVia.firstEntry.PhysiologyMenstrualLongFragment
import com.dradanor.orunningplus.function.worldClock.WorldClockActivity
import com.dradanor.orunningplus.function.worldClock.WorldClockAddActivity
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.AppLog
import com.dradanor.orunningplus.utils.PrefUtils

import listener.PermissionClickListener
import event.EventMessage
import icbanner.IcBannerClickListener
import logging.LogHelper
import quickreply.QuickReplyDbTask
import realmext.RealmWrites
import storage.RealmStore
import todaybanner.TodayBannerClickListener
import worldclock.WorldClockDbTask

import io.realm.RealmQuery
import io.realm.kotlin.ext.realmListOf

import kotlin.NoWhenBranchMatchedException
import kotlinx.serialization.builtins.serializer

/** Several small callbacks merged into one; [type] picks the one that runs on [target]. */
class CallbackDispatcher(@JvmField val target: Any?, @JvmField val type: Int) : (Any?) -> Any? {

    /**
     * Every case casts target and obj on entry, so pairing a type number with the wrong objects
     * fails with a ClassCastException rather than a silent no-op. Most branches return Unit,
     * branch 11 returns null, branches 20, 21, 22 and 25 return strings, and the remaining
     * branches return whatever their last call or let block yields.
     */
    override fun invoke(obj: Any?): Any? {
        val target = this.target
        return when (type) {
            0 -> {
                AppLog.d("服务连接成功 可以初始化客户端")
                val activity = target as AutomaticPlanningMeasurementActivity
                // Location updates are delivered on the main looper, so the callback runs on the
                // UI thread; the activity's request and callback must already be built before this
                // branch runs.
                activity.fusedLocationClient.requestLocationUpdates(
                    activity.locationRequest,
                    activity.locationCallback,
                    Looper.getMainLooper()
                )
                Unit
            }
            1 -> {
                val query = obj as RealmQuery<*>
                // The query is changed in place, so the name filter joins any conditions the
                // caller has already added.
                query.equalTo("name", (target as AutomaticPlanningSaveTrackActivity).trackPointName)
                Unit
            }
            2 -> {
                val query = obj as RealmQuery<*>
                val bean = target as GpsAutomaticPlanningBean
                // The five equalTo calls are combined with AND, so a row matches only if date,
                // name, type, siteName and distance all equal the bean's values.
                query.equalTo("date", bean.date)
                query.equalTo("name", bean.name)
                query.equalTo("type", bean.type)
                query.equalTo("siteName", bean.siteName)
                query.equalTo("distance", bean.distance)
                Unit
            }
            3 -> {
                val realm = obj as io.realm.kotlin.MutableRealm
                // The weight model's time is passed as the value for the $0 placeholder in the
                // query string.
                com.jieli.component.utils.ComponentUtilsAliases.s(
                    realm,
                    WeightModel::class,
                    "time == \$0",
                    (target as WeightModel).time
                )
                Unit
            }
            4 -> {
                val realm = obj as io.realm.kotlin.MutableRealm
                val model = WorldClockModel()
                val worldClockInfo = target as CRPWorldClockInfo
                // The device's id is converted with toInt and its time zone is turned into a
                // string by concatenation before the model is saved in the open write transaction.
                model.id = worldClockInfo.id.toInt()
                model.timeZone = "" + worldClockInfo.timeZone
                model.city = worldClockInfo.city
                RealmWrites.save(realm, model)
            }
            5 -> {
                val realm = obj as io.realm.kotlin.MutableRealm
                // The save goes through the transaction passed in as obj, so this branch must run
                // inside a Realm write block.
                RealmWrites.save(realm, target as GoalModel)
            }
            6 -> {
                val bannerModel = obj as BannerModel
                val banners = realmListOf<ListBannerModel>()
                val arrayList = ArrayList<String>()
                val currentTimeMillis = System.currentTimeMillis() / 1000
                for (listBannerModel in bannerModel.bannerList) {
                    // Only banners for the "home" page whose expiration, compared in seconds, is
                    // still ahead are kept; for example, with the clock at 1,700,000,000 s, a
                    // banner expiring at 1,700,000,500 stays and one at 1,699,999,000 is dropped.
                    if (listBannerModel.bannerPageName == "home" && listBannerModel.bannerExpiration > currentTimeMillis) {
                        banners.add(listBannerModel)
                        // A banner with no image adds an empty URL, so the URL list stays
                        // index-aligned with the banner list.
                        arrayList.add(listBannerModel.bannerImage.firstOrNull()?.imageUrl ?: "")
                    }
                }
                try {
                    val fragment = target as VallaTiaFragment
                    if (banners.size > 0) {
                        AppLog.d("home数据返回" + banners)
                        (fragment.mBind as FragmentSortTodayBinding).bannerLayout.setVisibility(View.VISIBLE)
                        (fragment.mBind as FragmentSortTodayBinding).superBanner.setDataOrigin(banners, arrayList)
                            .setIndicatorLayoutParam(
                                (fragment.mBind as FragmentSortTodayBinding).indicatorLayout,
                                R.drawable.indicator_select, 6, 6, 10
                            )
                            .setViewPagerScroller(1000).setItemPadding(15).setRoundRadius(20)
                            .setBannerBackColor(banners[0].bannerBackColor, "" + banners[0].bannerBackColorDirection)
                            .setBannerSize(banners[0].bannerBackWidth, banners[0].bannerBackHeight)
                            .setOnItemClickListener(TodayBannerClickListener(banners, fragment, arrayList)).start()
                    } else {
                        (fragment.mBind as FragmentSortTodayBinding).bannerLayout.setVisibility(View.GONE)
                    }
                } catch (e: Exception) {
                    // On failure the exception is only printed, and the banner layout stays in
                    // whatever visibility state it already had.
                    e.printStackTrace()
                }
                Unit
            }
            7 -> {
                val realm = obj as io.realm.kotlin.MutableRealm
                val fragment = target as GoalsCaloricesFragment
                // findLatest returns the live, writable copy of the fragment's user object inside
                // this transaction, or null if it no longer exists, and in that case the goal is
                // not written.
                val userInfoModel = realm.findLatest(fragment.userInfo)
                userInfoModel?.let { it.calorieGoal = fragment.calories.toInt() }
            }
            8 -> {
                val realm = obj as io.realm.kotlin.MutableRealm
                val fragment = target as GoalsDistanceFragment
                val userInfoModel = realm.findLatest(fragment.userInfo)
                userInfoModel?.let { it.distanceGoal = fragment.distance }
            }
            9 -> {
                val realm = obj as io.realm.kotlin.MutableRealm
                val fragment = target as GoalsSleepFragment
                val userInfoModel = realm.findLatest(fragment.userInfo)
                // This branch follows the same findLatest pattern as the other goal branches, but
                // it writes the sleep goal in minutes to targetSleep.
                userInfoModel?.let { it.targetSleep = fragment.sleepGoalMinutes }
            }
            10 -> {
                val realm = obj as io.realm.kotlin.MutableRealm
                val fragment = target as GoalsStepFragment
                val userInfoModel = realm.findLatest(fragment.userInfo)
                userInfoModel?.let { it.stepGoal = fragment.stepGoal }
            }
            11 -> {
                // Keeps only today's entry in every stored set and stores how many sets are left.
                val mutablePreferences = obj as MutablePreferences
                val storage = target as ea.h
                // count tracks how many set-valued entries survive, and it is stored under ea.h.c
                // at the end.
                var count = 0L
                for (entry in mutablePreferences.asMap().entries) {
                    if (entry.value is Set<*>) {
                        @Suppress("UNCHECKED_CAST")
                        val key = entry.key as Preferences.Key<Set<String>>
                        @Suppress("UNCHECKED_CAST")
                        val value = entry.value as Set<Any?>
                        // storage.b is evaluated on each pass with the current time; any set that
                        // contains its result is replaced by a one-element set.
                        val today = storage.b(System.currentTimeMillis())
                        if (value.contains(today)) {
                            mutablePreferences.set(key, java.util.Set.of(today))
                            count += 1L
                            continue
                        }
                        // Set-valued entries that lack the current value are removed entirely, and
                        // entries of any other type are left untouched.
                        mutablePreferences.remove(key)
                    }
                }
                val countKey = ea.h.c
                // For example, if three sets exist and two contain the current value, both are
                // reduced and 2 is stored; if none match, the count key is removed instead of
                // being stored as 0.
                if (count == 0L) {
                    mutablePreferences.remove(countKey)
                } else {
                    mutablePreferences.set(countKey, count)
                }
                null
            }
            12 -> {
                val realm = obj as io.realm.kotlin.MutableRealm
                val fragment = target as PhysiologyMenstrualDaysFragment
                val menstruationModel = realm.findLatest(fragment.menstruationModel)
                // cycleDays must be non-null here, or the !! throws inside the write transaction.
                menstruationModel?.let { it.cycleDays = fragment.cycleDays!! }
            }
            13 -> {
                val realm = obj as io.realm.kotlin.MutableRealm
                val fragment = target as PhysiologyMenstrualLongFragment
                val menstruationModel = realm.findLatest(fragment.menstruationModel)
                menstruationModel?.let { it.cycleLength = fragment.cycleDays!! }
            }
            14 -> {
                val query = obj as RealmQuery<*>
                // The IntRef's element is read when the callback runs, so any change made to the
                // ref before then is included in the filter.
                query.equalTo("id", (target as kotlin.jvm.internal.Ref.IntRef).element)
                Unit
            }
            15 -> {
                val mutableRealm = obj as io.realm.kotlin.MutableRealm
                val userInfoModel = com.jieli.component.utils.ComponentUtilsAliases.f(
                    mutableRealm,
                    UserInfoModel::class,
                    "TRUEPREDICATE"
                ) as UserInfoModel?
                val activity = target as PatriarchHeadPortraitActivity
                // When any user row exists, the fragment's object is updated in place; otherwise a
                // new row carrying the same userId is created.
                if (userInfoModel != null) {
                    mutableRealm.findLatest(activity.userInfo)?.let {
                        it.headPortrait = "" + activity.maxRetryCount
                    }
                } else {
                    val newUserInfo = UserInfoModel()
                    newUserInfo.userId = activity.userInfo.userId
                    newUserInfo.headPortrait = activity.maxRetryCount.toString()
                    // UpdatePolicy.ALL makes copyToRealm overwrite an existing object with the
                    // same primary key instead of failing.
                    mutableRealm.copyToRealm(newUserInfo, io.realm.kotlin.UpdatePolicy.ALL)
                }
            }
            16 -> {
                val model = obj as WorldClockModel
                val activity = target as WorldClockActivity
                @Suppress("UNCHECKED_CAST")
                (activity.worldClocks as MutableCollection<WorldClockModel>).remove(model)
                activity.worldClockAdapter?.notifyDataSetChanged()
                // The add button reappears once the list is below the stored limit, which defaults
                // to 5; for example, removing one of five clocks leaves 4 < 5, so the button is
                // shown.
                if (activity.worldClocks.size < PrefUtils.getInt("world_clock_max_size", 5)) {
                    (activity.mBind as ActivityWorldClockBinding).btnAddWorldClock.setVisibility(View.VISIBLE)
                }
                val device = activity.deviceAddress
                // Only the two named device kinds trigger extra work, and the write with flag 1
                // below runs for every device.
                if (device == "DEVICE_CRP") {
                    // writeBlocking runs the task synchronously on the calling thread before the
                    // branch continues.
                    RealmStore.db.writeBlocking(WorldClockDbTask(model, 0))
                } else if (device == "DEVICE_OPLAYER") {
                    val manager = ManagerHolder.getOplayerManager()
                    val worldClocks = activity.worldClocks
                    // The whole remaining list is sent, so the model must already be removed from
                    // worldClocks, as it is above.
                    manager.sendWorldClocks(worldClocks)
                }
                RealmStore.db.writeBlocking(WorldClockDbTask(model, 1))
                activity.worldClockAdapter?.notifyDataSetChanged()
                Unit
            }
            17 -> {
                // Copies the location of every selected clock onto the entries with the same city.
                val activity = target as WorldClockAddActivity
                if (!activity.savedClocks.isEmpty()) {
                    val selectedClocks = activity.savedClocks
                    for (worldClockBean in selectedClocks) {
                        val displayClocks = activity.displayClocks
                        // The entry at index current.id is replaced with set, not inserted, so the
                        // list size stays the same; this requires each matching id to be a valid
                        // index in both displayClocks and allClocks.
                        for (current in displayClocks) {
                            // A null entry in savedClocks throws at the !!, and clocks without a
                            // location never replace an entry.
                            if (worldClockBean!!.city == current.city && worldClockBean.location != null) {
                                AppLog.d("输出worldClockBeanList=iv=" + current.city + "+" + current.id)
                                val displayIndex = current.id
                                // The fresh copies clear the selected, checked and default flags
                                // and take their location from the selected clock, while id, city
                                // and time zone come from the display entry.
                                val bean2 = WorldClockModel()
                                bean2.id = current.id
                                bean2.isSelected = false
                                bean2.isChecked = false
                                bean2.city = current.city
                                bean2.timeZone = current.timeZone
                                bean2.timeZoneName = current.timeZoneName
                                bean2.location = worldClockBean.location
                                bean2.isDefault = false
                                displayClocks[displayIndex] = bean2
                                val allIndex = current.id
                                val bean3 = WorldClockModel()
                                bean3.id = current.id
                                bean3.isSelected = false
                                bean3.isChecked = false
                                bean3.city = current.city
                                bean3.timeZone = current.timeZone
                                bean3.timeZoneName = current.timeZoneName
                                bean3.location = worldClockBean.location
                                bean3.isDefault = false
                                activity.allClocks[allIndex] = bean3
                            }
                        }
                        val allClocks = activity.allClocks
                        // first() throws if either list is empty, so both must hold at least one
                        // clock when any clock is saved.
                        val firstAll = allClocks.first()
                        val firstDisplay = displayClocks.first()
                        val allSize = allClocks.size
                        LogHelper.appendAndLog(
                            displayClocks.size,
                            StringBuilder("输出worldClockBeanList=").append(firstAll).append("+")
                                .append(firstDisplay).append("++").append(selectedClocks).append("+")
                                .append(allSize).append("+")
                        )
                    }
                }
                Unit
            }
            18 -> {
                val builder = obj as kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
                // The descriptor has two elements, a string "type" and a contextual "value". For
                // example, a base class named Shape yields the serial name
                // "kotlinx.serialization.Polymorphic<Shape>".
                builder.element("type", String.serializer().descriptor)
                builder.element(
                    "value",
                    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
                    kotlinx.serialization.descriptors.buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + (target as kotlinx.serialization.PolymorphicSerializer<*>).baseClass.simpleName + ">",
                        kotlinx.serialization.descriptors.SerialKind.CONTEXTUAL
                    )
                )
                Unit
            }
            19 -> {
                val bannerModel = obj as BannerModel
                val banners = realmListOf<ListBannerModel?>()
                val arrayList = ArrayList<String>()
                val currentTimeMillis = System.currentTimeMillis() / 1000
                val fragment = target as IcMiraRioFragment
                for (listBannerModel in bannerModel.bannerList) {
                    if (listBannerModel.bannerPageName == "home" && listBannerModel.bannerExpiration > currentTimeMillis) {
                        banners.add(listBannerModel)
                        arrayList.add(listBannerModel.bannerImage.firstOrNull()?.imageUrl ?: "")
                    }
                }
                try {
                    if (banners.size > 0) {
                        (fragment.mBind as FragmentIcMiraRioBinding).bannerLayout.setVisibility(View.VISIBLE)
                        (fragment.mBind as FragmentIcMiraRioBinding).superBanner.setDataOrigin(banners, arrayList)
                            .setIndicatorLayoutParam(
                                (fragment.mBind as FragmentIcMiraRioBinding).indicatorLayout,
                                R.drawable.indicator_select, 6, 6, 10
                            )
                            .setViewPagerScroller(1000).setItemPadding(15).setRoundRadius(20)
                            .setBannerBackColor(banners[0]!!.bannerBackColor, "" + banners[0]!!.bannerBackColorDirection)
                            .setBannerSize(banners[0]!!.bannerBackWidth, banners[0]!!.bannerBackHeight)
                            .setOnItemClickListener(IcBannerClickListener(banners, fragment, arrayList)).start()
                    } else {
                        (fragment.mBind as FragmentIcMiraRioBinding).bannerLayout.setVisibility(View.GONE)
                    }
                } catch (e: Exception) {
                    // Unlike branch 6, a failure here is logged and the banner area is hidden.
                    AppLog.d("banner setup failed: $e")
                    (fragment.mBind as FragmentIcMiraRioBinding).bannerLayout.setVisibility(View.GONE)
                }
                Unit
            }
            20 -> {
                val index = obj as Int
                val descriptor = target as kotlinx.serialization.descriptors.SerialDescriptor
                // This branch formats one element of a descriptor; for example, an element "type"
                // of string kind formats as "type: kotlin.String".
                descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            // Printing a placeholder when an element is the collection itself stops toString from
            // recursing forever on a self-containing collection.
            21 -> if (obj === target) "(this Collection)" else obj.toString()
            22 -> {
                // Renders one type argument as "*", "in T", "out T" or "T".
                val typeProjection = obj as kotlin.reflect.KTypeProjection
                val variance = typeProjection.variance
                if (variance == null) {
                    "*"
                } else {
                    val type = typeProjection.type
                    val typeString = type.toString()
                    // Invariant, in or out.
                    when (variance) {
                        kotlin.reflect.KVariance.INVARIANT -> typeString
                        // For example, an IN projection of kotlin.Int renders as "in kotlin.Int".
                        kotlin.reflect.KVariance.IN -> "in " + typeString
                        kotlin.reflect.KVariance.OUT -> "out " + typeString
                    }
                }
            }
            23 -> {
                (target as io.reactivex.rxjava3.disposables.Disposable).dispose()
                Unit
            }
            // Branch 24 ignores its argument and does nothing.
            24 -> Unit
            25 -> {
                val index = obj as Int
                val descriptor = target as kotlinx.serialization.descriptors.SerialDescriptor
                descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            26 -> {
                val builder = obj as kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
                val serializer = target as m00.p1_2
                // The three elements are named first, second and third, and each takes its
                // descriptor from the matching serializer field a, b_3 or c.
                builder.element("first", serializer.a.descriptor)
                builder.element("second", serializer.b_3.descriptor)
                builder.element("third", serializer.c.descriptor)
                Unit
            }
            27 -> {
                val model = obj as QuickReplyModel
                val activity = target as QuickReplyActivity
                @Suppress("UNCHECKED_CAST")
                (activity.quickReplyList as MutableCollection<QuickReplyModel>).remove(model)
                // The model is deleted from storage and the updated list is sent to the Oplayer
                // manager before the adapter refreshes, so the screen redraws after both steps.
                RealmStore.db.writeBlocking(QuickReplyDbTask(model, 0))
                ManagerHolder.getOplayerManager().sendAlarmClocks(activity.quickReplyList)
                activity.adapter?.notifyDataSetChanged()
                Unit
            }
            28 -> {
                val appUpdateInfo = obj as com.google.android.play.core.appupdate.AppUpdateInfo
                val availability = appUpdateInfo.updateAvailability()
                val activity = target as DiagnosticsActivity
                // In Play Core, updateAvailability value 2 means an update is available. The
                // warning state appears only when that update may also be installed as an
                // immediate update.
                if (availability == 2 &&
                    appUpdateInfo.isUpdateTypeAllowed(com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE)) {
                    AppLog.d("可以更新")
                    (activity.mBind as ActivityDiagnosticsBinding).ivApp.setBackground(activity.warningIcon)
                    val ivApp = (activity.mBind as ActivityDiagnosticsBinding).ivApp
                    activity.setFlickerAnimation(ivApp)
                    (activity.mBind as ActivityDiagnosticsBinding).ivApp.setOnClickListener(PermissionClickListener(activity, 1))
                    // bluetoothReady is false while an update is pending and true otherwise.
                    activity.bluetoothReady = false
                } else {
                    activity.bluetoothReady = true
                    (activity.mBind as ActivityDiagnosticsBinding).ivApp.setBackground(activity.okIcon)
                    (activity.mBind as ActivityDiagnosticsBinding).ivApp.setAnimation(null)
                }
                // This flag is set in both branches before finishIfComplete, so it always sees
                // the check as finished.
                activity.initialChecked = true
                activity.finishIfComplete()
                Unit
            }
            else -> {
                // Every type number not listed above, including negative numbers, ends up here and
                // expects a SportModel.
                val sportModel = obj as SportModel
                AppLog.d("運動界面  sportBean  " + sportModel)
                // The sport is posted as a sticky event under "SPORT_DATE" before the details
                // activity is started.
                app.callbacks.EventBus.getDefault().postSticky(EventMessage("SPORT_DATE", sportModel))
                val fragment = target as IxbeBexFragment
                val activity = fragment.activity
                fragment.startTo(Intent(activity, SportLimitDetailsActivity::class.java))
                Unit
            }
        }
    }
}
