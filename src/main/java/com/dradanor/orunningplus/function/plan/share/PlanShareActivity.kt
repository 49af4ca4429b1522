/*
 * Builds a share card summarising the user's running plan, with avatar, nickname, goal subtitle,
 * day counter and totals of distance, duration and calories. Themes tint the toolbar and page
 * background. Two grids let the user choose a background image and a black or white data colour.
 * The toolbar's right icon opens an image picker. All setup happens in initView, which reads the
 * training start time from preferences several times and sums the sport records between that start
 * and the Monday three weeks after its week's Monday.
 */
package com.dradanor.orunningplus.function.plan.share

import android.Manifest
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.TextUtils
import android.view.View

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.ItemSelectBean
import com.dradanor.orunningplus.databinding.ActivityPlanShareBinding
import com.dradanor.orunningplus.function.dialNewDesign.MonthClickListener
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils

import callback.StoragePermissionCallback
import app.reminder.ViewHelper
import com.google.android.material.snackbar.ClickDispatcher
import permission.PermissionRequester
import app.mirario.ActionTask

import java.util.Calendar
import java.util.Date

import res.StringRes

class PlanShareActivity : BaseActivity<ActivityPlanShareBinding>() {
    val userInfo = ViewHelper.getCurrentUserInfo()
    /**
     * Together with the two float totals, this is a running sum that initView adds to, so it must
     * start at zero.
     */
    var totalDuration = INITIAL_VALUE
    var totalDistance = 0f
    var totalCalories = 0f
    /**
     * Starts at 1 because position 0 of the background grid is the album tile, so 1 is the first
     * bundled background.
     */
    var bgIndex = 1
    var shareSubtitle = AppContextHolder.getContext().getString(StringRes.plan_beginner_content)
    /**
     * A value of 1 makes the summed distance be scaled from kilometres to miles before it is
     * shown.
     */
    val distanceUnit = SharedPrefsUtils.getInt("CURR_UNIT", 0)
    var dataColorIndex = 0

    companion object {
        const val INITIAL_VALUE = 0
    }


