/*
 * Shows one day's body-temperature readings as a list, plus a summary of maximum, minimum and
 * average values. The day comes from the "TodayDate" intent extra or defaults to now. A
 * HealthDetailPresenter is told to load readings for that date and is given this activity as its
 * view. The date-switch view forwards changes through a TempDetailsDateListener. Most of the setup
 * recolours the toolbar, background, date switcher and summary texts from the current theme
 * colours. Any colour string that is null or empty falls back to white.
 */
package com.dradanor.orunningplus.function.details.tempDeatails

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradanor.db.model.TempModel
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityTempDetailsBinding
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.them.ThemeTextView
import de.hdodenhof.circleimageview.CircleImageView
import app.health.presenter.HealthDetailPresenter
import res.StringRes
import temperature.DateSwitchListener
import temperature.TempDetailsDateListener
import java.util.ArrayList
import java.util.Date

class TempDetailsActivity : BaseActivity<ActivityTempDetailsBinding>(), DateSwitchListener, app.mvp.LocationTarget {
    lateinit var mPresenter: HealthDetailPresenter
    var adapter: TempAdapter? = null
    /**
     * Starts as the current time and is replaced in initView by the intent extra.
     */
    var currentDate = Date()
    /**
     * Both theme flags are read once, when the activity object is constructed.
     */
    private val isDefaultTheme: Boolean = DateUtils.getThemeConfig().isDefaultTheme()
    private val isNightMode = SharedPrefsUtils.getBoolean("IS_NIGHT", false)
    override fun getLayoutId(): Int = LayoutIds.activity_temp_details

    /**
     * The adapter keeps this same list as its data, so rows come from its contents.
     */
    private val tempList = ArrayList<TempModel>()

    val pendingList = ArrayList<com.github.mikephil.charting.data.Entry>()

    override fun initData() {
        mPresenter = HealthDetailPresenter(2)
        mPresenter.view = this
        // Loads for currentDate as it is when this runs, so the intent date is used only if
        // initView has already set it.
        mPresenter.loadTemperature(currentDate)
    }

    override fun initInfo() {
    }

