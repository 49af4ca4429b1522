/*
 * Shows the detail report for one ECG record: its HRV and health indices, a block of advice text
 * chosen by the heart index, and a point whose position comes from the user's age and the HRV
 * index. initView styles the views from the theme and registers this activity for events.
 * onGetEvent receives the record, stores it in ecgModel and fills the texts. onWindowFocusChanged
 * reads ecgModel to place the point, so it falls back to the lowest vertical value until a record
 * has arrived. onDestroy unregisters what initView registered.
 */
package com.dradanor.orunningplus.function.ecg

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.just.agentweb.R
import com.dradanor.db.model.ECGModel
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityHrvBinding
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import app.listener.ActivityClickListener
import app.reminder.ViewHelper
import event.EventMessage
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.StringRes
import java.util.Calendar
import java.util.Date

/**
 * HRV详情页
 */
class HrvActivity : BaseActivity<ActivityHrvBinding>() {
    /**
     * Stays null until onGetEvent receives an "ECG_DETAIL_DATA" message; onWindowFocusChanged
     * checks for null before reading it.
     */
    private var ecgModel: ECGModel? = null

    /**
     * 心脏指数<=70 的时候给的健康建议
     */
    private val lowProposals: Array<String> = arrayOf(
        ShareUtils.getAppString(StringRes.hrv_help_health_proposal_text1),
        ShareUtils.getAppString(StringRes.hrv_help_fatigue_proposal_text1),
        ShareUtils.getAppString(StringRes.hrv_help_load_proposal_text1),
        ShareUtils.getAppString(StringRes.hrv_help_quality_proposal_text1),
        ShareUtils.getAppString(StringRes.hrv_help_heart_proposal_text1)
    )


    /**
     * 心脏指数在70到90之间的时候给的健康建议
     */
    private val mediumProposals: Array<String> = arrayOf(
        ShareUtils.getAppString(StringRes.hrv_help_health_proposal_text2),
        ShareUtils.getAppString(StringRes.hrv_help_fatigue_proposal_text1),
        ShareUtils.getAppString(StringRes.hrv_help_load_proposal_text1),
        ShareUtils.getAppString(StringRes.hrv_help_quality_proposal_text1),
        ShareUtils.getAppString(StringRes.hrv_help_heart_proposal_text1)
    )

    /**
     * 心脏指数>90得时候给得健康建议：
     */
    private val highProposals: Array<String> = arrayOf(
        ShareUtils.getAppString(StringRes.hrv_help_health_proposal_text3),
        ShareUtils.getAppString(StringRes.hrv_help_fatigue_proposal_text1),
        ShareUtils.getAppString(StringRes.hrv_help_load_proposal_text1),
        ShareUtils.getAppString(StringRes.hrv_help_quality_proposal_text1),
        ShareUtils.getAppString(StringRes.hrv_help_heart_proposal_text1)
    )

    override fun getLayoutId(): Int {
        return LayoutIds.activity_hrv
    }

    override fun initData() {

    }

