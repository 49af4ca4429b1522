/*
 * Shows an ECG report: the full trace, plus one line summarising the current user. initView
 * applies theme colours to the header and background. It then routes the share icon, export text
 * and back icon to EcgReportClickListener with codes 0, 1 and 2. The sticky ECG event draws the
 * trace and builds the summary from HealthDataManager's user info and the model's heart index.
 * That summary includes an age worked out from the stored birthday. showShareDialog uses
 * clickLocked to debounce taps while its confirmation dialog is opened.
 */
package com.dradanor.orunningplus.function.ecg

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.dradanor.db.model.ECGModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityEcgReportBinding
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.ThemeSettings

import app.background.BackgroundTask
import app.click.ecg.EcgReportClickListener
import app.click.ecg.EcgReportDialogListener

import event.EventMessage
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Calendar
import java.util.Date

import app.callbacks.Subscribe

class EcgReportActivity : BaseActivity<ActivityEcgReportBinding>() {
    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    override fun getLayoutId(): Int = R.layout.activity_ecg_report

    override fun initView() {
        registerEventBus(this)
        // Header theming runs only when the theme defines a global text colour.
        if (themeColor?.globalTextColor != null) {
            val isCustomThemeColor = ThemeSettings.getInstance().isCustomThemeColor
            // Nav colours are skipped only for a custom "white" theme. An empty or null colour
            // falls back to white.
            if (themeColor?.themeName != "white" || !isCustomThemeColor) {
                val navBackColor = themeColor?.navBackColor
                mBind.toolbarBackground.setBackgroundColor(if (navBackColor != "" && !TextUtils.isEmpty(navBackColor)) Color.parseColor(navBackColor) else ContextCompat.getColor(this, com.just.agentweb.R.color.white))
                val navTextColor = themeColor?.navTextColor
                mBind.tvTitle.setTextColor(if (navTextColor != "" && !TextUtils.isEmpty(navTextColor)) Color.parseColor(navTextColor) else ContextCompat.getColor(this, com.just.agentweb.R.color.white))
                // The user-info line shares the toolbar title's nav text colour.
                val userInfoTextColor = themeColor?.navTextColor
                mBind.tvUserInfo.setTextColor(if (userInfoTextColor != "" && !TextUtils.isEmpty(userInfoTextColor)) Color.parseColor(userInfoTextColor) else ContextCompat.getColor(this, com.just.agentweb.R.color.white))
            }

            mBind.tvExport.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            // Two entries give a left-to-right gradient. Otherwise the first entry alone sets a
            // solid colour.
            if (backGroundColorLists != null && backGroundColorLists?.size == 2) {
                var drawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)),
                        CommonUtils.parseColorOrDefault(backGroundColorLists?.get(1))
                    )
                )
                mBind.layoutBackground.background = drawable
            } else {
                mBind.layoutBackground.setBackgroundColor(CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)))
            }
        }
        // The back and share icons are both tinted with navImageColor, or white when it is null or
        // empty.
        if (themeColor?.navImageColor != "" && themeColor?.themeName != "white") {
            val backImageColor = themeColor?.navImageColor
            mBind.ivBack.setColorFilter(if (backImageColor != "" && !TextUtils.isEmpty(backImageColor)) Color.parseColor(backImageColor) else ContextCompat.getColor(this, com.just.agentweb.R.color.white))
            val shareImageColor = themeColor?.navImageColor
            mBind.ivShare.setColorFilter(if (shareImageColor != "" && !TextUtils.isEmpty(shareImageColor)) Color.parseColor(shareImageColor) else ContextCompat.getColor(this, com.just.agentweb.R.color.white))
        }
        // The three buttons share one listener class and are told apart only by the integer passed
        // in.
        mBind.ivShare.setOnClickListener(EcgReportClickListener(this, 0))
        mBind.tvExport.setOnClickListener(EcgReportClickListener(this, 1))
        mBind.ivBack.setOnClickListener(EcgReportClickListener(this, 2))
    }

    override fun onClick(v: View) {
    }

    override fun initData() {

    }

    override fun initInfo() {

    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    /**
     * Only showShareDialog sets this here; the delayed task posted there is what clears it.
     */
    var clickLocked = false
    fun showShareDialog() {
        // The flag is reset one second after the dialog is shown (BackgroundTask kind 2), so taps
        // within that second do not open a second dialog.
        if (!clickLocked) {
            clickLocked = true
            val title =
                OSportApplication.appContext.resources.getString(R.string.reminder)
            val des =
                OSportApplication.appContext.resources.getString(R.string.leave_app_share_tip)
            val cancelBtn =
                OSportApplication.appContext.resources.getString(R.string.picture_cancel)
            val confirmBtn =
                OSportApplication.appContext.resources.getString(R.string.ok)
            // Cancel is the negative button and OK the positive one. EcgReportDialogListener
            // receives the dialog and this activity to handle the choice.
            val dialog = getDialog(title, des).setNegtive(cancelBtn)
                .setPositive(confirmBtn)
            dialog.setOnClickBottomListener(EcgReportDialogListener(dialog, this))
            dialog.show(supportFragmentManager, "showShare")
            // BackgroundTask kind 2 runs on the main thread one second after the dialog is shown,
            // whether or not the dialog has been answered, and unlocks the next tap.
            Handler(Looper.getMainLooper()).postDelayed(BackgroundTask(this, 2), 1000)
        }
    }

    /**
     * POSTING delivers on the posting thread, so the view updates below rely on the event being
     * posted from the main thread.
     */
    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.POSTING, sticky = true)
    fun onGetEvent(event: EventMessage) {
        when (event.type) {
            "ECG_DETAIL_DATA" -> {
                // A payload that is not an ECGModel throws ClassCastException here.
                val ecgModel = event.data as ECGModel
                // Gives the chart the raw "|"-separated string with argument 0 (the replay screen
                // passes 2).
                mBind.ecgShowView.setData(ecgModel.ecgDataArr, 0)

                // The user info is read fresh on each event, so the summary reflects the profile
                // at delivery time.
                val userInfoModel = HealthDataManager.getCurrentUserInfo()
                val genderNames = arrayOf(
                    OSportApplication.appContext.resources.getString(R.string.profile_female),
                    OSportApplication.appContext.resources.getString(R.string.profile_male)
                )
                // Gender 1 selects the first entry, the female string. Any other value, including
                // 0, shows the male string.
                val genderStr = if (userInfoModel.gender == 1) genderNames[0] else genderNames[1]
                Observable.create<ECGModel> { it.onNext(ecgModel) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map {
                        it.healtHeartIndex
                    }
                    .doOnError { LogTags.logError(it) }
                    .subscribe {
                    }

                val nameLabel = getString(R.string.user_info_name)
                val userName = userInfoModel.name
                val genderLabel = getString(R.string.profile_gender)
                val ageLabel = getString(R.string.age)
                // Age in full years from the birthday (stored in seconds) up to today
                val birthDay = Date(userInfoModel.birthday * 1000)
                val calendar = Calendar.getInstance()
                if (calendar.before(birthDay)) {
                    throw IllegalArgumentException("The birthDay is before Now.It's unbelievable!")
                }
                // Today's fields must be read before the same Calendar is moved to the birth date
                // below.
                val yearNow = calendar.get(Calendar.YEAR)
                val monthNow = calendar.get(Calendar.MONTH)
                val dayOfMonthNow = calendar.get(Calendar.DAY_OF_MONTH)
                calendar.time = birthDay
                val yearBirth = calendar.get(Calendar.YEAR)
                val monthBirth = calendar.get(Calendar.MONTH)
                val dayOfMonthBirth = calendar.get(Calendar.DAY_OF_MONTH)
                var age = yearNow - yearBirth
                // Subtracts a year when this year's birthday has not yet come. Birth month later
                // than this month, or the same month on a later day, decrements. With a year
                // difference of 30, being born in month 5 while it is month 3 gives 29; being born
                // in month 2 keeps 30.
                if (monthNow <= monthBirth && (monthNow != monthBirth || dayOfMonthNow < dayOfMonthBirth)) {
                    age--
                }
                val heightLabel = getString(R.string.temp_height)
                val height = userInfoModel.height
                val weightLabel = getString(R.string.profile_weight)
                val weight = userInfoModel.weight
                val heartRateLabel = getString(R.string.manage_hr)
                val heartIndex = ecgModel.healtHeartIndex

                // Produces one line of "label: value" pairs separated by two spaces, ending with
                // the heart index. The labels come from string resources, so they follow the app's
                // language.
                val dataInit = nameLabel + ": " + userName + "  " +
                        genderLabel + ": " + genderStr + "  " +
                        ageLabel + ": " + age + "  " +
                        heightLabel + ": " + height + "  " +
                        weightLabel + ": " + weight + "  " +
                        heartRateLabel + ": " + heartIndex + " "

                // Overwrites any earlier summary, so a later sticky event replaces the shown user
                // line.
                mBind.tvUserInfo.text = dataInit

            }
        }
    }
}