    /**
     * Registered in a field initializer so the launcher exists before the activity starts, as the
     * activity result API requires.
     */
    val pickImageLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), ActionTask(this, 23))
    fun openImagePicker() { // 检查并请求适当的权限
        // From API 33 the system photo picker needs no storage permission. Older versions ask for
        // READ_EXTERNAL_STORAGE and leave the follow-up to the callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // 对于 Android 13 (API 33) 和更高版本
            val request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            pickImageLauncher.launch(request)
        } else { // 对于低于 Android 13 的版本
            // 使用旧的权限请求方式
            PermissionRequester.with(this)
                .permissions(arrayListOf(Manifest.permission.READ_EXTERNAL_STORAGE))
                .request(StoragePermissionCallback(this))
        }
    }

    override fun getLayoutId(): Int = LayoutIds.activity_plan_share

    override fun initData() {

    }

    override fun initInfo() {

    }


    override fun initView() {
        initToolbar(mBind.includeToolbar, AppContextHolder.getContext().getString(
            StringRes.today_str_share
        ), true)
        // These card texts are forced to white whatever the theme, unlike the section titles
        // below.
        mBind.tvUserName.setTextColor(Color.WHITE)
        mBind.tvPlanSubtitle.setTextColor(Color.WHITE)
        mBind.tvPlanDays.setTextColor(Color.WHITE)
        mBind.tvPlanDaysLabel.setTextColor(Color.WHITE)

        mBind.tvDistanceLabel.setTextColor(Color.WHITE)
        mBind.tvDistance.setTextColor(Color.WHITE)
        mBind.tvCaloriesLabel.setTextColor(Color.WHITE)
        mBind.tvCalories.setTextColor(Color.WHITE)
        mBind.tvDurationLabel.setTextColor(Color.WHITE)
        mBind.tvDuration.setTextColor(Color.WHITE)


        // Theme styling of the toolbar, titles and background runs only when the theme has a
        // global text colour.
        if (getThemeColor()?.globalTextColor != null) {
            val isBlack = DateUtils.getThemeSettings().isEnabled()
            // The toolbar is recoloured unless the theme is "white" while the theme setting is
            // enabled. In that case the toolbar keeps its layout colours.
            if (getThemeColor()?.themeName != "white" || !isBlack) {
                val navTextColor = getThemeColor()?.navTextColor
                // Each nav colour falls back to white when null or empty, and Color.parseColor
                // throws on a malformed string.
                val titleColor = if (navTextColor != "" && !TextUtils.isEmpty(navTextColor)) {
                    Color.parseColor(navTextColor!!)
                } else {
                    Color.WHITE
                }
                mBind.includeToolbar.tvTitle.setTextColor(
                    titleColor
                )

                val navBackColor = getThemeColor()?.navBackColor
                val backColor = if (navBackColor != "" && !TextUtils.isEmpty(navBackColor)) {
                    Color.parseColor(navBackColor!!)
                } else {
                    Color.WHITE
                }

                mBind.includeToolbar.toolbarBackground.setBackgroundColor(
                    backColor
                )
                val navImageColor = getThemeColor()?.navImageColor
                val imageColor = if (navImageColor != "" && !TextUtils.isEmpty(navImageColor)) {
                    Color.parseColor(navImageColor!!)
                } else {
                    Color.WHITE
                }


                mBind.includeToolbar.ivRight.setColorFilter(imageColor)
            }
            mBind.tvBgTitle.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getThemeColor()?.globalTextColor
                )
            )
            mBind.tvDataColorTitle.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getThemeColor()?.globalTextColor
                )
            )
            // Exactly two colours give a left-to-right gradient. Any other count uses only the
            // first entry as a solid colour.
            if (getBackGroundColorLists()?.size == 2) {
                val startColor = CommonUtils.parseColorOrDefault(
                    getBackGroundColorLists()?.get(0)
                )
                val endColor = CommonUtils.parseColorOrDefault(
                    getBackGroundColorLists()?.get(1)
                )

                val gradientColors = intArrayOf(
                    startColor, endColor
                )
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, gradientColors
                )
                mBind.viewBackground.background = gradientDrawable
            } else {
                val s = getThemeColor()?.globalTextColor
                if (s != "") {
                    mBind.viewBackground.setBackgroundColor(
                        CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0))
                    )
                }
            }

        }

        // This runs even without a theme: with a null model both comparisons are true,
        // navImageColor is null, and the back arrow is tinted white.
        if (getThemeColor()?.navImageColor != "" && getThemeColor()?.themeName != "white") {
            val navImageColor = getThemeColor()?.navImageColor
            mBind.includeToolbar.ivBack.setColorFilter(
                if (navImageColor != "" && !TextUtils.isEmpty(navImageColor)) {
                    Color.parseColor(navImageColor!!)
                } else {
                    Color.WHITE
                }
            )
        }



        // Avatar and nickname are set only when present, so missing values keep the layout
        // defaults.
        if (userInfo.avatar != null) {
            Glide.with(this).load(userInfo.avatar).into(mBind.ivAvatar)
        }
        if (userInfo.nickName != null) {
            mBind.tvUserName.text = userInfo.nickName
        }
        // Goal level 0 and 1 pick the two beginner texts, and every other stored value, including
        // unexpected ones, picks the competitive text.
        shareSubtitle = when (SharedPrefsUtils.getInt("select_weeks_km_goals", 0)) {
            0 -> { // 初级
                AppContextHolder.getContext().getString(StringRes.plan_beginner_content1)
            }

            1 -> {
                AppContextHolder.getContext().getString(StringRes.plan_beginner_content2)
            }

            else -> {
                AppContextHolder.getContext().getString(StringRes.plan_competitive_content1)
            }
        }
        mBind.tvPlanSubtitle.text = shareSubtitle

        // The start time is stored as a long and parsed back from its decimal string. With no
        // saved value the string is "0".
        val date =
            DateUtils.parseDate(SharedPrefsUtils.getLong("training_start_time", 0).toString())
        val days = DateUtils.daysBetween(date, Date())
        if (days <= 100) {
            val sign = if (days < 0) -1 else if (days == 0) 0 else 1
        }

        // Setting firstDayOfWeek does not change DAY_OF_WEEK numbering, which always runs from
        // Sunday as 1 to Saturday as 7.
        val calendar = Calendar.getInstance().apply {
            time =
                DateUtils.parseDate(SharedPrefsUtils.getLong("training_start_time", 0).toString())
            firstDayOfWeek = Calendar.MONDAY
        }
        // For a Wednesday start this gives 4, so the counter below reads "4/24".
        val currentDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) // 获取是星期几


        // 显示周几/剩余天数
        mBind.tvPlanDays.text = "$currentDayOfWeek/${28 - currentDayOfWeek}"
        mBind.includeToolbar.ivRight.visibility = View.VISIBLE
        mBind.includeToolbar.ivRight.setOnClickListener { v: View? ->
            openImagePicker()
        }
        // Load background images
        val resourceBgList = mutableListOf(
            ItemSelectBean(DrawableIds.share_camera_album, false),
            ItemSelectBean(DrawableIds.share_bg1_smoll, false),
            ItemSelectBean(DrawableIds.share_bg2_smoll, false),
            ItemSelectBean(DrawableIds.share_bg3_smoll, false),
            ItemSelectBean(DrawableIds.share_bg4_smoll, false),
            ItemSelectBean(DrawableIds.share_bg5_smoll, false),
            ItemSelectBean(DrawableIds.share_bg6_smoll, false),
            ItemSelectBean(DrawableIds.share_bg7_smoll, false),
            ItemSelectBean(DrawableIds.share_bg8_smoll, false),
            ItemSelectBean(DrawableIds.share_bg9_smoll, false)
        )


        // Holds the nine full-size images without the album tile, so it is one shorter than
        // resourceBgList and offset by one position.
        val bgRealResourceList = listOf(
            DrawableIds.share_bg1,
            DrawableIds.share_bg2,
            DrawableIds.share_bg3,
            DrawableIds.share_bg4,
            DrawableIds.share_bg5,
            DrawableIds.share_bg6,
            DrawableIds.share_bg7,
            DrawableIds.share_bg8,
            DrawableIds.share_bg9
        )

        // Either branch marks the tile at bgIndex as selected, and an index of 10 or more would
        // throw.
        if (bgIndex != 0) {
            resourceBgList[bgIndex].selected = true
        } else {
            resourceBgList[bgIndex].selected = true
        }
        val bgAdapter = PlanShareBgAdapter(LayoutIds.item_plan_share_bg, resourceBgList)
        // Five columns lay the ten tiles out in two rows.
        mBind.rvShareBg.layoutManager = GridLayoutManager(this, 5)
        mBind.rvShareBg.adapter = bgAdapter
        bgAdapter.setOnItemClickListener(MonthClickListener(resourceBgList, this@PlanShareActivity, bgAdapter, bgRealResourceList, 2))


        // 添加 DataColor, black、white
        val colorRess = mutableListOf<ItemSelectBean>(
            ItemSelectBean(DrawableIds.share_blackdata, false),
            ItemSelectBean(DrawableIds.share_whitedata, false)
        )

        // The data colour list has two entries: index 0 marks black and index 1 marks white.
        if (dataColorIndex >= 0) {
            colorRess[dataColorIndex].selected = true
        }

        // 创建一个 Adapter, 并设置给 RecyclerView
        val dataColorAdapter = ShareDataColorAdapter(LayoutIds.item_plan_share_bg, colorRess)
        mBind.rvDataColor.layoutManager = GridLayoutManager(this, 5)
        mBind.rvDataColor.adapter = dataColorAdapter
        dataColorAdapter.setOnItemClickListener(ClickDispatcher(colorRess, this, 17, dataColorAdapter))

        var totalDurationType: String
        val distanceUnitStr = AppContextHolder.getContext().resources.getString(StringRes.kmdistanceunit)
        val currentDate = Date()

        val distanceUnitStr2 = AppContextHolder.getContext().resources.getString(StringRes.imdistanceunit)
        // Uses a fresh calendar on the same start date to find the end of the range summed below.
        val calendarForFirstClick =
            Calendar.getInstance().apply {
                time = DateUtils.parseDate(
                    SharedPrefsUtils.getLong("training_start_time", 0).toString()
                )
                firstDayOfWeek = Calendar.MONDAY
            }
        val dayOfWeekForFirstClick = calendarForFirstClick.get(Calendar.DAY_OF_WEEK)
        // Moves back to the Monday of the start week, e.g. a Wednesday (4) gives -2 days and a Sunday -6.
        calendarForFirstClick.add(Calendar.DATE, -((dayOfWeekForFirstClick - calendarForFirstClick.getFirstDayOfWeek() + 7) % 7)) // 设置为当前周的第一天
        // Example: a start on Wednesday the 10th moves back to Monday the 8th, and this step moves
        // it to Monday the 29th. The start's time of day is kept.
        calendarForFirstClick.add(Calendar.DATE, 21) // 向后推21天
        // Despite its name, this holds the Monday three weeks after the start week's Monday.
        val sevenDaysLater = calendarForFirstClick.time

        // The range begins at the exact start time rather than at that Monday, so records from
        // earlier in the start week are left out.
        val sportListAfterFirst = HealthRecordQuery.getSportModelsInRange(
            DateUtils.parseDate(SharedPrefsUtils.getLong("training_start_time", 0).toString()),
            sevenDaysLater
        )

        // 累加训练开始以来的时长、距离和卡路里
        for (bean in sportListAfterFirst) {
            // Each duration is truncated to an Int before it is added, so fractional parts are
            // lost per record.
            totalDuration += bean.duration.toInt()
            totalDistance += bean.distance
            totalCalories += bean.calories

            GeoLogUtils.log("视图数据weeksports= $bean +${bean.duration.toInt()} ")
        }
        if (distanceUnit == 1) {
            // This is the kilometre-to-mile factor, so 10 becomes about 6.21.
            totalDistance *= 0.6213712f
        }

        // Integer division drops the remainder, so a total of 3599 shows as 59.
        totalDurationType = "${totalDuration / 60}"
        // Always two decimals, so 6.2137 shows as 6.21.
        mBind.tvDistance.text = CommonUtils.formatNumber(totalDistance, "0.00")
        mBind.tvDuration.text = totalDurationType
        // Float.toString keeps a trailing fraction, so 152 calories shows as "152.0".
        mBind.tvCalories.text = totalCalories.toString()
    }

    override fun onClick(v: View) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the picker launcher when the activity is destroyed.
        pickImageLauncher.unregister()
    }
}