    override fun initView() {
        // If the extra is missing, the default is the current time.
        currentDate = Date(intent.getLongExtra("TodayDate", Date().time))
        mBind.run {
              dateSwitchView.setDayTime(currentDate)
            AppLogger.logDebug(" currDate  ${currentDate}")
            initToolbar(includeToolbar, getString(StringRes.body_temperature), true)
            recyclerView.layoutManager = LinearLayoutManager(this@TempDetailsActivity)
            adapter = TempAdapter(LayoutIds.item_temp, tempList)
            adapter?.openLoadAnimation(4)
            recyclerView.adapter = adapter
              dateSwitchView.setListener(TempDetailsDateListener(this@TempDetailsActivity))
            // All of the colour work in this block is skipped when the theme has no navigation
            // background colour.
            if (themeColor?.navBackColor != null) {
                // For a custom theme named "white", the toolbar title and background keep their
                // layout colours.
                if (DateUtils.getThemeConfig().isCustomTheme() && themeColor?.themeName == "white") {
                } else {
                    val navTextColor = themeColor?.navTextColor
                    includeToolbar.tvTitle.setTextColor(
                        if (navTextColor != "" && !TextUtils.isEmpty(navTextColor)) Color.parseColor(navTextColor) else Color.WHITE
                    )
                    val navBackColor = themeColor?.navBackColor
                    includeToolbar.toolbarLayout.setBackgroundColor(
                        if (navBackColor != "" && !TextUtils.isEmpty(navBackColor)) Color.parseColor(navBackColor) else Color.WHITE
                    )
                }

                // Custom-looking day themes use the first entry of backGroundColorLists. An empty
                // list gives null through getOrNull, which falls back to white. The default theme
                // and night mode use the navigation background colour instead.
                if (!isDefaultTheme && !isNightMode) {
                    val backgroundColor = themeColor?.backGroundColorLists?.getOrNull(0)
                    contentLayout.setBackgroundColor(
                        if (backgroundColor != "" && !TextUtils.isEmpty(backgroundColor)) Color.parseColor(backgroundColor) else Color.WHITE
                    )
                } else {
                    val navBackColor = themeColor?.navBackColor
                    contentLayout.setBackgroundColor(
                        if (navBackColor != "" && !TextUtils.isEmpty(navBackColor)) Color.parseColor(navBackColor) else Color.WHITE
                    )
                }

                 // parseColorOrDefault receives the raw, possibly null theme strings; the fallback
                 // colour depends on that utility.
                 dateSwitchView.findViewById<ThemeTextView>(ViewIds.tv_date_switch_today).setTextColor(
                     CommonUtils.parseColorOrDefault(
                        themeColor?.navTextColor
                    )
                )
                 dateSwitchView.findViewById<ThemeTextView>(ViewIds.tv_date_switch_time).setTextColor(
                  CommonUtils.parseColorOrDefault(
                        themeColor?.navTextColor
                    )
                )
                tvTitle.setTextColor(
                    CommonUtils.parseColorOrDefault(
                        themeColor?.grayTextColor
                    )
                )
                tvAverageTemp.setTextColor(
                    CommonUtils.parseColorOrDefault(
                        themeColor?.globalTextColor
                    )
                )

                  tvMinTemp.setTextColor(
                    CommonUtils.parseColorOrDefault(
                        themeColor?.grayTextColor
                    )
                )

                  tvDetailTitle.setTextColor(
                    CommonUtils.parseColorOrDefault(
                        themeColor?.grayTextColor
                    )
                )

                  tvMaxTemp.setTextColor(
                    CommonUtils.parseColorOrDefault(
                        themeColor?.grayTextColor
                    )
                )

                  tvMiddleTemp.setTextColor(
                    CommonUtils.parseColorOrDefault(
                        themeColor?.globalTextColor
                    )
                )
                  tvLabel.setTextColor(
                    CommonUtils.parseColorOrDefault(
                        themeColor?.globalTextColor
                    )
                )
                  tvAvgTemp.setTextColor(
                    CommonUtils.parseColorOrDefault(
                        themeColor?.grayTextColor
                    )
                )
                  tvHint.setTextColor(
                    CommonUtils.parseColorOrDefault(
                        themeColor?.globalTextColor
                    )
                )
            }
            // A null navImageColor passes this check, and the icons are then tinted white by the
            // fallbacks below.
            if (themeColor?.navImageColor != "") {
                if (themeColor?.themeName == "white") {
                    // Leaves the mBind.run block, so a theme named "white" keeps the back,
                    // previous and next icons untinted; this is the last step in initView.
                    return@run
                }
                val backImageColor = themeColor?.navImageColor
                includeToolbar.ivBack.setColorFilter(
                    if (backImageColor != "" && !TextUtils.isEmpty(backImageColor)) Color.parseColor(backImageColor) else Color.WHITE
                )
                val previousImageColor = themeColor?.navImageColor
                dateSwitchView.findViewById<CircleImageView>(ViewIds.img_date_previous)
                    .setColorFilter(
                        if (previousImageColor != "" && !TextUtils.isEmpty(previousImageColor)) Color.parseColor(previousImageColor) else Color.WHITE
                    )
                val nextImageColor = themeColor?.navImageColor
                 dateSwitchView.findViewById<CircleImageView>(ViewIds.img_date_next).setColorFilter(
                    if (nextImageColor != "" && !TextUtils.isEmpty(nextImageColor)) Color.parseColor(nextImageColor) else Color.WHITE
                )
            }
        }
    }

    override fun onClick(v: View) {
    }

    /**
     * Writes the five summary texts directly. The two nullable values may be null, and TextView
     * shows a null text as empty.
     */
    fun showTempSummary(
        maxTemp: String,
        middleTemp: String?,
        minTemp: String,
        averageTemp: String?,
        avgTemp: String
    ) {
        mBind.run {
            tvMaxTemp.text = maxTemp
            tvMiddleTemp.text = middleTemp
            tvMinTemp.text = minTemp
            tvAverageTemp.text = averageTemp
            tvAvgTemp.text = avgTemp
        }

    }
 

    override fun onDestroy() {
        super.onDestroy()
        // mPresenter is lateinit, so it is detached only when initData has created it; otherwise
        // reading it would throw.
        if (::mPresenter.isInitialized) {
            // Clears the presenter's reference to this activity once the activity is destroyed.
            mPresenter.view = null
        }
    }
}
