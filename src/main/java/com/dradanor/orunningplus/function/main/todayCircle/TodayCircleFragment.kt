/*
 * Shows one selected day's health data as a grid of up to eighteen progress circles (pc1 to pc18),
 * a sport card, and a toolbar with device name, connection icon and battery, all recoloured from
 * the current theme. TodayHomePresenter, created in initInjector, loads data for selectedDate and
 * calls back the show* methods. showSleepRecords fills circleItems, whose order decides which
 * circle shows which item type, and every other show* method finds its circle through
 * findCircleIndex, so an item type missing from that list is not drawn. EventBus messages handled
 * in onGetEvent trigger single-metric reloads, unit relabels or connection updates, while setDate
 * reloads every card. requestPermissions checks permissions, battery optimisation, the
 * notification listener and Bluetooth, and starts the blinking alert icon when any check fails.
 */
package com.dradanor.orunningplus.function.main.todayCircle

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import app.callbacks.EventBus
import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import constants.IntentKeys
import app.constants.PermissionConstants

import com.dradanor.orunningplus.utils.DecimalFormats
import com.just.agentweb.R
import com.dradanor.db.model.BOModel
import com.dradanor.db.model.BPModel
import com.dradanor.db.model.BloodGlucoseModel
import com.dradanor.db.model.BodyCompositionModel
import com.dradanor.db.model.ECGModel
import com.dradanor.db.model.EmoBreathModel
import com.dradanor.db.model.FatigueModel
import com.dradanor.db.model.HeartRateModel
import com.dradanor.db.model.HrvModel
import com.dradanor.db.model.MenstruationModel
import com.dradanor.db.model.PAIModel
import com.dradanor.db.model.PressureModel
import com.dradanor.db.model.SportModel
import com.dradanor.db.model.StepModel
import com.dradanor.db.model.TempModel
import com.dradanor.db.model.JaldeLorTextModel
import com.dradanor.db.model.UserInfoModel
import com.dradanor.db.model.WeightModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.databinding.FragmentTodayCircleBinding
import com.dradanor.orunningplus.function.details.DetailsActivity
import com.dradanor.orunningplus.function.details.sportDetails.SportDetailsActivity
import com.dradanor.orunningplus.function.ecg.EcgDetailsActivity
import com.dradanor.orunningplus.function.main.startSport.SportSelectModelActivity
import com.dradanor.orunningplus.function.pai.PAIVitalityIndexActivity
import com.dradanor.orunningplus.function.jaldeLor.JaldeLorActivity
import com.dradanor.orunningplus.function.veepooBelriDex.BelriDexAdapter
import com.dradanor.orunningplus.function.zennoVia.CalenderPhysiologyActivity
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.utils.ThemeSettings
import com.dradanor.orunningplus.utils.SportResourceLoader
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.progress.ProgressCircle
import com.dradanor.orunningplus.view.superbanner.view.BannerHelper
import com.dradanor.orunningplus.view.them.ThemeTextView
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.ViewIds

import app.dispatch.CallbackRunnable
import app.lambdas.CallbackDispatcher
import app.lambdas.DateChangeListener
import app.lambdas.DelegateFunction0
import app.lambdas.TodayCircleClickListener
import app.lambdas.TodayCircleRefreshListener
import app.belridex.BelriDexModelItem
import app.reminder.ViewHelper
import app.today.TodayData
import app.today.TodayDataView
import app.today.TodayHomePresenter
import app.util2.PackageUtils
import app.lambdas.ProgressCircleRunnable
import app.lambdas.SetIconListener
import popup.DismissListener
import event.EventMessage
import com.dradanor.orunningplus.utils.DateFormatUtils
import res.StringRes

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.greenrobot.eventbus.ThreadMode

/**
 * TodayDataView is the callback surface the presenter uses; mBind is the view binding for
 * fragment_today_circle supplied by BaseFragment, the same layout getLayoutId returns.
 */