    /**
     * Registers for events here, and onDestroy unregisters, so the handler below can only fill the
     * views while the activity is alive.
     */
    override fun initView() {
        initToolbar(mBind.b, getString(StringRes.detailed_report), true)
        registerEventBus(this)
        // All theme styling of the content views is skipped when the theme has no global text
        // color.
        if (getThemeColor()?.globalTextColor != null) {
            val darkMode = ThemeSettings.getInstance().isDarkMode()
            // The toolbar text and background are recolored unless the theme is "white" while dark
            // mode is on.
            if (getThemeColor()?.themeName != "white" || !darkMode) {
                // A null or empty navTextColor falls back to white; any other value goes to
                // Color.parseColor, which throws IllegalArgumentException on a string it cannot
                // parse.
                mBind.b.e.setTextColor(
                    if ((getThemeColor()?.navTextColor == "") || (TextUtils.isEmpty(
                            getThemeColor()?.navTextColor
                        ))
                    ) ContextCompat.getColor(this, R.color.white) else Color.parseColor(
                        getThemeColor()?.navTextColor
                    )
                )
                mBind.b.c.setBackgroundColor(
                    if ((getThemeColor()?.navBackColor == "") || (TextUtils.isEmpty(
                            getThemeColor()?.navBackColor
                        ))
                    ) ContextCompat.getColor(this, R.color.white) else Color.parseColor(getThemeColor()?.navBackColor)
                )
            }
            // From here on, colors go through CommonUtils.parseColorOrDefault instead of
            // Color.parseColor.
            mBind.d.setBackgroundColor(
                CommonUtils.parseColorOrDefault(
                    getThemeColor()?.navBackColor
                )
            )
            mBind.s.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getThemeColor()?.globalTextColor
                )
            )
            mBind.n.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getThemeColor()?.globalTextColor
                )
            )
            mBind.o.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getThemeColor()?.globalTextColor
                )
            )
            mBind.q.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getThemeColor()?.globalTextColor
                )
            )
            mBind.r.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getThemeColor()?.globalTextColor
                )
            )
            mBind.p.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getThemeColor()?.globalTextColor
                )
            )
            mBind.m.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getThemeColor()?.globalTextColor
                )
            )
            mBind.t.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getThemeColor()?.globalTextColor
                )
            )
            mBind.i.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getThemeColor()?.globalTextColor
                )
            )
            mBind.j.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getThemeColor()?.globalTextColor
                )
            )
            mBind.k.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getThemeColor()?.globalTextColor
                )
            )
            mBind.l.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getThemeColor()?.globalTextColor
                )
            )
            mBind.f.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getThemeColor()?.globalTextColor
                )
            )
            mBind.g.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getThemeColor()?.globalTextColor
                )
            )
            mBind.u.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getThemeColor()?.globalTextColor
                )
            )
            mBind.w.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getThemeColor()?.globalTextColor
                )
            )
            mBind.x.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getThemeColor()?.globalTextColor
                )
            )

        }
        // A null navImageColor still passes the != "" check, then the TextUtils.isEmpty branch
        // falls back to white.
        if ((getThemeColor()?.navImageColor != "") && (getThemeColor()?.themeName != "white")) {
            mBind.b.a.setColorFilter(
                if ((getThemeColor()?.navImageColor == "") || (TextUtils.isEmpty(
                        getThemeColor()?.navImageColor
                    ))
                ) ContextCompat.getColor(this, R.color.white) else Color.parseColor(
                    getThemeColor()?.navImageColor
                )
            )
        }
        mBind.c.setOnClickListener(
            ActivityClickListener(
                this,
                16
            )
        )
        if (ViewHelper.isCurrentUserId("DEVICE_YC")) {
            mBind.e.visibility = View.GONE
        }

    }

    override fun initInfo() {
    }

    override fun onClick(v: View) {
    }

    /**
     * Calls super first, then unregisters, to pair with the registerEventBus call in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    /**
     * Any other message type is ignored. For this type, the record replaces ecgModel and all texts
     * are rewritten from it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onGetEvent(event: EventMessage) {
        if (event.type == "ECG_DETAIL_DATA") {
            // An event of this type whose data is not an ECGModel throws ClassCastException here.
            ecgModel = event.data as ECGModel
            //HRV进度
            val ecgHRValue = ecgModel!!.healthHrvIndex
            // The index is scaled against 155 and truncated: an index of 62 gives 62 / 155 * 100 =
            // 40.0, so setCurrX receives 40.
            val hrvProgress = ecgHRValue.toFloat() / 155 * 100
            mBind.f.setCurrX(hrvProgress.toInt())
            //舒张压
            val ecgDBP = ecgModel!!.ecgDBP
            mBind.v.text = ecgDBP.toString()
            //心率
            val ecgHR = ecgModel!!.ecgHR
            mBind.h.text = ecgHR.toString()
            //疲劳指数
            val fatigueIndex = ecgModel!!.healthFatigueIndex
            mBind.i.text = fatigueIndex.toString()
            //负荷指数
            val loadIndex = ecgModel!!.healthLoadIndex
            mBind.j.text = loadIndex.toString()
            //身体指数
            val bodyIndex = ecgModel!!.healthBodyIndex
            mBind.k.text = bodyIndex.toString()
            //心脏指数
            val heartIndex = ecgModel!!.healtHeartIndex
            mBind.l.text = heartIndex.toString()
            //HRV心率
            val hrvValue = ecgModel!!.healthHrvIndex
            mBind.s.text = hrvValue.toString()

            // 根据心脏指数大小来给健康建议
            if (heartIndex <= 70) {
                // A heart index of 70 or less picks the low set. Above 90 it picks the high set,
                // so 91 gets the high set and 85 falls through to the medium set.
                showProposals(lowProposals)
            } else if (heartIndex > 90) {
                showProposals(highProposals)
            } else {
                showProposals(mediumProposals)
            }


        }
    }

    /**
     * Joins the strings in order and puts two newlines after each one, including the last, then
     * shows the result as a single text.
     */
    private fun showProposals(proposals: Array<String>) {
        val sb = StringBuilder()
        for (proposal in proposals) {
            sb.append(proposal).append("\n\n")
        }
        mBind.t.text = sb.toString()
    }

    /**
     * Recomputes the point every time focus changes but only applies it when the window gains
     * focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val userModel: UserInfoModel = ViewHelper.getCurrentUserInfo()
        // The birthday is multiplied by 1000 because Date expects milliseconds, so the stored
        // value is read as seconds since the epoch.
        val birthDay = Date(userModel.birthday * 1000)
        val currentDateInstance = Calendar.getInstance()
        if (currentDateInstance.before(birthDay)) {
            throw IllegalArgumentException("The birthDay is before Now.It's unbelievable!")
        }
        val currentYear = currentDateInstance[Calendar.YEAR]
        val currentMonth = currentDateInstance[Calendar.MONTH]
        val currentDay = currentDateInstance[Calendar.DAY_OF_MONTH]
        currentDateInstance.time = birthDay
        val yearOfBirthday = currentDateInstance[Calendar.YEAR]
        val monthOfBirthday = currentDateInstance[Calendar.MONTH]
        val dayOfBirthday = currentDateInstance[Calendar.DAY_OF_MONTH]

        //年龄
        var age = currentYear - yearOfBirthday
        // Takes one year off when this year's birthday has not yet come, by comparing month first
        // and then the day.
        if (currentMonth < monthOfBirthday || currentMonth == monthOfBirthday && currentDay < dayOfBirthday) {
            age--
        }

        // 横坐标分值为年龄减去15
        val xScore = age - 15
        // 设置横坐标
        val xCoordinate =
            xScore.coerceAtMost(48).coerceAtLeast(5) / 50.0F * 100


        // The x value above clamps age minus 15 to the range 5..48 before scaling. Age 40 gives
        // 25, so x is 50.0. Age 70 is capped at 48, giving 96.0. Age 18 is raised to 5, giving
        // 10.0.
        var yScore = 0

        if (ecgModel != null)
            yScore = ecgModel!!.healthHrvIndex - 20

        // Clamps to 10..95, so a missing record, whose score stays 0, is drawn at 10. An HRV index
        // of 60 gives 40, so y is 40.0.
        yScore = yScore.coerceAtMost(95).coerceAtLeast(10)
        // 设置纵坐标
        val yCoordinate = yScore / 100.0F * 100

        if (hasFocus) {
            mBind.a.setPointCoordinates(xCoordinate, yCoordinate)
        }
    }

}
