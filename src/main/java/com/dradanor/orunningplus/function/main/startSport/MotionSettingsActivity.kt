package com.dradanor.orunningplus.function.main.startSport

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import app.listeners.MotionSettingsClickListener
import app.listeners.MotionSettingsListener
import app.listeners.MotionTabListener
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityMotionSettingsBinding
import com.dradanor.orunningplus.function.connect.MultiTouchListener
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import res.StringRes

/**
 * Sport voice settings: whether the voice prompt is on (IS_VOICE_OPEN) and the interval it speaks
 * at, by distance (VOICE_DISTANCE, km), time (VOICE_TIME, seconds) or calories (VOICE_CALORIES).
 * The "SETTINGS_TYPE" extra tells who opened it (0 a sport in progress, 1 the sport list).
 */
class MotionSettingsActivity : BaseActivity<ActivityMotionSettingsBinding>() {

    /** Picker rows by tab: distances hold a ".", times a ":" (minutes after it), calories neither. */
    val distanceOptions: List<String> = (1..20).map { "$it.0" }
    val timeOptions: List<String> = (1..12).map { "00:" + it * 5 }
    val caloriesOptions: List<String> = (1..10).map { (it * 100).toString() }

    /** Rows of the broadcast-frequency picker; the row picked is stored 1-based. */
    val frequencyOptions: List<String> = (1..10).map { it.toString() }
    val labels: String by lazy { getString(StringRes.sport_unit_times) }

    var settingsType = 0
    @get:JvmName("titleColorValue") @set:JvmName("setTitleColorValue") var titleColor = Color.WHITE
    var bgColor = Color.BLACK

    override fun getLayoutId(): Int = LayoutIds.activity_motion_settings

    override fun initInfo() {
    }

    override fun initView() {
        settingsType = intent.getIntExtra("SETTINGS_TYPE", DEFAULT_VALUE)
        val theme = getThemeColor()
        titleColor = theme?.getGlobalTextColor().takeUnless { TextUtils.isEmpty(it) }?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(this, ColorRes.white_date_text_color)
        bgColor = theme?.getHomeCellBackColor().takeUnless { TextUtils.isEmpty(it) }?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(this, ColorRes.colorPrimary)
        val voice = mBind.voiceLayout
        voice.voiceGroup.visibility = if (SharedPrefsUtils.getBoolean("IS_VOICE_OPEN", true)) View.VISIBLE else View.GONE
        voice.valuePicker.setOnSelectListener(MotionSettingsListener(this))
        voice.valuePicker.setOnTouchListener(MultiTouchListener(this, 7))
        mBind.sbVoice.isChecked = SharedPrefsUtils.getBoolean("IS_VOICE_OPEN", true)
        mBind.sbVoice.setOnCheckedChangeListener(MotionSettingsListener(this))
        mBind.ivMotionBack.setOnClickListener(MotionSettingsClickListener(this, 0))
        mBind.tvVoiceFrequency.setOnClickListener(MotionSettingsClickListener(this, 1))
        mBind.ntsVoice.setTitles(R.string.motion_tab_distance, R.string.motion_tab_time, R.string.motion_tab_calories)
        mBind.ntsVoice.setOnTabStripSelectedIndexListener(MotionTabListener(this))
        // Opens on the distance tab.
        mBind.ntsVoice.setTabIndex(0, true)
    }

    override fun initData() {
    }

    override fun onClick(v: View) {
    }

    companion object {
        /** The SETTINGS_TYPE taken when the extra is missing. */
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