class TodayCircleFragment : BaseFragment<FragmentTodayCircleBinding>(),
    TodayDataView {
    /**
     * Created only in initInjector; viewResume, setDate and onDetach test
     * ::presenter.isInitialized first because they can run before it exists.
     */
    lateinit var presenter: TodayHomePresenter
    lateinit var currentUser: UserInfoModel
    var userHeight = 0f
    var userWeight = 0f
    var userAge = 0f
    /**
     * Holds the sport last passed to showSport, or null when that call had none; openItemDetail
     * for type 12 posts it in a "SPORT_DATE" event, or posts "sport_date_null" when it is null.
     */
    var lastSport: SportModel? = null

    /**
     * Read once when the fragment is constructed, so a dark-mode change reaches
     * updateBatteryAndTheme only after the fragment is recreated.
     */
    val isDarkTheme: Boolean = ThemeSettings.get().isDarkMode()

    init {
        ThemeSettings.get().getCurrentTheme()
        SharedPrefsUtils.getBoolean("IS_NIGHT", false)
    }

    /**
     * Read once at construction; in this class it is read again only for the log line of the
     * "event_change_pregnancy" event.
     */
    val menstruationModel: MenstruationModel = HealthDataManager.get().getMenstruation()

    init {
        HealthDataManager.get().getDeviceInfo().id
    }

    /**
     * Maps grid position to item: circleItems[i] is drawn on getCircle(i). showSleepRecords
     * rebuilds it, findCircleIndex searches it by type, and openItemDetail reads the type at a
     * tapped index.
     */
    val circleItems = ArrayList<TodayData>()

    /**
     * The day every load and refresh uses; changed through setDate, and compared by day rather
     * than by time in isSelectedDay.
     */
    var selectedDate = Date()
    /**
     * Read once at construction; when true, showSleepRecords puts a calories item (type 72) in
     * front of the presenter's list, which moves every other item one circle later.
     */
    val showCalories = ThemeSettings.get().isShowCalories()

    init {
        ThemeSettings.get().getThemeMode()
    }

    /**
     * One popup per fragment: showPopupWindow replaces its content each time it opens, and
     * onDetach dismisses it.
     */
    val popupWindow = PopupWindow(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    /**
     * Returns at once if initInjector has not yet run. Otherwise it shows the current link state,
     * reloads device data and all home cards for selectedDate unless ViewHelper.isDeviceType
     * reports the device type tested there, then re-applies battery and theme and re-runs the
     * permission check that drives the alert icon.
     */
    override fun viewResume() {
        if (!::presenter.isInitialized) {
            return
        }
        updateConnectState(BleDeviceManager.get().isConnected())
        if (!ViewHelper.isDeviceType("DEVICE_VEEPOO")) {
            BleDeviceManager.get().refreshData(selectedDate)
            presenter.loadHomeCards(selectedDate)
        }

        updateBatteryAndTheme()
        requestPermissions()

    }

    /**
     * Must run before any presenter call; the presenter sends its results back through this view's
     * show* methods, and onDetach sets the view back to null.
     */
    override fun initInjector() {
        presenter = TodayHomePresenter()
        presenter.view = this
    }

    override fun initView() {
        // For the app id passed here the device icon is hidden from the start; updateConnectState
        // hides it again for the same id when the link comes up.
        if (ViewHelper.isAppPackage(OSportApplication.contextHolder,
                DateUtils.getOplayer,
                "com.dradanor.gojiactive")
        ) {
            mBind.ivDeviceIcon.visibility = View.GONE
        }
        val model = HealthDataManager.get().getCurrentUser()
        currentUser = model
        userHeight = model.stepGoal.toFloat()
        userWeight = currentUser.distanceGoal
        userAge = currentUser.calorieGoal.toFloat()
        currentUser.gender

        mBind.ivToolbarIcon?.let {
            ChildTaskUtils.setIconTint(ColorRes.toolbarIconColor, it)
        }
        // Runs setDate with the construction-time Date(), which sets the date header and starts an
        // automatic pull-to-refresh; the card load inside it is skipped if the presenter does not
        // exist yet.
        setDate(selectedDate)

        // Only pull-down refresh is used; an upward drag never loads more.
        mBind.refreshLayout.setEnableLoadMore(false)

        mBind.refreshLayout.setOnRefreshListener(TodayCircleRefreshListener(this))

        // The resource text is put inside single quotes so SimpleDateFormat prints it literally,
        // and any apostrophe in it is doubled because that is how SimpleDateFormat escapes a quote
        // inside quoted text. A text of Last update becomes the pattern 'Last update' dd-MM HH:mm,
        // shown as that text followed by day-month and hour:minute.
        val timeFormat = "'" + AppContextHolder.getAppContext().resources
            .getString(StringRes.refresh_last_update).replace("'", "''") + "' dd-MM HH:mm"
        mBind.refreshHeader.setTimeFormat(SimpleDateFormat(timeFormat, Locale.getDefault()))

        // The date selector reports icon taps and date changes back to this fragment through
        // SetIconListener and DateChangeListener.
        mBind.dateSelectView.setIconListeren(SetIconListener(this))
        mBind.dateSelectView.setListener(DateChangeListener(this))

        // Each tappable view passes this fragment and a distinct integer to
        // TodayCircleClickListener, which tells the views apart by it. The numbers do not follow
        // circle order (pc1 gets 17, pc9 gets 1, while 6 and 20 belong to the title and toolbar
        // icon), so any change here must be matched inside that listener.
        mBind.ivToolbarIcon.setOnClickListener(TodayCircleClickListener(this, 20))
        mBind.tvTitle.setOnClickListener(TodayCircleClickListener(this, 6))
        mBind.ivDeviceIcon.setOnClickListener(TodayCircleClickListener(this, 12))
        mBind.viewSportEntry.setOnClickListener(TodayCircleClickListener(this, 13))
        mBind.pcDistance.setOnClickListener(TodayCircleClickListener(this, 14))
        mBind.viewSportData.setOnClickListener(TodayCircleClickListener(this, 15))
        mBind.pcSport.setOnClickListener(TodayCircleClickListener(this, 16))
        mBind.pc1.setOnClickListener(TodayCircleClickListener(this, 17))
        mBind.pc2.setOnClickListener(TodayCircleClickListener(this, 18))
        mBind.pc3.setOnClickListener(TodayCircleClickListener(this, 19))
        mBind.pc4.setOnClickListener(TodayCircleClickListener(this, 21))
        mBind.pc5.setOnClickListener(TodayCircleClickListener(this, 22))
        mBind.pc6.setOnClickListener(TodayCircleClickListener(this, 23))
        mBind.pc7.setOnClickListener(TodayCircleClickListener(this, 24))
        mBind.pc8.setOnClickListener(TodayCircleClickListener(this, 25))
        mBind.pc9.setOnClickListener(TodayCircleClickListener(this, 1))
        mBind.pc10.setOnClickListener(TodayCircleClickListener(this, 2))
        mBind.pc11.setOnClickListener(TodayCircleClickListener(this, 3))
        mBind.pc12.setOnClickListener(TodayCircleClickListener(this, 4))
        mBind.pc13.setOnClickListener(TodayCircleClickListener(this, 5))
        mBind.pc14.setOnClickListener(TodayCircleClickListener(this, 7))
        mBind.pc15.setOnClickListener(TodayCircleClickListener(this, 8))
        mBind.pc16.setOnClickListener(TodayCircleClickListener(this, 9))
        mBind.pc17.setOnClickListener(TodayCircleClickListener(this, 10))
        mBind.pc18.setOnClickListener(TodayCircleClickListener(this, 11))
        // Applies theme colours and the permission alert once the views and listeners exist;
        // viewResume repeats both later.
        updateBatteryAndTheme()
        requestPermissions()
        // The casts assume CallbackDispatcher and DelegateFunction0 implement these Kotlin
        // function types; if they did not, the cast would throw ClassCastException at runtime.
        BannerHelper.getTodayBanner(CallbackDispatcher(this, 0) as (com.dradanor.db.model.BannerModel) -> Unit, DelegateFunction0(this, 0) as () -> Unit)
    }

    override fun lazyLoadData() {}

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_today_circle
    }

    /**
     * Needs a weight circle (type 8) in circleItems, otherwise nothing happens. weight must be
     * non-null; a time of 0 marks no record, and the circle is reset to its empty look by
     * bindCircleItem instead of showing 0. cmweight is the kilogram value that every unit branch
     * converts.
     */
    override fun showWeight(weight: WeightModel?, cmweight: Float) {
        findCircleIndex(8)?.let { index ->
            val circle = getCircle(index)
            if (weight!!.time == 0L) {
                bindCircleItem(circle, TodayData(8, null))
            } else {
                // The "CURR_UNIT_WEIGHT" preference picks the unit: 0 shows kilograms, 2 stones
                // with pounds, and every other value pounds.
                when (SharedPrefsUtils.getInt("CURR_UNIT_WEIGHT", 0)) {
                    0 -> {
                        circle.setCenterStr(
                            DecimalFormats.round(cmweight, "0.0")
                                .toString()
                        )
                        circle.setCenterAndBottom(
                            AppContextHolder.getAppContext()
                                .resources.getString(StringRes.kg)
                        )
                    }

                    2 -> {
                        // stweight is the weight in pounds (kilograms times 2.2046225) and la the
                        // pounds left over after whole stones of 14 lb.
                        val stweight = cmweight * 2.2046225f
                        val la = stweight % 14
                        // A remainder above 9 lb needs two digits, so it is written as hundredths
                        // after the stone count; remainders up to 9 lb are written as tenths in
                        // the else branch. toString().toFloat() gives back the same float, and the
                        // negative bound matters only for a negative weight.
                        if (la.toString().toFloat() > 9 || la.toString().toFloat() < -9) {
                            // stones is the whole stone count and latwo puts the remainder in the
                            // hundredths place. For 82 kg: 180.78 lb, la ≈ 12.78, stones = 12,
                            // latwo ≈ 12.128, shown as "12.13".
                            val stones = (stweight - la) / 14
                            val latwo = la / 100 + stones
                            // A remainder from 9.5 to under 10.5 lb is written as ".10". For
                            // example, 74 kg ≈ 163.14 lb leaves la ≈ 9.14, so the text is "11.09".
                            if (la >= 9.5f && la < 10.5f) {
                                circle.setCenterStr("${latwo.toInt()}.10")
                            } else {
                                circle.setCenterStr(
                                    DecimalFormats.round(latwo, "0.00")
                                        .toString()
                                )
                            }
                            // A remainder above 13 lb is shown as the next whole stone and
                            // replaces the text set just above. For 95 kg: 209.44 lb, la ≈ 13.44,
                            // so the text becomes "15.0".
                            if (la > 13) {
                                circle.setCenterStr("${stones.toInt() + 1}.0")
                            }
                        } else {
                            // Single-digit remainder written as tenths: 80 kg gives 176.37 lb, la
                            // ≈ 8.37, and 8.37 / 10 + 12 = 12.837, shown as "12.8" with the "0.0"
                            // pattern.
                            circle.setCenterStr(
                                DecimalFormats.round(la / 10 + (stweight - la) / 14, "0.0")
                                    .toString()
                            )
                        }
                        circle.setCenterAndBottom(
                            "st"
                        )
                    }

                    else -> {
                        // Kilograms divided by 0.45359236, the kilograms in one pound, give
                        // pounds: 70 kg becomes 154.32, shown as "154.3".
                        val lbsweight =
                            DecimalFormats.round(cmweight / 0.45359236f, "0.0")
                        circle.setCenterStr(lbsweight.toString())
                        circle.setCenterAndBottom(
                            AppContextHolder.getAppContext()
                                .resources.getString(StringRes.lb)
                        )
                    }
                }
            }
        }
    }

    /**
     * A null model leaves the emotion circle (type 16) as it was. The score sets the label: below
     * 34 low, 34 to 66 calm, 67 and above excited; a score of 50 reads calm.
     */
    override fun showEmoBreath(emoBreathModel: EmoBreathModel?) {
        emoBreathModel?.let {
            findCircleIndex(16)?.let { index ->
                val circle = getCircle(index)
                val intTemp = it.emo
                if (intTemp < 34) {
                    circle.setCenterAndBottom(
                        AppContextHolder.getAppContext().resources
                            .getString(StringRes.emotion_low)
                    )
                } else if (intTemp < 67) {
                    circle.setCenterAndBottom(
                        AppContextHolder.getAppContext().resources
                            .getString(StringRes.emotion_calm)
                    )
                } else {
                    circle.setCenterAndBottom(
                        AppContextHolder.getAppContext().resources
                            .getString(StringRes.emotion_excited)
                    )
                }
                circle.setCenterInt(intTemp)
            }
        }
    }

    /**
     * PAI circle (type 19) labels: below 26 not good, 26 to 50 normal, 51 to 79 better, 80 and
     * above great; a null model changes nothing.
     */
    override fun showPai(paiModel: PAIModel?) {
        paiModel?.let {
            findCircleIndex(19)?.let { index ->
                val circle = getCircle(index)
                if (it.pai < 26) {
                    circle.setCenterAndBottom(
                        AppContextHolder.getAppContext().resources.getString(
                            StringRes.pai_not_good
                        )
                    )
                } else if (it.pai < 51) {
                    circle.setCenterAndBottom(
                        AppContextHolder.getAppContext().resources.getString(
                            StringRes.pai_normal
                        )
                    )
                } else if (it.pai < 80) {
                    circle.setCenterAndBottom(
                        AppContextHolder.getAppContext().resources.getString(
                            StringRes.pai_better
                        )
                    )
                } else {
                    circle.setCenterAndBottom(
                        AppContextHolder.getAppContext().resources.getString(
                            StringRes.pai_great
                        )
                    )
                }
                circle.setCenterInt(it.pai)
            }
        }

    }

    /**
     * HRV circle (type 15): values below 26 take the temp_low label and all others temp_nomal; the
     * number itself goes in the centre.
     */
    override fun showHrv(hrvModel: HrvModel?) {
        hrvModel?.let {
            findCircleIndex(15)?.let { index ->
                val circle = getCircle(index)
                val intTemp = it.hrv
                if (intTemp < 26) {
                    circle.setCenterAndBottom(
                        AppContextHolder.getAppContext().resources
                            .getString(StringRes.temp_low)
                    )
                } else {
                    circle.setCenterAndBottom(
                        AppContextHolder.getAppContext().resources
                            .getString(StringRes.temp_nomal)
                    )
                }
                circle.setCenterInt(intTemp)
            }
        }
    }

    /**
     * Fatigue circle (type 17): below 30 normal, 30 to 59 light, 60 to 79 medium, 80 and above
     * heavy; for example 65 reads medium.
     */
    override fun showFatigue(fatigueModel: FatigueModel?) {
        fatigueModel?.let {
            findCircleIndex(17)?.let { index ->
                val circle = getCircle(index)
                val intTemp = it.fatigue
                if (intTemp < 30) {
                    circle.setCenterAndBottom(
                        AppContextHolder.getAppContext().resources
                            .getString(StringRes.fatigue_normal)
                    )
                } else if (intTemp < 60) {
                    circle.setCenterAndBottom(
                        AppContextHolder.getAppContext().resources
                            .getString(StringRes.fatigue_light)
                    )
                } else if (intTemp < 80) {
                    circle.setCenterAndBottom(
                        AppContextHolder.getAppContext().resources
                            .getString(StringRes.fatigue_medium)
                    )
                } else {
                    circle.setCenterAndBottom(
                        AppContextHolder.getAppContext().resources
                            .getString(StringRes.fatigue_heavy)
                    )
                }
                circle.setCenterInt(intTemp)
            }
        }
    }

    /**
     * Only type 13 changes anything: it swaps the sport-data and no-sport-data views. INVISIBLE
     * rather than GONE keeps both in the layout, so the card keeps its size. The other listed
     * types are accepted without action, and any other type is only logged.
     */
    override fun showItemVisibility(type: Int, hasData: Boolean) {
        when (type) {
            3, 1, 2, 4, 5, 7, 8, 9, 10, 11 -> {}

            13 -> {
                if (hasData) {
                    mBind.viewSportData.visibility = View.VISIBLE
                    mBind.viewNoSportData.visibility = View.INVISIBLE
                } else {
                    mBind.viewSportData.visibility = View.INVISIBLE
                    mBind.viewNoSportData.visibility = View.VISIBLE
                }
            }

            15, 16, 17, 18, 19 -> {}

            else -> AppLogger.log("未知item")
        }
    }

    /**
     * totalTime must be non-null. The circle update runs through ProgressCircleRunnable on the UI
     * thread; when the fragment has no activity, getActivity() is null and nothing is posted.
     */
    override fun showSleep(totalTime: Int?, deepCount: Int?, lightCount: Int?) {
        findCircleIndex(2)?.let { index ->
            val circle = getCircle(index)
            val sleepTime = totalTime!!
            getActivity()?.runOnUiThread(ProgressCircleRunnable(circle, sleepTime, 1))
        }
    }

    /**
     * A null step model is ignored; otherwise the update is posted to the UI thread through
     * CallbackRunnable, and dropped when the fragment has no activity.
     */
    override fun showStep(stepModel: StepModel?) {
        if (stepModel != null) {
            getActivity()?.runOnUiThread(CallbackRunnable(3, this, stepModel))
        }
    }

    /**
     * Fills the sport card (pcSport and ivSportIcon), which sits outside the eighteen-circle grid
     * and so does not depend on circleItems.
     */
    override fun showSport(sportModel: SportModel?) {
        // No sport for the day: empty ring, a "0" value over "00:00", the generic sport icon in
        // the heart colour, and lastSport cleared so a tap on the sport item posts
        // "sport_date_null" instead of opening details.
        if (sportModel == null) {
            mBind.pcSport?.setPercent(0f)
            mBind.pcSport?.setCenterAndBottomStr("0", "00:00")
            mBind.ivSportIcon.visibility = View.GONE
            mBind.pcSport.hideIcon(false)
            getMActivity().resources.getColor(ColorRes.green_heart_color)
                .let {
                    mBind.pcSport.setIconAndColor(
                        DrawableIds.sport_sport,
                        it
                    )
                }
            lastSport = null
        } else {
            mBind.pcSport.visibility = View.VISIBLE
            mBind.ivSportIcon.visibility = View.VISIBLE
            // The card's main value is the distance with two decimals unless the type test below
            // replaces it with calories.
            var showdistance = CommonUtils.formatNumber(sportModel.distance, "0.00")
            mBind.pcSport.hideIcon(true)
            // The listed values are exactly every type from 6 to 31, so types 1 to 5 show distance
            // and 6 to 31 show calories; a type outside 1 to 31 keeps the distance. For example
            // type 2 shows distance and type 7 calories.
            if (sportModel.sportType == 6 || sportModel.sportType == 7 || sportModel.sportType == 8 || sportModel.sportType == 9 || sportModel.sportType == 10
                || sportModel.sportType == 11 || sportModel.sportType == 12 || sportModel.sportType == 13 || sportModel.sportType == 14 || sportModel.sportType == 15
                || sportModel.sportType == 22 || sportModel.sportType == 16 || sportModel.sportType == 17 || sportModel.sportType == 18 || sportModel.sportType == 19
                || sportModel.sportType == 20 || sportModel.sportType == 21 || sportModel.sportType == 27
                || sportModel.sportType == 28
                || sportModel.sportType == 29
                || sportModel.sportType == 30
                || sportModel.sportType == 31 || sportModel.sportType == 24
                || sportModel.sportType == 25
                || sportModel.sportType == 26 || sportModel.sportType == 23) {
                showdistance =
                    CommonUtils.formatNumber(sportModel.calories, "0.00")
            }

            val sec = DateUtils.formatDuration(sportModel.duration.toInt())
            // Stored before the icon is chosen, so a tap on the sport item opens this sport even
            // when its type is unknown to the mapping below.
            lastSport = sportModel
            mBind.pcSport.setCenterAndBottomStr(showdistance, sec)
            AppLogger.log("model  " + sportModel.sportType)
            // Each branch colours the card's ring icon and returns the drawable also used for
            // ivSportIcon; several types share a colour, type 5 reuses the running icon and type
            // 24 the aerobic-exercise icon. An unknown type is logged and yields 0.
            val icon = when (sportModel.sportType) {
                1 -> {
                    getMActivity().resources.getColor(
                        ColorRes.colorSportWalk
                    ).let {
                        mBind.pcSport.setIconAndColor(
                            DrawableIds.sport_walking,
                            it
                        )
                    }
                    DrawableIds.sport_walking
                }

                2 -> {
                    getMActivity().resources.getColor(ColorRes.colorSportRun)
                        .let {
                            mBind.pcSport.setIconAndColor(
                                DrawableIds.sport_running,
                                it
                            )
                        }
                    DrawableIds.sport_running
                }

                3 -> {
                    getMActivity().resources.getColor(
                        ColorRes.colorSportRunInDoor
                    ).let {
                        mBind.pcSport.setIconAndColor(
                            DrawableIds.sport_runindoor,
                            it
                        )
                    }

                    DrawableIds.sport_runindoor
                }

                4 -> {
                    getMActivity().resources.getColor(
                        ColorRes.colorSportHiking
                    ).let {
                        mBind.pcSport.setIconAndColor(
                            DrawableIds.sport_hiking,
                            it
                        )
                    }
                    DrawableIds.sport_hiking
                }

                5 -> {
                    getMActivity().resources.getColor(ColorRes.colorSportRun)
                        .let {
                            mBind.pcSport.setIconAndColor(
                                DrawableIds.sport_running,
                                it
                            )
                        }
                    DrawableIds.sport_running
                }

                6 -> {
                    getMActivity().resources.getColor(ColorRes.colorSportCyc)
                        .let {
                            mBind.pcSport.setIconAndColor(
                                DrawableIds.sport_cycling,
                                it
                            )
                        }
                    DrawableIds.sport_cycling
                }

                7 -> {
                    getMActivity().resources.getColor(ColorRes.colorSportSwim)
                        .let {
                            mBind.pcSport.setIconAndColor(
                                DrawableIds.sport_swimming,
                                it
                            )
                        }
                    DrawableIds.sport_swimming
                }

                8 -> {
                    getMActivity().resources.getColor(
                        ColorRes.colorSportWalk
                    ).let {
                        mBind.pcSport.setIconAndColor(
                            DrawableIds.sport_badminton_small,
                            it
                        )
                    }
                    DrawableIds.sport_badminton_small
                }

                9 -> {
                    getMActivity().resources.getColor(
                        ColorRes.colorSportHiking
                    ).let {
                        mBind.pcSport.setIconAndColor(
                            DrawableIds.sport_baseball_small,
                            it
                        )
                    }
                    DrawableIds.sport_baseball_small
                }

                10 -> {
                    getMActivity().resources.getColor(
                        ColorRes.colorSportRunInDoor
                    ).let {
                        mBind.pcSport.setIconAndColor(
                            DrawableIds.sport_basketball_small,
                            it
                        )
                    }
                    DrawableIds.sport_basketball_small
                }

                11 -> {
                    getMActivity().resources.getColor(
                        ColorRes.colorSportHiking
                    ).let {
                        mBind.pcSport.setIconAndColor(
                            DrawableIds.sport_football_small,
                            it
                        )
                    }
                    DrawableIds.sport_football_small
                }

                12 -> {

                    getMActivity().resources.getColor(
                        ColorRes.colorSportWalk
                    ).let {
                        mBind.pcSport.setIconAndColor(
                            DrawableIds.sport_skipping_small,
                            it
                        )
                    }

                    0
                }

                13 -> {
                    getMActivity().resources.getColor(ColorRes.colorSportSwim)
                        .let {
                            mBind.pcSport.setIconAndColor(
                                DrawableIds.sport_tabletennis_small,
                                it
                            )
                        }
                    DrawableIds.sport_tabletennis_small
                }

                14 -> {
                    getMActivity().resources.getColor(
                        ColorRes.colorSportWalk
                    ).let {
                        mBind.pcSport.setIconAndColor(
                            DrawableIds.sport_volleyball_small,
                            it
                        )
                    }
                    DrawableIds.sport_volleyball_small
                }

                15 -> {
                    getMActivity().resources.getColor(ColorRes.colorSportSwim)
                        .let {
                            mBind.pcSport.setIconAndColor(
                                DrawableIds.sport_yoga_small,
                                it
                            )
                        }
                    DrawableIds.sport_yoga_small
                }

                16 -> {
                    getMActivity().resources.getColor(
                        ColorRes.colorSportRunInDoor
                    ).let {
                        mBind.pcSport.setIconAndColor(
                            DrawableIds.sport_tennis_small,
                            it
                        )
                    }
                    DrawableIds.sport_tennis_small
                }

                17 -> {
                    getMActivity().resources.getColor(ColorRes.colorSportSwim)
                        .let {
                            mBind.pcSport.setIconAndColor(
                                DrawableIds.sport_rower_small,
                                it
                            )
                        }
                    DrawableIds.sport_rower_small
                }

                18 -> {
                    getMActivity().resources.getColor(ColorRes.colorSportSwim)
                        .let {
                            mBind.pcSport.setIconAndColor(
                                DrawableIds.sport_elliptical_small,
                                it
                            )
                        }
                    DrawableIds.sport_elliptical_small
                }

                19 -> {
                    getMActivity().resources.getColor(
                        ColorRes.colorSportRunInDoor
                    ).let {
                        mBind.pcSport.setIconAndColor(
                            DrawableIds.sport_stair_climber_small,
                            it
                        )
                    }
                    DrawableIds.sport_stair_climber_small
                }

                20 -> {
                    getMActivity().resources.getColor(
                        ColorRes.colorSportRunInDoor
                    ).let {
                        mBind.pcSport.setIconAndColor(
                            DrawableIds.sport_workout_small,
                            it
                        )
                    }
                    DrawableIds.sport_workout_small
                }

                21 -> {
                    getMActivity().resources.getColor(
                        ColorRes.colorSportHiking
                    ).let {
                        mBind.pcSport.setIconAndColor(
                            DrawableIds.sport_golf_small,
                            it
                        )
                    }
                    DrawableIds.sport_golf_small
                }

                22 -> {
                    getMActivity().resources.getColor(ColorRes.colorSportRun)
                        .let {
                            mBind.pcSport.setIconAndColor(
                                DrawableIds.sport_gym_small,
                                it
                            )
                        }

                    DrawableIds.sport_gym_small
                }

                27 -> {
                    getMActivity().resources.getColor(ColorRes.colorSportSwim)
                        .let {
                            mBind.pcSport.setIconAndColor(
                                DrawableIds.sport_spinning_small,
                                it
                            )
                        }
                    DrawableIds.sport_spinning_small
                }

                28 -> {
                    getMActivity().resources.getColor(ColorRes.colorSportSwim)
                        .let {
                            mBind.pcSport.setIconAndColor(
                                DrawableIds.sport_pilates_small,
                                it
                            )
                        }
                    DrawableIds.sport_pilates_small
                }

                29 -> {
                    getMActivity().resources.getColor(
                        ColorRes.colorSportHiking
                    ).let {
                        mBind.pcSport.setIconAndColor(
                            DrawableIds.sport_aerobic_exercises_small
                            , it
                        )
                    }
                    DrawableIds.sport_aerobic_exercises_small
                }

                30 -> {
                    getMActivity().resources.getColor(
                        ColorRes.colorSportRunInDoor
                    ).let {
                        mBind.pcSport.setIconAndColor(
                            DrawableIds.sport_boxing_small,
                            it
                        )
                    }
                    DrawableIds.sport_boxing_small
                }

                31 -> {
                    getMActivity().resources.getColor(ColorRes.colorSportSwim)
                        .let {
                            mBind.pcSport.setIconAndColor(
                                DrawableIds.sport_skating_small,
                                it
                            )
                        }
                    DrawableIds.sport_skating_small
                }

                23 -> {
                    getMActivity().resources.getColor(ColorRes.colorSportRun)
                        .let {
                            mBind.pcSport.setIconAndColor(
                                DrawableIds.sport_criket_small,
                                it
                            )
                        }
                    DrawableIds.sport_criket_small
                }

                24 -> {
                    getMActivity().resources.getColor(
                        ColorRes.colorSportHiking
                    ).let {
                        mBind.pcSport.setIconAndColor(
                            DrawableIds.sport_aerobic_exercises_small,
                            it
                        )
                    }
                    DrawableIds.sport_aerobic_exercises_small
                }

                25 -> {
                    getMActivity().resources.getColor(
                        ColorRes.colorSportHiking
                    ).let {
                        mBind.pcSport.setIconAndColor(
                            DrawableIds.sport_lazycar_smal,
                            it
                        )
                    }
                    DrawableIds.sport_lazycar_smal
                }

                26 -> {
                    getMActivity().resources.getColor(ColorRes.colorSportRun)
                        .let {
                            mBind.pcSport.setIconAndColor(
                                DrawableIds.sport_rugby_small,
                                it
                            )
                        }
                    DrawableIds.sport_rugby_small
                }

                else -> {
                    AppLogger.log("未知运动  " + sportModel.sportType)
                    0
                }
            }
            // A resource id of 0 leaves ivSportIcon with no image until the Glide load below, if
            // there is one, finishes.
            mBind.ivSportIcon.setImageResource(icon)

            // getSportPushType turns the sport type into the key looked up in
            // SportResourceLoader.imageData.fruity, which gives the image address for that key.
            // With no image data loaded the local icon stays; with a missing key the address is
            // null and Glide shows the error drawable, here the same local icon. The disk cache is
            // off, so each call fetches the image again unless it is still held in memory.
            val sportIndex = CommonUtils.getSportPushType(sportModel.sportType)
            SportResourceLoader.imageData?.let { imageData ->
                val imageUrl = imageData.fruity[sportIndex.toString()]
                val context = AppContextHolder.getAppContext()
                Glide.with(context).load(imageUrl).skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(icon).error(icon)
                    .into(mBind.ivSportIcon)
            }
        }
    }

    /**
     * pressureModel must be non-null; a pressure of 0 resets the circle to empty. The centre shows
     * value, while the label and colour bands use pressureModel.pressure: below 30 relax, below 60
     * normal, below 80 medium, otherwise high.
     */
    override fun showPressure(pressureModel: PressureModel?, value: Int) {
        findCircleIndex(7)?.let { index ->
            val circle = getCircle(index)
            if (pressureModel!!.pressure == 0) {
                bindCircleItem(circle, TodayData(7, null))
            } else {
                AppLogger.log("圆形视图 showpressure$value")
                circle.setCenterStr("$value")
                var startColor = ShareUtils.getColor(ColorRes.blue_heart_color)

                if (pressureModel.pressure < 30) {
                    startColor = ShareUtils.getColor(
                        ColorRes.scale_relax
                    )
                    circle.setCenterAndBottom(
                        ShareUtils.getString(
                            StringRes.stress_relax
                        )
                    )
                } else if (pressureModel.pressure < 60) {
                    startColor = ShareUtils.getColor(
                        ColorRes.scale_nomal
                    )
                    circle.setCenterAndBottom(
                        ShareUtils.getString(
                            StringRes.stress_normal
                        )
                    )
                } else if (pressureModel.pressure < 80) {
                    startColor = ShareUtils.getColor(
                        ColorRes.scale_medium
                    )
                    circle.setCenterAndBottom(
                        ShareUtils.getString(
                            StringRes.stress_medium
                        )
                    )
                } else {
                    startColor = ShareUtils.getColor(
                        ColorRes.scale_high
                    )
                    circle.setCenterAndBottom(
                        ShareUtils.getString(
                            StringRes.stress_high
                        )
                    )
                }
                circle.setStartColor(startColor)
            }
        }
    }

    /**
     * A null model leaves the heart-rate circle (type 1) unchanged; otherwise the reading goes to
     * ProgressCircleRunnable on the UI thread.
     */
    override fun showHeartRate(
        heartRateModel: HeartRateModel?,
        status: Int,
        code: Int
    ) {
        findCircleIndex(1)?.let { index ->
            val circle = getCircle(index)
            heartRateModel?.let {
                val progress = it.heartRate
                getActivity()?.runOnUiThread(ProgressCircleRunnable(circle, progress, 0))
            }
        }

    }

    /**
     * A reading of exactly 0 resets the temperature circle (type 3) to empty; a null model changes
     * nothing, because temp is then null and the let below is skipped.
     */
    override fun showTemp(
        tempModel: TempModel?,
        cmTemp: Float,
        inchTemp: Float
    ) {
        findCircleIndex(3)?.let { index ->
            val circle = getCircle(index)
            val temp = tempModel?.temperature
            if (temp != null && temp == 0f) {
                bindCircleItem(circle, TodayData(3, null))
            } else {
                tempModel?.let {
                    AppLogger.log("showTemp $tempModel")
                    var currentTemp = it.temperature
                    // Preference value 1 means Fahrenheit: 36.5 ℃ becomes 36.5 × 1.8 + 32 = 97.7.
                    // The colour bands below still test the Celsius value kept in the model.
                    if (SharedPrefsUtils.getInt("CURR_UNIT_TEMP", 0) == 1) {
                        currentTemp = currentTemp * 1.8f + 32
                        circle.setCenterAndBottomStr(
                            DecimalFormats.round(currentTemp, "0.0")
                                .toString(),
                            AppContextHolder.getAppContext()
                                .resources.getString(StringRes.temp_fahrenheit_unit)
                        )
                    } else {
                        circle.setCenterAndBottomStr(
                            DecimalFormats.round(currentTemp, "0.0")
                                .toString(),
                            AppContextHolder.getAppContext()
                                .resources.getString(StringRes.temp_unit)
                        )
                    }
                    circle.setCenterFloat(currentTemp)
                    // Below 35 ℃ blue, above 35 and below 37.1 green, everything else red; 36.5 is
                    // green and 38 is red.
                    if (it.temperature < 35f) {
                        circle.setDefaultColor(
                            ContextCompat.getColor(
                                AppContextHolder.getAppContext(),
                                ColorRes.colorLblue
                            )
                        )
                    } else if (it.temperature > 35f && it.temperature < 37.1) {
                        circle.setDefaultColor(
                            ContextCompat.getColor(
                                AppContextHolder.getAppContext(),
                                ColorRes.distance_deep_green
                            )
                        )
                    } else {
                        circle.setDefaultColor(
                            ContextCompat.getColor(
                                AppContextHolder.getAppContext(),
                                ColorRes.colorBred
                            )
                        )

                    }
                }

            }
        }
    }

    /**
     * A null model changes nothing. The ring fraction is the reading divided by 8, so a reading of
     * 8 fills the ring.
     */
    override fun showBloodGlucose(bloodGlucoseModel: BloodGlucoseModel?) {
        findCircleIndex(10)?.let { index ->
            val circle = getCircle(index)
            bloodGlucoseModel?.let {
                circle.setCenterStr("${it.bloodGlucose}")
                val progress = it.bloodGlucose / 8
                circle.setPercent(progress.toFloat())
            }
        }
    }

    /**
     * bpModel must be non-null; a systolic value of 0 resets the circle to empty. Otherwise the
     * centre reads "sbp/dbp" and the ring runs from a start colour picked by the diastolic value
     * to an end colour picked by the systolic value.
     */
    override fun showBloodPressure(
        bpModel: BPModel?,
        status: Int,
        code: Int
    ) {
        findCircleIndex(5)?.let { index ->
            val circle = getCircle(index)
            if (bpModel!!.sbp == 0) {
                bindCircleItem(circle, TodayData(5, null))
            } else {
                AppLogger.log("圆形视图 showBP")
                circle.setCenterStr(
                    "${bpModel.sbp}/${bpModel.dbp}"
                )
                var bpS = ColorRes.colorViolet
                var bpH = ColorRes.colorBred
                // Both values use the same bands: below 10 grey, 10 to 29 violet, 30 to 39 blue,
                // 40 to 69 green, 70 to 89 yellow, above 90 red. For 120/80 the start colour is
                // yellow (80) and the end colour red (120).
                bpS = if (bpModel.dbp < 10) {
                    ColorRes.colorLgray
                } else if (10 <= bpModel.dbp && bpModel.dbp < 30) {
                    ColorRes.colorViolet
                } else if (30 <= bpModel.dbp && bpModel.dbp < 40) {
                    ColorRes.colorQblue
                } else if (40 <= bpModel.dbp && bpModel.dbp < 70) {
                    ColorRes.colorQgreen
                } else if (70 <= bpModel.dbp && bpModel.dbp < 90) {
                    ColorRes.colorLyellow
                } else if (bpModel.dbp > 90) {
                    ColorRes.colorBred
                } else {
                    ColorRes.colorViolet
                }

                bpH = if (bpModel.sbp < 10) {
                    ColorRes.colorLgray
                } else if (10 <= bpModel.sbp && bpModel.sbp < 30) {
                    ColorRes.colorViolet
                } else if (30 <= bpModel.sbp && bpModel.sbp < 40) {
                    ColorRes.colorQblue
                } else if (40 <= bpModel.sbp && bpModel.sbp < 70) {
                    ColorRes.colorQgreen
                } else if (70 <= bpModel.sbp && bpModel.sbp < 90) {
                    ColorRes.colorLyellow
                } else if (bpModel.sbp > 90) {
                    ColorRes.colorBred
                } else {
                    ColorRes.colorBred
                }
                circle.setStartColor(
                    ContextCompat.getColor(
                        AppContextHolder.getAppContext(),
                        bpS
                    )
                )
                circle.setEndColor(
                    ContextCompat.getColor(
                        AppContextHolder.getAppContext(),
                        bpH
                    )
                )

            }
        }
    }

    /**
     * boModel must be non-null. Up to 34 % gives red, 35 to 70 % yellow, 71 % and above green; 98
     * % is green.
     */
    override fun showBO(
        boModel: BOModel?,
        status: Int,
        code: Int
    ) {
        AppLogger.log("圆形视图 showBO")
        findCircleIndex(4)?.let { index ->
            val circle = getCircle(index)
            circle.setCenterStr("${boModel!!.bloodOxygen}%")
            if (boModel.bloodOxygen <= 34) {
                circle.setDefaultColor(
                    ContextCompat.getColor(
                        AppContextHolder.getAppContext(),
                        ColorRes.colorBred
                    )
                )
            } else if (35 <= boModel.bloodOxygen && boModel.bloodOxygen < 71) {
                circle.setDefaultColor(
                    ContextCompat.getColor(
                        AppContextHolder.getAppContext(),
                        ColorRes.colorLyellow
                    )
                )
            } else {
                circle.setDefaultColor(
                    ContextCompat.getColor(
                        AppContextHolder.getAppContext(),
                        ColorRes.distance_deep_green
                    )
                )
            }
        }
    }

    override fun showBodyComposition(bodyComposition: BodyCompositionModel?) {
        findCircleIndex(11)?.let { index ->
            val circle = getCircle(index)
            // The unit label follows "CURR_UNIT_WEIGHT": 1 gives lbs per square metre, 2 st per
            // square metre, any other value kg per square metre; it is set even when the model is
            // null.
            when (SharedPrefsUtils.getInt("CURR_UNIT_WEIGHT", 0)) {
                1 -> circle.setCenterAndBottom(
                    "lbs/\u33A1"
                )

                2 -> circle.setCenterAndBottom(
                    "st/\u33A1"
                )

                else -> circle.setCenterAndBottom(
                    "kg/\u33A1"
                )

            }

            if (null != bodyComposition) {
                circle.setCenterStr(
                    ShareUtils.formatDecimal(bodyComposition.bmi)
                )
                // The ring fraction is 40 divided by the BMI, so BMI 20 gives 2.0 and BMI 40 gives
                // 1.0; a BMI of 0 or below leaves the fraction set earlier.
                if (bodyComposition.bmi > 0f) {
                    circle.setPercent(40 / bodyComposition.bmi)
                }

            } else {
                // Without a model the circle shows "0.0" with an empty ring.
                circle.setCenterStr("0.0")
                circle.setPercent(0f)
            }
        }
    }

    override fun showEcg(ecg: ECGModel?) {
        AppLogger.log(
            "输出ecgBeanecgBean"
        )
        findCircleIndex(9)?.let { index ->
            getCircle(index)
        }
    }

    /**
     * Rebuilds the grid from the presenter's list, which must hold only TodayData: the unchecked
     * cast checks no element, so a wrong element fails only when it is read. Each item is bound to
     * the circle at its position in its empty look, and circles past the last item are hidden. For
     * ten items with showCalories on, pc1 shows calories, pc2 to pc11 the ten items, and pc12 to
     * pc18 are hidden.
     */
    override fun showSleepRecords(list: ArrayList<*>) {
        AppLogger.log("更新CircleFragment")
        circleItems.clear()
        if (showCalories) {
            circleItems.add(TodayData(72, null))
        }
        @Suppress("UNCHECKED_CAST")
        circleItems.addAll(list as ArrayList<TodayData>)
        val len = circleItems.size
        for (i in 0 until len) {
            bindCircleItem(getCircle(i), circleItems[i])
        }
        // 18 is the number of circles; with more than 18 items, every item from index 17 on is
        // bound to pc18 because getCircle maps all higher indexes to it.
        for (i in circleItems.size until 18) {
            getCircle(i).visibility = View.GONE
        }
    }

    /**
     * Fills the women's-health circle (type 6): by default its title is the women's-health text
     * with the cycle icon, and the first list entry picks a phase that may replace them.
     */
    override fun showSportRecords(list: ArrayList<*>) {
        findCircleIndex(6)?.let { index ->
            val circle = getCircle(index)
            val sympton =
                ShareUtils.getString(StringRes.home_physiological_navtitle)
            val fertile =
                ShareUtils.getString(StringRes.zennoVia_setting_fertilePeriodTitle)
            val ovulation =
                ShareUtils.getString(StringRes.home_physiological_ovulation)
            val womenHealth =
                ShareUtils.getString(StringRes.settings_zennoVia)
            ShareUtils.getString(StringRes.settings_zennoVia)
            ShareUtils.getString(StringRes.settings_zennoVia)
            circle.setCenterStr(womenHealth)
            circle.setIconAndColor(
                DrawableIds.female_cycle,
                ShareUtils.getColor(ColorRes.calories_light_red)
            )
            circle.setCenterAndBottomStr(
                womenHealth, ""
            )
            // list[0] is compared with Int literals, so it must be a boxed Int to match; 1 shows
            // the symptom title with the menstrual icon, 2 the fertile title, 3 the ovulation
            // title, and 0, 4, 5, 6 or any other value keep the default set above.
            if (list.isNotEmpty()) {
                val type = list[0]
                when (type) {
                    0 -> {}
                    1 -> {
                        circle.setCenterAndBottomStr(
                            sympton,
                            ""
                        )
                        circle.setIconAndColor(
                            DrawableIds.women_menstrual_day,
                            ShareUtils.getColor(ColorRes.calories_light_red)
                        )
                        ShareUtils.getString(StringRes.zennoVia_menstruation)
                    }

                    2 -> {
                        circle.setCenterStr(fertile)
                        circle.setIconAndColor(
                            DrawableIds.homepage_fertile,
                            ShareUtils.getColor(ColorRes.calories_light_red)
                        )
                        circle.setCenterAndBottomStr(
                            fertile, ""
                        )
                    }

                    3 -> {
                        circle.setCenterStr(ovulation)
                        circle.setIconAndColor(
                            DrawableIds.women_ovulation,
                            ShareUtils.getColor(ColorRes.calories_light_red)
                        )
                        circle.setCenterAndBottomStr(
                            ovulation, ""
                        )
                    }

                    4 -> {
                        circle.setCenterAndBottomStr(
                            womenHealth, ""
                        )
                        circle.setIconAndColor(
                            DrawableIds.female_cycle,
                            ShareUtils.getColor(ColorRes.calories_light_red)
                        )
                    }

                    5 -> {
                        circle.setCenterAndBottomStr(
                            womenHealth, ""
                        )
                        circle.setIconAndColor(
                            DrawableIds.female_cycle,
                            ShareUtils.getColor(ColorRes.calories_light_red)
                        )
                    }

                    6 -> {
                        circle.setCenterAndBottomStr(
                            womenHealth, ""
                        )
                        circle.setIconAndColor(
                            DrawableIds.female_cycle,
                            ShareUtils.getColor(ColorRes.calories_light_red)
                        )
                    }
                }

            }
        }
    }

    /**
     * A null model changes nothing; below 12 the breathing-rate circle (type 18) reads slow,
     * otherwise normal.
     */
    override fun showEmoBreathHistory(list: EmoBreathModel?) {
        list?.let {
            findCircleIndex(18)?.let { index ->
                val circle = getCircle(index)
                val intTemp = it.breathRate
                if (intTemp < 12) {
                    circle.setCenterAndBottom(
                        AppContextHolder.getAppContext().resources
                            .getString(StringRes.single_measurement_level_slow)
                    )
                } else {
                    circle.setCenterAndBottom(
                        AppContextHolder.getAppContext().resources
                            .getString(StringRes.single_measurement_level_normal)
                    )
                }
                circle.setCenterInt(intTemp)
            }
        }
    }

    override fun showQuote(list: JaldeLorTextModel?) {}

    /**
     * Delivered on the main thread; the fragment is registered in onStart and unregistered in
     * onDetach, so events still arrive while it is stopped. Each branch keys on the message's type
     * string.
     */
    @app.callbacks.Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(eventMessage: EventMessage) {
        val type = eventMessage.type
        val data = eventMessage.data
        when (type) {
            "BLUETOOTH_MESSAGE" -> {
                // Only String payloads are handled; any other data is ignored.
                if (data is String) {
                    when (data) {
                        "CONNECTION_SUCCESS" -> {
                            AppLogger.log(
                                "连接成功  ${HealthDataManager.get()
                                    .getDeviceInfo()} "
                            )
                            updateConnectState(true)
                            // A successful connection goes through updateConnectState, then
                            // refreshLayout.autoRefresh() is called.
                            mBind.refreshLayout?.autoRefresh()
                        }

                        "CONNECTIONNTING" -> {
                            // While connecting, only the link icon and device-name text change;
                            // battery visibility is left as it was.
                            mBind.ivConnectState?.setImageResource(
                                DrawableIds.today_disconnect
                            )
                            mBind.tvDeviceName?.text =
                                AppContextHolder.getAppContext()
                                    .resources.getString(
                                        StringRes.device_state_connecting
                                    )
                        }

                        "CONNECTION_FAILED_RECONNECT" -> {
                            // A failure that will retry and a final failure both show the
                            // disconnected state.
                            updateConnectState(false)
                        }

                        "CONNECTION_FAILED" -> {
                            updateConnectState(false)
                        }

                        else -> {}
                    }
                }

            }

            "UPDATE_TYPE_BATTERY" -> updateBatteryAndTheme()

            "UPDATE_TYPE_STEP" -> {
                // data must be a Date, otherwise the cast throws. Steps reload only when that date
                // is the day on screen; the other metric branches below compare the current time
                // instead, so they reload only while today is selected.
                if (isSelectedDay(data as Date)) {
                    AppLogger.log("接收  数据存储")
                    presenter.updateStep(selectedDate)
                } else {
                    AppLogger.log("不是 数据存储")
                }
            }

            "UPDATE_TYPE_HR" -> {
                // Live heart-rate data belongs to today, so it is reloaded only when selectedDate
                // is today.
                if (isSelectedDay(Date())) {
                    AppLogger.log("刷新心率")
                    presenter.updateHeartRate(selectedDate)
                } else {
                    AppLogger.log("不是实时数据存储")
                }
            }

            "UPDATE_TYPE_TEMP" -> {
                if (isSelectedDay(Date())) {
                    AppLogger.log("刷新體溫")
                    presenter.updateTemp(selectedDate)
                } else {
                    AppLogger.log("不是实时数据存储")
                }
            }

            "UPDATE_TYPE_BP" -> {
                if (isSelectedDay(Date())) {
                    AppLogger.log("刷新血压")
                    presenter.updateBloodPressure(selectedDate)
                } else {
                    AppLogger.log("不是实时数据存储")
                }
            }

            "UPDATE_TYPE_BO" -> {
                if (isSelectedDay(Date())) {
                    AppLogger.log("刷新血氧")
                    presenter.updateBloodOxygen(selectedDate)
                } else {
                    AppLogger.log("不是实时数据存储")
                }
            }

            "authorize_complete", "bluetooth_enabled_change" -> {
                // After authorisation finishes or Bluetooth is switched, the alert icon is worked
                // out again.
                requestPermissions()
            }

            "event_change_unit" -> {
                AppLogger.log(
                    "输出EVENT_CHANGE_UNIT" + SharedPrefsUtils.getInt(
                        "CURR_UNIT",
                        0
                    )
                )
                // Index 0 is the metric label and 1 the imperial one; "CURR_UNIT" equal to 1 picks
                // imperial for both the distance circle and the sport card.
                val unit = arrayOf(
                    AppContextHolder.getAppContext().resources.getString(StringRes.kmdistanceunit),
                    AppContextHolder.getAppContext().resources.getString(StringRes.imdistanceunit)
                )
                if (SharedPrefsUtils.getInt(
                        "CURR_UNIT",
                        0
                    ) == 1
                ) {
                    mBind.pcDistance.setCenterAndBottom(
                        unit[1]
                    )
                    mBind.pcSport.setCenterAndBottom(
                        unit[1]
                    )
                } else {
                    mBind.pcDistance.setCenterAndBottom(
                        unit[0]
                    )
                    mBind.pcSport.setCenterAndBottom(
                        unit[0]
                    )
                }
            }

            "event_change_unit_temperature" -> {
                // With no temperature circle on the grid, return leaves onGetEvent at once.
                val i =
                    findCircleIndex(
                        3
                    )
                        ?: return
                val circle = getCircle(i)
                val unit = arrayOf(
                    AppContextHolder.getAppContext().resources.getString(StringRes.temp_unit),
                    AppContextHolder.getAppContext().resources.getString(StringRes.temp_fahrenheit_unit)
                )
                // "CURR_UNIT_TEMP" equal to 1 picks the Fahrenheit label, the same test showTemp
                // uses for the value.
                if (SharedPrefsUtils.getInt(
                        "CURR_UNIT_TEMP",
                        0
                    ) == 1
                ) {
                    circle.setCenterAndBottom(
                        unit[1]
                    )
                } else {
                    circle.setCenterAndBottom(
                        unit[0]
                    )
                }
            }

            "event_change_unit_format" -> {
                // Redraws the date header in the new format without reloading data.
                mBind.dateSelectView.setDayTime2(selectedDate)
            }

            "event_change_menstrual_cycle" -> {
                AppLogger.log(
                    "不是实时数据存储=6 ${
                        SharedPrefsUtils.getBoolean(
                            "first_womens_health_button_open",
                            false
                        )
                    } ${
                        SharedPrefsUtils.getString(
                            "first_selected_mode",
                            "0"
                        ) == "0"
                    }"
                )
            }

            "event_change_pregnancy" -> {
                AppLogger.log(
                    "不是实时数据存储=7 " + menstruationModel.pregnancyStatus
                )
            }

            "UPDATE_TYPE_PRESSURE" -> {
                if (isSelectedDay(Date())) {
                    AppLogger.log(
                        "刷新压力"
                    )
                    presenter.updatePressure(selectedDate)
                } else {
                    AppLogger.log("不是实时数据存储")
                }
            }

            "update_type_weight" -> {
                if (isSelectedDay(Date())) {
                    AppLogger.log("刷新重量")
                    presenter.updateWeight(selectedDate)
                } else {
                    AppLogger.log("不是实时数据存储")
                }
            }

            "TIME_REFRESH_MESSAGE" -> {
                // Jumps to the current day: selectedDate is replaced and all cards reload.
                setDate(Date())
            }

            "update_type_bloodglucose" -> {
                if (isSelectedDay(Date())) {
                    AppLogger.log(
                        "刷新血糖"
                    )
                    presenter.updateBloodGlucose(selectedDate)
                } else {
                    AppLogger.log("不是实时数据存储")
                }
            }

            "update_type_body_composition" -> {
                if (isSelectedDay(Date())) {
                    AppLogger.log(
                        "刷新身体数据"
                    )
                    presenter.updateBodyComposition(selectedDate)
                } else {
                    AppLogger.log("不是实时数据存储")
                }
            }

            "update_type_hrv" -> {
                if (isSelectedDay(Date())) {
                    AppLogger.log(
                        "刷新心率变异率HRV"
                    )
                    presenter.updateHrv(selectedDate)
                } else {
                    AppLogger.log("不是实时数据存储")
                }
            }

            "update_type_fatigue" -> {
                if (isSelectedDay(Date())) {
                    AppLogger.log("刷新疲劳值")
                    presenter.updateFatigue(selectedDate)
                } else {
                    AppLogger.log("不是实时数据存储")
                }
            }
        }
    }


    /**
     * Opens a themed popup under view listing five manual-measurement entries in a four-column
     * grid; taps on the entries go to TodayCircleRefreshListener.
     */
    fun showPopupWindow( view: View ) {
        val contentView = LayoutInflater.from( context ).inflate( LayoutIds.pop_manuai_model , null )
        // Background colours apply only when a navigation background colour is set; a two-entry
        // colour list gives a left-to-right gradient, anything else a solid first colour.
        if (getNavBackColor1() != ""){
            if ((getBackGroundColorLists() != null) && (getBackGroundColorLists()?.size == 2)){
                val startColor = getBackGroundColorLists()?.get(0)
                val endColor = getBackGroundColorLists()?.get(1)
                // Each non-empty colour string must be in a form Color.parseColor accepts, such as
                // "#RRGGBB", or parseColor throws; null or empty entries fall back to white.
                val colors = intArrayOf(if (startColor != "" && !TextUtils.isEmpty(startColor)) Color.parseColor(startColor!!) else ContextCompat.getColor(contentView.context, R.color.white)  , if (endColor != ""  && !TextUtils.isEmpty(endColor)) Color.parseColor(endColor!!) else ContextCompat.getColor(contentView.context, R.color.white) )
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                contentView.background = gradientDrawable
            }else{
                // Reached when the list is null or not two entries long; a null list gives a null
                // colour and so white.
                val backColor = getBackGroundColorLists()?.get(0)
                contentView.setBackgroundColor(if (backColor != "" && !TextUtils.isEmpty(backColor)) Color.parseColor(backColor!!) else ContextCompat.getColor(contentView.context, R.color.white) )
            }
        }
        val rvManuaiModel = contentView.findViewById<RecyclerView>(ViewIds.rv_manuai_model)
        val tvMore = contentView.findViewById<ThemeTextView>(ViewIds.tv_more)

        // The More text takes the navigation image colour except in the "white" theme.
        if (getnavImageColor1() != "") {
            if (getThemeColor()?.themeName != "white") {
                val navImageColor = getnavImageColor1()
                tvMore?.setTextColor( if (navImageColor != "" && !TextUtils.isEmpty(navImageColor)) Color.parseColor(navImageColor!!) else ContextCompat.getColor(contentView.context, R.color.white) )
            }
        }
        // The third value is the item type and matches the grid types: 1 heart rate, 4 blood
        // oxygen, 5 blood pressure, 3 temperature, 10 blood glucose. LinkedHashSet keeps this
        // order and drops equal duplicates.
        val dataList = LinkedHashSet<BelriDexModelItem>().apply {
            add(
                BelriDexModelItem(
                    DrawableIds.manual_heartrate,
                    getString( StringRes.manage_hr),
                    1
                )
            )
            add(
                BelriDexModelItem(
                    DrawableIds.manual_spo2,
                    getString( StringRes.str_main_sp02),
                    4
                )
            )
            add(
                BelriDexModelItem(
                    DrawableIds.manual_bloodpressure,
                    getString( StringRes.str_main_bp),
                    5
                )
            )
            add(
                BelriDexModelItem(
                    DrawableIds.manual_bodytemp, getString(
                        StringRes.body_temperature
                    ),
                    3
                )
            )
            add(
                BelriDexModelItem(
                    DrawableIds.manual_bloodglucose,
                    getString(  StringRes.blood_glucose),
                    10
                )
            )
        }.toList()
        val adapter = BelriDexAdapter(LayoutIds.item_manuai_model, dataList.toMutableList())
        // rv_manuai_model must exist in pop_manuai_model. With four columns the five entries fill
        // one row of four and a second row of one.
        rvManuaiModel!!.layoutManager = GridLayoutManager( getActivity(), 4 )
        rvManuaiModel.adapter = adapter
        // 设置点击事件
        adapter.setOnItemClickListener(
            TodayCircleRefreshListener(this)
        )
        // The single popup is reused, so each call swaps in a freshly inflated content view.
        popupWindow.contentView = contentView
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        // With clipping off the popup may extend past the screen edges instead of being pushed
        // back inside them.
        popupWindow.isClippingEnabled = false
        // A popup already on screen is not shown a second time, though its content was still
        // replaced above.
        if (!popupWindow.isShowing) {
            popupWindow.showAsDropDown(view)
        }
        popupWindow.setOnDismissListener(DismissListener(1))
    }

    /**
     * Shows the device battery as text and icon, then applies the theme's navigation, background
     * and text colours to the toolbar, header, date selector and icons.
     */
    fun updateBatteryAndTheme() {
        val number: Int = HealthDataManager.get().getDeviceInfo().battery
        mBind.tvBattery.let {
            it?.text = "$number %"
        }
        // Each tier covers the range just below its number: below 5 empty, below 20, 40, 60 and 80
        // the matching icon, 80 and above full; 45 % shows the 60 icon.
        val drawable = when {
            number < 5 -> ContextCompat.getDrawable(AppContextHolder.getAppContext(), DrawableIds.battery_0)
            number < 20 -> ContextCompat.getDrawable(AppContextHolder.getAppContext(), DrawableIds.battery_20)
            number < 40 -> ContextCompat.getDrawable(AppContextHolder.getAppContext(), DrawableIds.battery_40)
            number < 60 -> ContextCompat.getDrawable(AppContextHolder.getAppContext(), DrawableIds.battery_60)
            number < 80 -> ContextCompat.getDrawable(AppContextHolder.getAppContext(), DrawableIds.battery_80)
            else ->
                ContextCompat.getDrawable(AppContextHolder.getAppContext(), DrawableIds.battery_100)
        }!!
        // The same Drawable instance is tinted up to three times; it is already set on tvBattery
        // before the last tint, and tinting it changes what tvBattery draws, so the last matching
        // setTint wins.
        drawable.setTint(
            ContextCompat.getColor(
                AppContextHolder.getAppContext(),
                ColorRes.toolbarIconColor
            )
        )

        var packageName = DateUtils.getOplayer
        val brand =
            PackageUtils.getAppId( OSportApplication.contextHolder , packageName)
        // For the app id tested here, a non-"white" theme tints the battery icon with the global
        // text colour.
        if ((getThemeColor()?.themeName != "white") && (brand == "com.dradanor.gojiactive")){
            drawable.setTint(CommonUtils.toColor(getglobalTextColor1()))
        }
        getMBind().tvBattery?.setCompoundDrawablesWithIntrinsicBounds(
            null, null, drawable, null
        )
        // Outside dark mode, a non-"white" theme with a navigation image colour overrides that
        // tint.
        if ((getnavImageColor1() != "") && (!isDarkTheme)) {
            if (getThemeColor()?.themeName != "white") {
                drawable.setTint(CommonUtils.toColor(getnavImageColor1()))
            }
        }
        // With a navigation background colour set, the toolbar and its texts are recoloured in
        // every case except the "white" theme in dark mode; there the second block recolours them
        // unless the app is one of the two excluded ids. So only white theme plus dark mode plus
        // an excluded app keeps the layout's own colours.
        if (getNavBackColor1() != ""){
            if (getThemeColor()?.themeName != "white" || !isDarkTheme){
                getMBind().viewToolbar.let {
                    it?.setBackgroundColor(CommonUtils.toColor(getNavBackColor1()))
                }
                getMBind().tvDeviceName.let {
                    it?.setTextColor(CommonUtils.toColor(getnavTextColor1()))
                }
                getMBind().tvBattery.let {
                    it?.setTextColor(CommonUtils.toColor(getnavTextColor1()))
                }
                getMBind().tvTitle.let {
                    it?.setTextColor(CommonUtils.toColor(getnavTextColor1()))
                }
            }
            val currentApp =
                PackageUtils.getAppId(AppContextHolder.getAppContext(), packageName)
            if ((getThemeColor()?.themeName == "white") && (isDarkTheme) && (currentApp != "com.dradanor.silvercrestwatch") && (currentApp != "com.dradanor.crivitwatch")) {

                getMBind().tvDeviceName.let {
                    it?.setTextColor(
                        CommonUtils.toColor(
                            getnavTextColor1()
                        )
                    )
                }
                getMBind().viewToolbar.let {
                    it?.setBackgroundColor(CommonUtils.toColor(getNavBackColor1()))
                }
                getMBind().tvBattery.let {
                    it?.setTextColor(CommonUtils.toColor(getnavTextColor1()))
                }
                getMBind().tvTitle.let {
                    it?.setTextColor(CommonUtils.toColor(getnavTextColor1()))
                }
            }
            // Content background and date texts are recoloured whenever a navigation background
            // colour is set, whatever the theme name.
            getMBind().viewContent.setBackgroundColor(CommonUtils.toColor(getLightWhiteBackColor1()))
            getMBind().dateSelectView.mBind.tvDate.setTextColor(CommonUtils.toColor(getglobalTextColor1()))
            getMBind().dateSelectView.mBind.tvWeek.setTextColor(CommonUtils.toColor(getglobalTextColor1()))
            getMBind().dateSelectView.mBind.tvToday.setTextColor(CommonUtils.toColor(getglobalTextColor1()))
            getMBind().refreshLayout.let {
                it?.setBackgroundColor(CommonUtils.toColor(getBackGroundColorLists()?.get(0)))
            }
            getMBind().refreshHeader.let {
                it?.setBackgroundColor(CommonUtils.toColor(getBackGroundColorLists()?.get(0)))
            }
            // Two colours give the header a left-to-right gradient; otherwise the refresh layout,
            // header background and refresh header all take the first colour.
            if ((getBackGroundColorLists() != null) && (getBackGroundColorLists()?.size == 2)){
                val colors = intArrayOf(CommonUtils.toColor(getBackGroundColorLists()?.get(0)) , CommonUtils.toColor(getBackGroundColorLists()?.get(1)))
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                getMBind().viewHeaderBg.let {
                    it?.background = gradientDrawable
                }
            }else{
                getMBind().refreshLayout.let {
                    it?.setBackgroundColor(CommonUtils.toColor(getBackGroundColorLists()?.get(0)))
                }
                getMBind().viewHeaderBg.let {
                    it?.setBackgroundColor(CommonUtils.toColor(getBackGroundColorLists()?.get(0)))
                }
                getMBind().refreshHeader.let {
                    it?.setBackgroundColor(CommonUtils.toColor(getBackGroundColorLists()?.get(0)))
                }
            }


        }
        // Device, toolbar and calendar icons take the navigation image colour unless the theme is
        // one of the two names tested.
        if ((getnavImageColor1() != "") && (getThemeColor()?.themeName != "white") && (getThemeColor()?.themeName != "Avonsmart")) {
            getMBind().ivDeviceIcon.setColorFilter(CommonUtils.toColor(getnavImageColor1()))
            getMBind().ivToolbarIcon.setColorFilter(CommonUtils.toColor(getnavImageColor1()))
            getMBind().dateSelectView.mBind.ivCalendar.setColorFilter(CommonUtils.toColor(getnavImageColor1()))
        }
    }

    /**
     * Two dates match when DateFormatUtils.getDayIndex gives the same value, so the time of day
     * does not count: any moment of the selected day matches.
     */
    fun isSelectedDay(date: Date): Boolean {
        return DateFormatUtils.getDayIndex(date) == DateFormatUtils.getDayIndex(
            selectedDate
        )
    }

    /**
     * selectedDate is set first so the presenter load and the auto refresh both use the new day.
     * The header shows the day of month, the load is skipped before initInjector has run, and
     * autoRefresh starts the pull-to-refresh animation and its listener.
     */
    fun setDate(day: Date) {
        selectedDate = day
        mBind.dateSelectView.setIconText(
            DateUtils.getDayOfMonth(day).toString()
        )
        mBind.dateSelectView?.setDayTime2(selectedDate)
        AppLogger.log("时间改变 切换数据源")
        if (::presenter.isInitialized) {
            presenter.loadHomeCards(selectedDate)
        }
        mBind.refreshLayout.autoRefresh()
    }

    /**
     * b is the live link state. For a bound device the name and battery show and the link icon
     * follows b; for an unbound device the name is blanked, the battery hidden and the
     * disconnected icon shown whatever b is.
     */
    fun updateConnectState(b: Boolean) {
        AppLogger.log("setConnectState  $b")
        val deviceInfo = HealthDataManager.get().getDeviceInfo()
        if (deviceInfo.isBind) {
            mBind.tvDeviceName?.text = deviceInfo.deviceName
            mBind.tvBattery?.visibility = View.VISIBLE
            if (b) {
                // When connected, the device icon stays hidden for the two app ids listed; when
                // disconnected its visibility is left unchanged.
                val appId = PackageUtils.getAppId(OSportApplication.contextHolder, DateUtils.getOplayer)
                if (appId == "com.dradanor.silvercrestwatch"
                    || appId == "com.dradanor.gojiactive") {
                    mBind.ivDeviceIcon?.visibility = View.GONE
                } else {
                    mBind.ivDeviceIcon?.visibility = View.VISIBLE
                }
                mBind.ivConnectState?.setImageResource(
                    DrawableIds.today_connect
                )
            } else {
                mBind.ivConnectState?.setImageResource(
                    DrawableIds.today_disconnect
                )
            }
        } else {
            mBind.tvDeviceName.text = ""
            mBind.ivConnectState?.setImageResource(
                DrawableIds.today_disconnect
            )
            mBind.tvBattery?.visibility = View.GONE
        }
    }

    /**
     * Returns the first position whose item type matches, or null when the grid has no such item,
     * which callers use to skip drawing. With showCalories on and a list starting with type 1,
     * type 1 is at index 1 and appears on pc2.
     */
    fun findCircleIndex(type: Int): Int? {
        circleItems.forEachIndexed { index, todayData ->
            if (type == todayData.type) {
                return index
            }
        }
        return null
    }

    /**
     * Position i maps to pc(i+1); any index outside 0 to 17, negative ones included, returns pc18.
     */
    fun getCircle(index: Int): ProgressCircle {
        return when (index) {
            0 -> mBind.pc1
            1 -> mBind.pc2
            2 -> mBind.pc3
            3 -> mBind.pc4
            4 -> mBind.pc5
            5 -> mBind.pc6
            6 -> mBind.pc7
            7 -> mBind.pc8
            8 -> mBind.pc9
            9 -> mBind.pc10
            10 -> mBind.pc11
            11 -> mBind.pc12
            12 -> mBind.pc13
            13 -> mBind.pc14
            14 -> mBind.pc15
            15 -> mBind.pc16
            16 -> mBind.pc17
            17 -> mBind.pc18
            else -> mBind.pc18
        }
    }

    /**
     * true shows ivAlert fading from full to no opacity every 800 ms without end and makes it
     * clickable; false stops its running animation, restores full opacity and hides it.
     */
    fun setAnimating(animation: Boolean) {
        val btRefresh = mBind.ivAlert
        val operatingAnim: Animation
        if (animation) {
            operatingAnim = AlphaAnimation(1f, 0f)
            operatingAnim.duration = 800
            val lin = LinearInterpolator()
            operatingAnim.interpolator = lin

            operatingAnim.repeatCount = Animation.INFINITE
            btRefresh?.startAnimation(operatingAnim)
        } else {
            val animationSet = AnimationSet(true)
            animationSet.cancel()
            animationSet.reset()
            btRefresh?.animation?.cancel()
            btRefresh?.alpha = 1f
        }

        if (animation) {
            mBind.ivAlert.visibility = View.VISIBLE
            mBind.ivAlert.setOnClickListener(TodayCircleClickListener(this, 0))
        } else {
            mBind.ivAlert.visibility = View.GONE
        }
    }

    /**
     * An index past the end of circleItems is ignored, which covers taps on hidden circles. The
     * item type at the index picks the screen to open.
     */
    fun openItemDetail(index: Int) {
        if (index > (circleItems.size - 1)) {
            return
        }
        val type = circleItems[index].type
        when (type) {
            12 -> {
                // With neither "device_ring" nor "device_screenless_bracelet" set, the last
                // sport's details open if there is one, otherwise only a "sport_date_null" event
                // is posted and no screen opens. Either flag set leads to sport selection instead.
                if (!SharedPrefsUtils.getBoolean("device_ring", false) && !SharedPrefsUtils.getBoolean(
                        "device_screenless_bracelet",
                        false
                    )
                ) {
                    if (lastSport != null) {
                        val intent = Intent(getActivity(), SportDetailsActivity::class.java)
                        // The sport is posted as a sticky "SPORT_DATE" event before
                        // SportDetailsActivity starts; the ECG, PAI and default branches start
                        // their screen first and post afterwards.
                        EventBus.getDefault().postSticky(
                                EventMessage(
                                    "SPORT_DATE",
                                    lastSport!!
                                )
                            )
                        startTo(intent)

                    } else {
                        val message = EventMessage()
                        message.type = "sport_date_null"
                        EventBus.getDefault().postSticky(
                                message
                            )
                    }
                } else {
                    startTo(Intent(getActivity(), SportSelectModelActivity::class.java))
                }
            }

            6 -> {
                startTo(Intent(getActivity(), CalenderPhysiologyActivity::class.java))
            }

            9 -> {
                // The ECG list for the selected day is posted only when it is not empty.
                startTo(Intent(getActivity(), EcgDetailsActivity::class.java))

                val ecgs = HealthRecordQuery.getEcgByDate(selectedDate)
                if (ecgs.isNotEmpty()) {
                    EventBus.getDefault().postSticky(
                            EventMessage(
                                "ECG_DETAIL_DATA",
                                ecgs
                            )
                        )
                }
            }

            14 -> {
                startTo(Intent(getActivity(), JaldeLorActivity::class.java))
            }

            // The PAI screen gets selectedDate through a sticky "TodayDate" event posted after it
            // starts.
            19 -> {
                startTo(PAIVitalityIndexActivity::class.java)
                EventBus.getDefault().postSticky(
                        EventMessage(
                            "TodayDate",
                            selectedDate
                        )
                    )
            }

            else -> {
                // Every other type opens DetailsActivity with the type as "TodayDataType" and the
                // day as a sticky "TodayDate" event.
                val intent = Intent(getActivity(), DetailsActivity::class.java)
                intent.putExtra("TodayDataType", type)
                startTo(intent)
                EventBus.getDefault().postSticky(
                        EventMessage(
                            "TodayDate",
                            selectedDate
                        )
                    )
            }
        }
    }

    /**
     * When connected, battery and theme are refreshed. When disconnected but bound,
     * refreshLayout.autoRefresh() runs.
     */
    override fun onResume() {
        super.onResume()
        updateConnectState(BleDeviceManager.get().isConnected())
        if (BleDeviceManager.get().isConnected()) {
            updateBatteryAndTheme()
        } else {
            // Neither connected nor bound: nothing more happens here.
            if (HealthDataManager.get().getDeviceInfo().isBind) {
                mBind.refreshLayout.autoRefresh()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The banner is stopped on pause and restarted by executeDelayedTask in onStart.
        mBind.bannerView.stop()
    }

    override fun onStart() {
        super.onStart()
        // Registration here pairs with unRegisterEventBus in onDetach.
        registerEventBus(this)
        mBind.bannerView.executeDelayedTask()
    }

    override fun onDetach() {
        super.onDetach()
        // Dismissing the popup keeps its window from staying attached to a departing activity;
        // clearing presenter.view means the presenter no longer holds this fragment.
        popupWindow.dismiss()
        unRegisterEventBus(this)
        if (::presenter.isInitialized) {
            presenter.view = null
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        AppLogger.log("回调到fragment")
        // Request code 1 with result code 2 carries the picked day as "SELECT_DATE" in yyyy-MM-dd
        // form, and data must then be non-null. When parseDate returns null the date is left
        // unchanged.
        if (1 == requestCode && resultCode == 2) {
            val date =
                data!!.getStringExtra("SELECT_DATE")
            DateUtils.parseDate(
                date,
                "yyyy-MM-dd"
            )?.let { dt ->
                setDate(dt)
                selectedDate = dt
            }
            AppLogger.log(
                "接收到选择值 $date"
            )
        }
    }

    /**
     * Asks the user for nothing: it records each permission from todayPermissions as granted or
     * not, then decides whether the alert icon blinks.
     */
    @SuppressLint("ObsoleteSdkInt")
    fun requestPermissions() {
        val list = todayPermissions()
        var permGrant = true
        for (permission in list) {
            if (ContextCompat.checkSelfPermission(
                    getMActivity(),
                    permission
                ) == PackageManager.PERMISSION_DENIED
            ) {
                saveUngrantedPermission(permission)
                permGrant = false
            } else {
                saveGrantPermission(permission)
            }
        }

        val pkName = getMActivity().packageName
        val powerManager = getMActivity().getSystemService(Context.POWER_SERVICE) as PowerManager
        // Both system checks count as passed while no device is connected, so a disconnected phone
        // never raises the alert for them.
        var hasIgnored = powerManager.isIgnoringBatteryOptimizations(pkName)
        val flag = Settings.Secure.getString(getMActivity().contentResolver, "enabled_notification_listeners")
        // The secure setting lists the enabled listener components in one string, and a substring
        // match on the listener name counts as enabled.
        var noticeStatus = flag != null && flag.contains(IntentKeys.notificationListenerName)
        if (!BleDeviceManager.get().isConnected()) {
            hasIgnored = true
            noticeStatus = true
        }
        if (noticeStatus) {
            // The shared flag is only set to true here, never cleared.
            DateUtils.notificationListenerEnabled = true
        }
        val deviceInfo = HealthDataManager.get().getDeviceInfo()
        // With no connection and an empty device name, Bluetooth counts as on; otherwise the
        // adapter state is read, and a phone without an adapter counts as off.
        val bluetoothOpen =
            if (!BleDeviceManager.get().isConnected() && deviceInfo.deviceName == "") {
                true
            } else {
                BluetoothAdapter.getDefaultAdapter()?.isEnabled ?: false
            }
        // The alert blinks when any of the four checks fails. For example, a connected device with
        // every permission and the notification listener but without the battery-optimisation
        // exemption gives status true.
        val status = if (bluetoothOpen && permGrant && hasIgnored && noticeStatus) {
            false
        } else {
            true
        }
        setAnimating(status)
    }

    companion object {

        /**
         * The permissions the today screens check (this circle style's and the default home style's
         * VallaTiaFragment), which each records as granted or not.
         */
        @SuppressLint("ObsoleteSdkInt")
        fun todayPermissions(): MutableList<String> {
            // Starts from the base list and adds service, call and scan permissions for the
            // running SDK. On SDK 31 and later, while connected, BLUETOOTH_SCAN ends up in the
            // list twice, which only means it is checked and recorded twice.
            val list = PermissionConstants.basePermissions.toMutableList()
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= Build.VERSION_CODES.P) {
                list.add(
                    Manifest.permission.FOREGROUND_SERVICE
                )
            }
            list.add(Manifest.permission.ANSWER_PHONE_CALLS)

            if (sdk >= Build.VERSION_CODES.S) {
                list.add(Manifest.permission.BLUETOOTH_SCAN)
            }

            if (Build.BRAND == "samsung" &&
                list.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                list.size == 1
            ) {
                list.remove(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }

            // Without a connection the first part is dropped, so only scan, location and Bluetooth
            // permissions remain.
            if (!BleDeviceManager.get().isConnected()) {
                list.clear()
            }
            if (sdk >= Build.VERSION_CODES.S) {
                list.add(Manifest.permission.BLUETOOTH_SCAN)
            }

            list.add(Manifest.permission.ACCESS_FINE_LOCATION)
            // Up to SDK 30 the legacy BLUETOOTH permission is checked, from 31 on
            // BLUETOOTH_CONNECT.
            if (sdk <= Build.VERSION_CODES.R) {
                list.add(Manifest.permission.BLUETOOTH)
            } else {
                list.add(Manifest.permission.BLUETOOTH_CONNECT)
            }

            // Disconnected with no stored device name: the list is emptied again, leaving only the
            // single missing-permission entry added below, if any.
            if (!BleDeviceManager.get().isConnected()) {
                if (HealthDataManager.get().getDeviceInfo().deviceName == "") {
                    list.clear()
                }
            }

            // Connected: DateUtils.getExtraPermissions are added. Disconnected: at most one entry,
            // the first of storage, Bluetooth and Bluetooth-connect whose DateUtils flag is false.
            // For example, disconnected with no device name, storage granted and the Bluetooth
            // flag false, the result is just BLUETOOTH.
            if (BleDeviceManager.get().isConnected()) {
                list.addAll(DateUtils.getExtraPermissions())
            } else {
                val missingPermissions = ArrayList<String>()
                if (!DateUtils.storagePermissionGranted) {
                    missingPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                } else if (!DateUtils.bluetoothPermissionGranted) {
                    missingPermissions.add(Manifest.permission.BLUETOOTH)
                } else if (!DateUtils.bluetoothConnectGranted) {
                    missingPermissions.add(Manifest.permission.BLUETOOTH_CONNECT)
                }
                list.addAll(missingPermissions)
            }
            return list
        }

        /**
         * Resets a circle to the empty look of an item type: made visible, ring emptied, then a
         * colour, icon, placeholder value and unit label chosen by type. Types 70, 71, 12 and 13,
         * and any type not listed, get only visibility and the empty ring. Kept in the companion
         * so it needs no fragment instance, taking colours and strings from the application
         * context.
         */
        fun bindCircleItem(circle: ProgressCircle, data: TodayData) {
            circle.visibility = View.VISIBLE
            circle.setPercent(0f)
            when (data.type) {
                70, 71 -> {}

                // Calories (type 72, the item showSleepRecords adds in front) uses three colours
                // instead of one.
                72 -> {
                    circle.setAllColorIconText(
                        ContextCompat.getColor( AppContextHolder.getAppContext(),
                            ColorRes.calories_light_red
                        ),
                        ContextCompat.getColor( AppContextHolder.getAppContext(), ColorRes.calories_deep_red),
                        ContextCompat.getColor( AppContextHolder.getAppContext(), ColorRes.calories_deep_red),
                        DrawableIds.today_calories,
                        "0",
                        AppContextHolder.getAppContext().resources.getString(StringRes.caloriesunit)

                    )
                }

                12, 13 -> {}

                14 -> {
                    circle.setColorIconText(
                        ContextCompat.getColor( AppContextHolder.getAppContext(),
                            ColorRes.yellow_heart_color
                        ),
                        DrawableIds.settings_quote,
                        "0",
                        AppContextHolder.getAppContext().resources.getString(StringRes.today_quote)
                    )
                }

                2 -> {
                    circle.setColorIconText(
                        ContextCompat.getColor( AppContextHolder.getAppContext(),
                            ColorRes.purple_sleep_color
                        ),
                        DrawableIds.sleep_bedtime,
                        "0",
                        AppContextHolder.getAppContext().resources.getString(StringRes.str_main_hour)
                    )
                }

                1 -> {
                    circle.setColorIconText(
                        ContextCompat.getColor( AppContextHolder.getAppContext(),
                            ColorRes.pick_heart_color
                        ),
                        DrawableIds.today_heartrate,
                        "0",
                        AppContextHolder.getAppContext().resources.getString(StringRes.today_bpm_oneup)
                    )
                }

                // The unit here is a literal "F" or "℃" chosen by the same preference, while
                // showTemp takes the same labels from string resources.
                3 -> {
                    circle.setColorIconText(
                        ContextCompat.getColor( AppContextHolder.getAppContext(),
                            ColorRes.distance_deep_green
                        ),
                        DrawableIds.today_temp_title,
                        "0",
                        if (SharedPrefsUtils.getInt(
                                "CURR_UNIT_TEMP",
                                0
                            ) == 1
                        ) {
                            "F"
                        } else {
                            "℃"
                        }
                    )
                }

                // Blood pressure starts as "00/00" to match the two-value text showBloodPressure
                // writes.
                5 -> {
                    circle.setColorIconText(
                        ContextCompat.getColor( AppContextHolder.getAppContext(),
                            ColorRes.distance_deep_green
                        ),
                        DrawableIds.bp_circles,
                        "00/00",
                        AppContextHolder.getAppContext().resources.getString(StringRes.unit_bp)
                    )
                }

                4 -> {
                    circle.setColorIconText(
                        ContextCompat.getColor( AppContextHolder.getAppContext(),
                            ColorRes.distance_deep_green
                        ),
                        DrawableIds.today_spo2,
                        "0%",
                        ""
                    )
                }

                6 -> {
                    circle.setColorIconText(
                        ContextCompat.getColor( AppContextHolder.getAppContext(),
                            ColorRes.calories_light_red
                        ),
                        DrawableIds.female_cycle,
                        "0",
                        ""
                    )
                }

                7 -> {
                    circle.setColorIconText(
                        ContextCompat.getColor( AppContextHolder.getAppContext(),
                            ColorRes.blue_heart_color
                        ),
                        DrawableIds.stress,
                        "0",
                        AppContextHolder.getAppContext().resources.getString(StringRes.stress_normal)
                    )
                }

                8 -> {
                    circle.setColorIconText(
                        ContextCompat.getColor( AppContextHolder.getAppContext(),
                            ColorRes.colorQgreen
                        ),
                        DrawableIds.my_profile_weight,
                        "0",
                        AppContextHolder.getAppContext().resources.getString(StringRes.kg)
                    )
                }

                9 -> {
                    circle.setAllColorIconText(
                        ContextCompat.getColor( AppContextHolder.getAppContext(),
                            ColorRes.colorQgreen
                        ),
                        ContextCompat.getColor( AppContextHolder.getAppContext(),
                            ColorRes.distance_deep_green
                        ),
                        ContextCompat.getColor( AppContextHolder.getAppContext(), ColorRes.distance_deep_green),
                        DrawableIds.today_ecg,
                        "0",
                        ""
                    )
                }
                10 -> {
                    circle.setColorIconText(
                        ContextCompat.getColor( AppContextHolder.getAppContext(),
                            ColorRes.calories_light_red
                        ),
                        DrawableIds.today_bloodglucose,
                        "0",
                        AppContextHolder.getAppContext().resources.getString(StringRes.blood_glucose_unit)
                    )
                }

                11 -> {
                    circle.setAllColorIconText(
                        ContextCompat.getColor( AppContextHolder.getAppContext(),
                            ColorRes.colorQgreen
                        ),
                        ContextCompat.getColor( AppContextHolder.getAppContext(),
                            ColorRes.distance_deep_green
                        ),
                        ContextCompat.getColor( AppContextHolder.getAppContext(), ColorRes.distance_deep_green),
                        DrawableIds.today_body_composition,
                        "0",
                        ""
                    )
                }

                15 -> {
                    circle.setColorIconText(
                        ContextCompat.getColor( AppContextHolder.getAppContext(),
                            ColorRes.pick_heart_color
                        ),
                        DrawableIds.today_hrv,
                        "0",
                        AppContextHolder.getAppContext().resources.getString(StringRes.stress_normal)
                    )
                }

                // The emotion label here is the literal "Calm" and the PAI label below the literal
                // "Good", not string resources, so they stay the same in every app language.
                16 -> {
                    circle.setColorIconText(
                        ContextCompat.getColor( AppContextHolder.getAppContext(),
                            ColorRes.scale_medium
                        ),
                        DrawableIds.today_emotion,
                        "0",
                        "Calm"
                    )
                }

                17 -> {
                    circle.setColorIconText(
                        ContextCompat.getColor( AppContextHolder.getAppContext(),
                            ColorRes.blue_heart_color
                        ),
                        DrawableIds.today_fatigue,
                        "0",
                        AppContextHolder.getAppContext().resources.getString(StringRes.stress_normal)
                    )
                }

                18 -> {
                    circle.setColorIconText(
                        ContextCompat.getColor( AppContextHolder.getAppContext(),
                            ColorRes.blue_heart_color
                        ),
                        DrawableIds.today_breathing_rate
                        , "0",
                        AppContextHolder.getAppContext().resources.getString(StringRes.stress_normal)
                    )
                }

                19 -> {
                    circle.setColorIconText(
                        ContextCompat.getColor( AppContextHolder.getAppContext(),
                            ColorRes.yellow_heart_color
                        ),
                        DrawableIds.today_pai,
                        "0",
                        "Good"
                    )
                }
            }
        }
    }
}
