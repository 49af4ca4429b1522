package com.dradanor.orunningplus.function.main.ixbeBex.historySport

import adapterlistener.ItemClickListener
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.just.agentweb.R
import com.dradanor.db.model.SportModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.SportModelItem
import com.dradanor.orunningplus.bean.SportYearData
import com.dradanor.orunningplus.databinding.FragmentIxbeBexBinding
import com.dradanor.orunningplus.function.contact.ContactCallbackDispatcher
import com.dradanor.orunningplus.function.main.ixbeBex.mvp.IxbeBexView
import com.dradanor.orunningplus.function.main.ixbeBex.mvp.SportRecordPresenter
import com.dradanor.orunningplus.function.sportStatistics.SportStatisticsActivity
import com.dradanor.orunningplus.function.trajectory.CallbackDispatcher
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.ResourceManager
import com.dradanor.orunningplus.utils.SportResourceLoader
import event.EventMessage
import ixbebex.IxbeBexDateListener
import app.listener.ActivityClickListener
import res.StringRes
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import popup.DismissListener
import java.util.Date

class IxbeBexFragment : BaseFragment<FragmentIxbeBexBinding>(), IxbeBexView,
    View.OnClickListener {

    lateinit var mPresenter: SportRecordPresenter
    private var monthAdapter: SportMonthAdapter? = null

    /**
     * Stays null until showLimits first runs. While it is null, the popup opens without a list.
     */
    var sportModelItems: LinkedHashSet<SportModelItem>? = null

    override fun getLayoutId(): Int = LayoutIds.fragment_limit_sport

    /**
     * The view is attached before loadUniqueSports, so the presenter's result can reach
     * showLimits.
     */
    override fun initInjector() {
        mPresenter = SportRecordPresenter()
        mPresenter.view = this@IxbeBexFragment
        mPresenter.loadUniqueSports()
    }

    override fun initView() {
        registerEventBus(this)
        mBind.backButton.setColorFilter(ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.toolbarIconColor))
        mBind.backButton.setOnClickListener(ActivityClickListener(this, 12))
        mBind.sportHistoryBar.setListener(IxbeBexDateListener(this))
        mBind.tvTitle.setOnClickListener(this)
        mBind.ivAdd.setOnClickListener(this)
        mBind.ivStatistics.setOnClickListener(this)
        mBind.ivStatistics.setColorFilter(ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.toolbarIconColor))
        mBind.ivAdd.setColorFilter(ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.toolbarIconColor))

        mBind.rvMonth.layoutManager = LinearLayoutManager(this.activity)
        // monthNames, selectedDate and emptySportList are property initializers declared further
        // down. They are set during construction, so they are ready before initView calls
        // groupByMonth. Starting from the empty list shows only empty months until records arrive.
        monthAdapter = SportMonthAdapter(
            groupByMonth(emptySportList),
            CallbackDispatcher(this, 29),
            ContactCallbackDispatcher(this, 4)
        )
        mBind.rvMonth.adapter = monthAdapter
        // 导航栏文案颜色
        if (getnavImageColor1() != "") {
            // Skipped only when the theme is named "white" and the dark theme is in use. In every
            // other case the configured nav colours override the default toolbar tint set above.
            if (getThemeColor()?.themeName != "white" || !useDarkTheme) {
                mBind.ivStatistics.setColorFilter(
                    if (getnavImageColor1() != "" && !TextUtils.isEmpty(
                            getnavImageColor1()
                        )
                    ) Color.parseColor(getnavImageColor1()) else R.color.white
                )

                mBind.ivAdd.setColorFilter(
                    if (getnavImageColor1() != "" && !TextUtils.isEmpty(
                            getnavImageColor1()
                        )
                    ) Color.parseColor(getnavImageColor1()) else R.color.white
                )
                mBind.tvTitle.setTextColor(
                    if (getnavTextColor1() != "" && !TextUtils.isEmpty(getnavTextColor1())
                    ) Color.parseColor(getnavTextColor1()) else R.color.white
                )
            }
        }
        // 背景颜色
        if (getNavBackColor1() != "") {
            if (getThemeColor()?.themeName != "white" || !useDarkTheme) {
                mBind.rvToolbar.setBackgroundColor(
                    if (getNavBackColor1() != "" && !TextUtils.isEmpty(getNavBackColor1())) Color.parseColor(getNavBackColor1()) else R.color.white
                )
            }
            // With exactly two configured colours the tab area gets a left-to-right gradient.
            // Otherwise it gets a solid colour from the first entry, or falls back when there is
            // none.
            if (getBackGroundColorLists() != null && getBackGroundColorLists()!!.size == 2) {
                val startColor =
                    if (getBackGroundColorLists()?.get(0) != "" && getBackGroundColorLists()
                            ?.get(0) != null && !TextUtils.isEmpty(
                            getBackGroundColorLists()?.get(0)
                        )
                    ) Color.parseColor(getBackGroundColorLists()?.get(0)) else R.color.white
                val endColor =
                    if (getBackGroundColorLists()?.get(1) != "" && getBackGroundColorLists()
                            ?.get(1) != null && !TextUtils.isEmpty(
                            getBackGroundColorLists()?.get(1)
                        )
                    ) Color.parseColor(getBackGroundColorLists()?.get(1)) else R.color.white
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(startColor, endColor)
                )
                mBind.tabLayout.background = gradientDrawable

            } else {
                mBind.tabLayout.setBackgroundColor(
                    if (getBackGroundColorLists()
                            ?.get(0) != "" && getBackGroundColorLists()
                            ?.get(0) != null && !TextUtils.isEmpty(getBackGroundColorLists()?.get(0))
                    ) Color.parseColor(getBackGroundColorLists()?.get(0)) else R.color.white
                )
            }
        }

        // 全局文案颜色
        if (getglobalTextColor1() != "") {
            // The title colour is set again here only outside the dark theme, so under the dark
            // theme the colour from the navigation block stays.
            if (!useDarkTheme) {
                mBind.tvTitle.setTextColor(
                    if (getnavTextColor1() != "" && !TextUtils.isEmpty(getnavTextColor1())
                    ) Color.parseColor(getnavTextColor1()) else R.color.white
                )
            }
            mBind.tvLimitTotalTime.setTextColor(
                CommonUtils.parseColor(getglobalTextColor1())
            )
            mBind.tvLimitHasSportCount.setTextColor(
                CommonUtils.parseColor(getglobalTextColor1())
            )
            mBind.tvLimitKcal.setTextColor(
                CommonUtils.parseColor(getglobalTextColor1())
            )
            // Labels use the gray text colour and their values use the global text colour.
            mBind.tvLimitTotalTimeTitle.setTextColor(CommonUtils.parseColor(getgrayTextColor1()))
            mBind.tvLimitHasSportCountTitle.setTextColor(CommonUtils.parseColor(getgrayTextColor1()))
            mBind.tvLimitKcalTitle.setTextColor(CommonUtils.parseColor(getgrayTextColor1()))
        }
        // The statistics block is hidden when the config disables statistics. The flag is read
        // once, at construction.
        if (!showStatsView) {
            mBind.llStatistics.visibility = View.GONE
        }
    }

    /**
     * 懒加载
     */
    override fun lazyLoadData() {
        // mPresenter is lateinit, so the isInitialized check avoids an exception if this runs
        // before initInjector. Records load only for a logged-in user.
        if (::mPresenter.isInitialized && AccountManager.getUserManager().isLoggedIn()) {
            mPresenter.loadSportsByType(selectedSportType, selectedDate)
        }
    }

    /**
     * Each record load also reloads the distinct sports, so the filter popup follows the records
     * shown.
     */
    override fun showRecords(sports: MutableList<SportModel>) {
        GeoLogUtils.logDebug("showSportList ${sports.size} ")
        GeoLogUtils.logDebug("showSportList= $sports ")
        mPresenter.loadUniqueSports()
        // Every month with no records shares this one list instance, so it is cleared before
        // regrouping and stale entries cannot stay attached to months.
        emptySportList.clear()
        // The dialog is shown only when the record count exceeds GeoLogUtils.modeL. A modeL of 0
        // or less turns this check off.
        if (sports.size > GeoLogUtils.modeL && GeoLogUtils.modeL > 0) {
            scoreDialogShow(3)
        }
        if (sports.isEmpty()) {
            mBind.llNoSport.visibility = View.VISIBLE
            mBind.rvMonth.visibility = View.GONE
        } else {
            mBind.llNoSport.visibility = View.GONE
            mBind.rvMonth.visibility = View.VISIBLE
        }
        // 使用 Set 来存储已经遇到的 id
        val uniqueIds = mutableSetOf<Long>()
        // Keeps only the first record for each startTime, because Set.add returns false for a
        // value already seen, and filter keeps the original order. For example, startTimes 100,
        // 100, 200 leave the first 100 and the 200.
        val filteredSports = sports.filter { uniqueIds.add(it.startTime) } // 只保留没有出现过的 id
        val sortSportList = groupByMonth(ArrayList(filteredSports))
        // The adapter's own monthList is refilled in place and then fully redrawn, so the adapter
        // keeps the same list reference.
        monthAdapter?.apply {
            val listSource = monthList
            listSource.clear()
            listSource.addAll(sortSportList)
            notifyDataSetChanged()
        }
    }

    override fun showAlert(message: String, isError: Boolean, requestId: Int, canceled: Boolean) {

    }

    /**
     * The statistics icon opens the statistics screen. Any other registered view, the title or the
     * add icon, opens the filter popup under the toolbar.
     */
    override fun onClick(view: View?) {
        if (view?.id == ViewIds.iv_statistics) {
            startTo(SportStatisticsActivity::class.java)
        } else {
            showPopupWindow(mBind.rvToolbar)
        }
    }

    // 弹窗实例
    val popupWindow = PopupWindow(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )


    fun showPopupWindow(view: View) {
        // The content is inflated again on each call, so the background colours and the item list
        // reflect the current config and sportModelItems.
        val popupView = LayoutInflater.from(context).inflate(LayoutIds.pop_sport_limit_model, null)
        if (getNavBackColor1() != "") {
            // With exactly two configured colours the popup gets a left-to-right gradient.
            // Otherwise it gets a solid colour from the first entry.
            if (getBackGroundColorLists() != null && getBackGroundColorLists()!!.size == 2) {
                val startColor =
                    if (getBackGroundColorLists()?.get(0) != "" && getBackGroundColorLists()
                            ?.get(0) != null && !TextUtils.isEmpty(
                            getBackGroundColorLists()?.get(0)
                        )
                    ) Color.parseColor(getBackGroundColorLists()?.get(0)) else R.color.white
                val endColor =
                    if (getBackGroundColorLists()?.get(1) != "" && getBackGroundColorLists()
                            ?.get(1) != null && !TextUtils.isEmpty(
                            getBackGroundColorLists()?.get(1)
                        )
                    ) Color.parseColor(getBackGroundColorLists()?.get(1)) else R.color.white
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        startColor,
                        endColor
                    )
                )
                popupView.background = gradientDrawable
            } else {
                popupView.setBackgroundColor(
                    if (getBackGroundColorLists()
                            ?.get(0) != "" && getBackGroundColorLists()
                            ?.get(0) != null && !TextUtils.isEmpty(getBackGroundColorLists()?.get(0))
                    ) Color.parseColor(getBackGroundColorLists()?.get(0)) else R.color.white
                )
            }
        }

        val recyclerView = popupView.findViewById<RecyclerView>(ViewIds.rv_sport_limit_model)
        sportModelItems?.let {
            val adapter: BaseQuickAdapter<SportModelItem, BaseViewHolder> =
                SportModeSelectAdapter(LayoutIds.item_sport_limit_model, it.toList())
            // A span count of 1 lays the items out as a single column.
            recyclerView!!.layoutManager = GridLayoutManager(activity, 1)
            recyclerView.adapter = adapter
            // 设置 RecyclerView 的点击事件
            adapter.setOnItemClickListener(ItemClickListener(this, 8))
        }

        // 设置弹窗属性
        popupWindow.apply {
            contentView = popupView
            isOutsideTouchable = true  // 点击外部可关闭
            isFocusable = true  // 允许获取焦点
            isClippingEnabled = false
            // Only shows the popup when it is not already visible, so repeated taps do not open it
            // again on top of itself.
            if (!isShowing) {
                // 在 view 下方显示
                showAsDropDown(view)
            }
            setOnDismissListener(DismissListener(1))
        }
    }

    override fun showLimitInfo(
        totalTime: String,
        totalDistance: String,
        totalCount: String,
        totalDays: String,
        totalKcal: String
    ) {
        mBind.tvLimitTotalTime.text = totalTime
        mBind.tvLimitHasSportCount.text = totalCount
        mBind.tvLimitKcal.text = totalKcal
    }

    /**
     * Builds the popup's filter entries. The "All" entry, with mode 0, always comes first, and the
     * LinkedHashSet keeps insertion order after it. Each limit with a sportMode of 1 to 31 gets
     * its own icon pair. Its title comes from getSportTypeName and falls back to a local string
     * when that returns empty.
     */
    override fun showLimits(limits: List<SportModel>) {
        val finalType = selectedSportType
        val sports = LinkedHashSet<SportModelItem>()
        sports.add(
            SportModelItem(
                isSelect = finalType == 0,
                commonResId = DrawableIds.sport_type_all,
                disResId = DrawableIds.sport_type_all_gray,
                title = getString(StringRes.sport_type_all),
                mode = 0
            )
        )
        for (limit in limits) {
            if (limit.sportMode == 1) {
                var title = getSportTypeName(limit.sportMode)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_walk)
                }
                sports.add(
                    SportModelItem(
                        isSelect = finalType == 1,
                        commonResId = DrawableIds.sport_type_walking,
                        disResId = DrawableIds.sport_type_walking_gray,
                        title = title,
                        mode = 1
                    )
                )
            } else if (limit.sportMode == 2) {
                var title = getSportTypeName(limit.sportMode)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_run)
                }
                sports.add(
                    SportModelItem(
                        isSelect = finalType == 2,
                        commonResId = DrawableIds.sport_type_running,
                        disResId = DrawableIds.sport_type_running_gray,
                        title = title,
                        mode = 2
                    )
                )
            } else if (limit.sportMode == 3) {
                var title = getSportTypeName(limit.sportMode)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_runindoor)
                }
                sports.add(
                    SportModelItem(
                        isSelect = finalType == 3,
                        commonResId = DrawableIds.sport_type_runindoor,
                        disResId = DrawableIds.sport_type_runindoor_gray,
                        title = title,
                        mode = 3
                    )
                )
            } else if (limit.sportMode == 4) {
                var title = getSportTypeName(limit.sportMode)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_hiking)
                }
                sports.add(
                    SportModelItem(
                        isSelect = finalType == 4,
                        commonResId = DrawableIds.sport_type_hiking,
                        disResId = DrawableIds.sport_type_hiking_gray,
                        title = title,
                        mode = 4
                    )
                )
            } else if (limit.sportMode == 5) {
                var title = getSportTypeName(limit.sportMode)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_run)
                }
                // Mode 5 uses the same icons and fallback title as mode 2.
                sports.add(
                    SportModelItem(
                        isSelect = finalType == 5,
                        commonResId = DrawableIds.sport_type_running,
                        disResId = DrawableIds.sport_type_running_gray,
                        title = title,
                        mode = 5
                    )
                )
            } else if (limit.sportMode == 6) {
                var title = getSportTypeName(limit.sportMode)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_cycing)
                }
                sports.add(
                    SportModelItem(
                        isSelect = finalType == 6,
                        commonResId = DrawableIds.sport_type_cycling,
                        disResId = DrawableIds.sport_type_cycling_gray,
                        title = title,
                        mode = 6
                    )
                )
            } else if (limit.sportMode == 7) {
                var title = getSportTypeName(limit.sportMode)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_swim)
                }
                sports.add(
                    SportModelItem(
                        isSelect = finalType == 7,
                        commonResId = DrawableIds.sport_type_swimming,
                        disResId = DrawableIds.sport_type_swimming_gray,
                        title = title,
                        mode = 7
                    )
                )
            } else if (limit.sportMode == 8) {
                var title = getSportTypeName(limit.sportMode)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_badminton)
                }
                sports.add(
                    SportModelItem(
                        isSelect = finalType == 8,
                        commonResId = DrawableIds.sport_type_badminton,
                        disResId = DrawableIds.sport_type_badminton2,
                        title = title,
                        mode = 8
                    )
                )
            } else if (limit.sportMode == 9) {
                var title = getSportTypeName(limit.sportMode)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_baseball)
                }
                sports.add(
                    SportModelItem(
                        isSelect = finalType == 9,
                        commonResId = DrawableIds.sport_type_baseball,
                        disResId = DrawableIds.sport_type_baseball2,
                        title = title,
                        mode = 9
                    )
                )
            } else if (limit.sportMode == 10) {
                var title = getSportTypeName(limit.sportMode)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_basketball)
                }
                sports.add(
                    SportModelItem(
                        isSelect = finalType == 10,
                        commonResId = DrawableIds.sport_type_basketball,
                        disResId = DrawableIds.sport_type_basketball2,
                        title = title,
                        mode = 10
                    )
                )
            } else if (limit.sportMode == 11) {
                var title = getSportTypeName(limit.sportMode)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_football)
                }
                sports.add(
                    SportModelItem(
                        isSelect = finalType == 11,
                        commonResId = DrawableIds.sport_type_football,
                        disResId = DrawableIds.sport_type_football2,
                        title = title,
                        mode = 11
                    )
                )
            } else if (limit.sportMode == 12) {
                var title = getSportTypeName(limit.sportMode)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_skipping)
                }
                sports.add(
                    SportModelItem(
                        isSelect = finalType == 12,
                        commonResId = DrawableIds.sport_type_skipping,
                        disResId = DrawableIds.sport_type_skipping2,
                        title = title,
                        mode = 12
                    )
                )
            } else if (limit.sportMode == 13) {
                var title = getSportTypeName(limit.sportMode)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_tabletennis)
                }
                sports.add(
                    SportModelItem(
                        isSelect = finalType == 13,
                        commonResId = DrawableIds.sport_type_tabletennis,
                        disResId = DrawableIds.sport_type_tabletennis2,
                        title = title,
                        mode = 13
                    )
                )
            } else if (limit.sportMode == 14) {
                var title = getSportTypeName(limit.sportMode)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_volleyball)
                }
                sports.add(
                    SportModelItem(
                        isSelect = finalType == 14,
                        commonResId = DrawableIds.sport_type_volleyball,
                        disResId = DrawableIds.sport_type_volleyball2,
                        title = title,
                        mode = 14
                    )
                )
            } else if (limit.sportMode == 15) {
                var title = getSportTypeName(limit.sportMode)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_yoga)
                }
                sports.add(
                    SportModelItem(
                        isSelect = finalType == 15,
                        commonResId = DrawableIds.sport_type_yoga,
                        disResId = DrawableIds.sport_type_yoga2,
                        title = title,
                        mode = 15
                    )
                )
            } else if (limit.sportMode == 16) {
                var title = getSportTypeName(limit.sportMode)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_tennis)
                }
                sports.add(
                    SportModelItem(
                        isSelect = finalType == 16,
                        commonResId = DrawableIds.sport_type_tennis,
                        disResId = DrawableIds.sport_type_tennis2,
                        title = title,
                        mode = 16
                    )
                )
            } else if (limit.sportMode == 17) {
                var title = getSportTypeName(limit.sportMode)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_rower)
                }
                sports.add(
                    SportModelItem(
                        isSelect = selectedSportType == 17,
                        commonResId = DrawableIds.sport_type_rower,
                        disResId = DrawableIds.sport_type_rower_unselete,
                        title = title,
                        mode = 17
                    )
                )
            } else if (limit.sportMode == 18) {
                var title = getSportTypeName(limit.sportMode)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_elliptical)
                }
                sports.add(
                    SportModelItem(
                        isSelect = selectedSportType == 18,
                        commonResId = DrawableIds.sport_type_elliptical,
                        disResId = DrawableIds.sport_type_elliptical_unselete,
                        title = title,
                        mode = 18
                    )
                )
            } else if (limit.sportMode == 19) {
                var title = getSportTypeName(limit.sportMode)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_stairClimber)
                }
                sports.add(
                    SportModelItem(
                        isSelect = selectedSportType == 19,
                        commonResId = DrawableIds.sport_type_stair_climber,
                        disResId = DrawableIds.sport_type_stair_climber_unselete,
                        title = title,
                        mode = 19
                    )
                )
            } else if (limit.sportMode == 20) {
                var title = getSportTypeName(limit.sportMode)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_workout)
                }
                sports.add(
                    SportModelItem(
                        isSelect = selectedSportType == 20,
                        commonResId = DrawableIds.sport_type_workout,
                        disResId = DrawableIds.sport_type_workout_unselete,
                        title = title,
                        mode = 20
                    )
                )
            } else if (limit.sportMode == 21) {
                var title = getSportTypeName(limit.sportMode)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_golf)
                }
                sports.add(
                    SportModelItem(
                        isSelect = selectedSportType == 21,
                        commonResId = DrawableIds.sport_type_golf,
                        disResId = DrawableIds.sport_type_golf_unselete,
                        title = title,
                        mode = 21
                    )
                )
            } else if (limit.sportMode == 22) {
                var title = getSportTypeName(limit.sportMode)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_gym)
                }
                sports.add(
                    SportModelItem(
                        isSelect = selectedSportType == 22,
                        commonResId = DrawableIds.sport_type_gym,
                        disResId = DrawableIds.sport_type_gym_unselete,
                        title = title,
                        mode = 22
                    )
                )
            } else if (limit.sportMode == 27) {
                var title = getSportTypeName(limit.sportMode)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_spinning)
                }
                sports.add(
                    SportModelItem(
                        isSelect = selectedSportType == 27,
                        commonResId = DrawableIds.sport_type_spinning,
                        disResId = DrawableIds.sport_type_spinning_unselect,
                        title = title,
                        mode = 27
                    )
                )
            } else if (limit.sportMode == 28) {
                var title = getSportTypeName(limit.sportMode)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_pilates)
                }
                sports.add(
                    SportModelItem(
                        isSelect = selectedSportType == 28,
                        commonResId = DrawableIds.sport_type_pilates,
                        disResId = DrawableIds.sport_type_pilates_unselect,
                        title = title,
                        mode = 28
                    )
                )
            } else if (limit.sportMode == 29) {
                var title = getSportTypeName(limit.sportMode)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_aerobic_exercises)
                }
                sports.add(
                    SportModelItem(
                        isSelect = selectedSportType == 29,
                        commonResId = DrawableIds.sport_type_aerobic_exercise,
                        disResId = DrawableIds.sport_type_aerobic_exercise_unselect,
                        title = title,
                        mode = 29
                    )
                )
            } else if (limit.sportMode == 30) {
                var title = getSportTypeName(limit.sportMode)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_boxing)
                }
                sports.add(
                    SportModelItem(
                        isSelect = selectedSportType == 30,
                        commonResId = DrawableIds.sport_type_boxing,
                        disResId = DrawableIds.sport_type_boxing_unselecte,
                        title = title,
                        mode = 30
                    )
                )
            } else if (limit.sportMode == 31) {
                var title = getSportTypeName(limit.sportMode)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_skating)
                }
                sports.add(
                    SportModelItem(
                        isSelect = selectedSportType == 31,
                        commonResId = DrawableIds.sport_type_skating,
                        disResId = DrawableIds.sport_type_skating_unselect,
                        title = title,
                        mode = 31
                    )
                )
            } else if (limit.sportMode == 23) {
                var title = getSportTypeName(limit.sportMode)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_cricket)
                }
                sports.add(
                    SportModelItem(
                        isSelect = selectedSportType == 23,
                        commonResId = DrawableIds.sport_type_cricket,
                        disResId = DrawableIds.sport_type_cricket_unselect,
                        title = title,
                        mode = 23
                    )
                )
            } else if (limit.sportMode == 24) {
                var title = getSportTypeName(limit.sportMode)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_exercisebike)
                }
                // Mode 24 uses the same icons as mode 29.
                sports.add(
                    SportModelItem(
                        isSelect = selectedSportType == 24,
                        commonResId = DrawableIds.sport_type_aerobic_exercise,
                        disResId = DrawableIds.sport_type_aerobic_exercise_unselect,
                        title = title,
                        mode = 24
                    )
                )
            } else if (limit.sportMode == 25) {
                var title = getSportTypeName(limit.sportMode)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_lazycar)
                }
                sports.add(
                    SportModelItem(
                        isSelect = selectedSportType == 25,
                        commonResId = DrawableIds.sport_type_lazycar,
                        disResId = DrawableIds.sport_type_lazycar_unselecte,
                        title = title,
                        mode = 25
                    )
                )
            } else if (limit.sportMode == 26) {
                var title = getSportTypeName(limit.sportMode)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_rugby)
                }
                sports.add(
                    SportModelItem(
                        isSelect = selectedSportType == 26,
                        commonResId = DrawableIds.sport_type_rugby,
                        disResId = DrawableIds.sport_type_rugby_unselecte,
                        title = title,
                        mode = 26
                    )
                )
            } else {
                // For any other sportMode, the mode is mapped through CommonUtils.mapSportType.
                // The mapped value is used both as the entry's mode and for the selection check,
                // and the entry gets the generic "All" icons. The title stays empty when the map
                // is null, lacks the key or holds null.
                val sportType = CommonUtils.mapSportType(limit.sportMode)
                val spKey = sportType.toString()
                val sportMap = SportResourceLoader.sportMap
                var title = ""
                if (sportMap != null && sportMap.containsKey(spKey)) {
                    val sportName = sportMap[spKey] as String?
                    GeoLogUtils.logDebug("SportFragment 顶部item 运动类型名：$sportName id：$sportType $sportMap")
                    if (sportName != null) {
                        title = sportName
                    }
                }
                sports.add(
                    SportModelItem(
                        isSelect = selectedSportType == sportType,
                        commonResId = DrawableIds.sport_type_all,
                        disResId = DrawableIds.sport_type_all_gray,
                        title = title,
                        mode = sportType,
                        "",
                        true
                    )
                )
            }
        }
        // Assigned only after the whole set is built, so the popup sees either the previous set or
        // the complete new one.
        sportModelItems = sports
    }

    /**
     * A value of 0 selects the "All" entry. It is passed with selectedDate on every record load.
     */
    var selectedSportType = 0 // 默认选中"全部"

    /**
     * Matches the registerEventBus call in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        unRegisterEventBus(this)
    }

    /**
     * Detaching the view stops presenter callbacks from reaching a fragment that is no longer
     * attached.
     */
    override fun onDetach() {
        super.onDetach()
        if (::mPresenter.isInitialized) {
            mPresenter.view = null
        }
    }


    /**
     * Index 0 is January and index 11 is December. The strings are resolved once, when the
     * fragment is constructed, so a language change after that is not reflected here.
     */
    private val monthNames = arrayOf(
        ResourceManager.getString(StringRes.shortjanuary),
        ResourceManager.getString(StringRes.shortfebruary),
        ResourceManager.getString(StringRes.shortmarch),
        ResourceManager.getString(StringRes.shortapril),
        ResourceManager.getString(StringRes.longmay),
        ResourceManager.getString(StringRes.shortjune),
        ResourceManager.getString(StringRes.shortjuly),
        ResourceManager.getString(StringRes.shortaugust),
        ResourceManager.getString(StringRes.shortseptember),
        ResourceManager.getString(StringRes.shortoctober),
        ResourceManager.getString(StringRes.shortnovember),
        ResourceManager.getString(StringRes.shortdecember)
    )
    /**
     * Defaults to now. It sets both the last month listed and the year shown in every month label.
     */
    var selectedDate = Date()

    /**
     * Builds one entry per month, from January through the month of selectedDate in ascending
     * order, and includes months with no records. For example, a selectedDate in April gives four
     * entries, January to April. Records dated after that month are left out. An empty input
     * yields only empty months.
     */
    fun groupByMonth(sportList: ArrayList<SportModel>): ArrayDeque<SportYearData> {
        val groupedList = mutableListOf<SportYearData>()
        // 从一月到所选日期的月份，按月分组添加到 groupedList
        val max = DateUtils.getMonth(selectedDate)
        for (month in 1..max) {
            // Only the month number is compared, so records from any year land in that month. The
            // year in the label always comes from selectedDate.
            val monthSports = sportList.filter {
                DateUtils.getMonth(
                    Date(
                        it.startTime * 1000
                    )
                ) == month
            }
            if (monthSports.isNotEmpty()) {
                groupedList.add(
                    SportYearData(
                        "${monthNames[month - 1]} ${DateUtils.getYear(selectedDate)}",
                        true,
                        monthSports
                    )
                )
            } else {
                // Empty months get the shared emptySportList, not a fresh list, so every empty
                // entry points at the same instance.
                groupedList.add(
                    SportYearData(
                        "${monthNames[month - 1]} ${DateUtils.getYear(selectedDate)}",
                        true,
                        emptySportList
                    )
                )
            }
        }
        return ArrayDeque(groupedList)
    }

    /**
     * Reloads with the current filter and date every time the view resumes, so records added
     * elsewhere appear.
     */
    override fun viewResume() {
        if (::mPresenter.isInitialized) {
            mPresenter.loadSportsByType(selectedSportType, selectedDate)
        }
    }

    /**
     * Reloads only for UPDATE_TYPE_SPORT events. Delivery happens on the main thread, so the UI
     * can be touched directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) {
        if (event.type == "UPDATE_TYPE_SPORT") {
            if (::mPresenter.isInitialized) {
                mPresenter.loadSportsByType(selectedSportType, selectedDate)
            }
        }
    }

    /**
     * Shared by all empty months and cleared at the start of every showRecords call.
     */
    val emptySportList = ArrayList<SportModel>()

    /**
     * Both config flags are read once, when the fragment is constructed. Config changes made later
     * are not picked up until a new fragment is created.
     */
    private val showStatsView = DateUtils.getConfig().showStatistics()
    private val useDarkTheme = DateUtils.getConfig().useDarkTheme()

    companion object {
        /**
         * 获取运动类型名称
         */
        @JvmStatic
        fun getSportTypeName(mode: Int): String {
            val sportType = CommonUtils.mapSportType(mode)
            val spKey = sportType.toString()
            val sportMap = SportResourceLoader.sportMap
            var title = ""
            if (sportMap != null && sportMap.containsKey(spKey)) {
                val sportName = sportMap[spKey] as String?
                GeoLogUtils.logDebug("SportFragment 顶部item 运动类型名：$sportName id：$sportType $sportMap")
                if (sportName != null) {
                    title = sportName
                }
            }
            return title
        }
    }
}
