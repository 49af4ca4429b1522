/*
 * Shows the user's sport records for each month of the selected date's year, grouped by month in a
 * list, plus totals and a drop-down for picking a sport type. initInjector creates a
 * SportRecordPresenter and makes this fragment its view. The loads it requests come back through
 * showRecords, showLimits and showLimitInfo. showRecords removes duplicate records by start time
 * and refills the month adapter, and showLimits builds the set of sport-type items that
 * showPopupWindow lists later. selectedSportType and selectedDate are the shared filter state
 * passed to every reload, and toolbar colors come from theme strings applied in initView and again
 * in the popup.
 */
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

/**
 * Serves as the presenter's view and as the click handler for the title, add and statistics views;
 * the back button and the date bar get separate listener objects built around this fragment.
 */
class IxbeBexFragment : BaseFragment<FragmentIxbeBexBinding>(), IxbeBexView,
    View.OnClickListener {

    /**
     * Assigned only in initInjector, so lazyLoadData, viewResume, onGetEvent and onDetach each
     * check isInitialized before they use it.
     */
    lateinit var mPresenter: SportRecordPresenter
    /**
     * Created once in initView; showRecords replaces the contents of its monthList in place rather
     * than creating a new adapter.
     */
    var monthAdapter: SportMonthAdapter? = null

    /**
     * Stays null until showLimits runs; while it is null, showPopupWindow opens the popup without
     * attaching any adapter to its list.
     */
    var sportModelItems: LinkedHashSet<SportModelItem>? = null

    override fun getLayoutId(): Int = LayoutIds.fragment_limit_sport

    override fun initInjector() {
        // The view is assigned before the first load request is made.
        mPresenter = SportRecordPresenter()
        mPresenter.view = this@IxbeBexFragment
        mPresenter.loadUniqueSports()
    }

    override fun initView() {
        // Pairs with unRegisterEventBus in onDestroy; onGetEvent only receives events between
        // these two calls.
        registerEventBus(this)
        // Both icons start with the shared toolbar icon tint; the theme block below may replace
        // the statistics and add tints when a nav image color is configured.
        mBind.backButton.setColorFilter(ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.toolbarIconColor))
        mBind.backButton.setOnClickListener(ActivityClickListener(this, 12))
        mBind.sportHistoryBar.setListener(IxbeBexDateListener(this))
        mBind.tvTitle.setOnClickListener(this)
        mBind.ivAdd.setOnClickListener(this)
        mBind.ivStatistics.setOnClickListener(this)
        mBind.ivStatistics.setColorFilter(ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.toolbarIconColor))
        mBind.ivAdd.setColorFilter(ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.toolbarIconColor))

        mBind.rvMonth.layoutManager = LinearLayoutManager(this.activity)
        // Built from groupByMonth(emptySportList), so the list already holds one empty entry per
        // month before any records arrive: January to March when selectedDate falls in March.
        monthAdapter = SportMonthAdapter(
            groupByMonth(emptySportList),
            CallbackDispatcher(this, 29),
            ContactCallbackDispatcher(this, 4)
        )
        mBind.rvMonth.adapter = monthAdapter
        // 导航栏文案颜色
        if (getnavImageColor1() != "") {
            // Custom nav colors are skipped only when the theme is named "white" and the dark
            // theme is on; every other combination applies them. Each color string must be
            // parseable by Color.parseColor, such as "#RRGGBB". An empty string falls back to
            // white, but a malformed one makes Color.parseColor throw IllegalArgumentException.
            if (getThemeColor()?.themeName != "white" || !useDarkTheme) {
                mBind.ivStatistics.setColorFilter(
                    if (getnavImageColor1() != "" && !TextUtils.isEmpty(
                            getnavImageColor1()
                        )
                    ) Color.parseColor(getnavImageColor1()) else Color.WHITE
                )

                mBind.ivAdd.setColorFilter(
                    if (getnavImageColor1() != "" && !TextUtils.isEmpty(
                            getnavImageColor1()
                        )
                    ) Color.parseColor(getnavImageColor1()) else Color.WHITE
                )
                // The title uses the nav text color, not the nav image color used for the two
                // icons above.
                mBind.tvTitle.setTextColor(
                    if (getnavTextColor1() != "" && !TextUtils.isEmpty(getnavTextColor1())
                    ) Color.parseColor(getnavTextColor1()) else Color.WHITE
                )
            }
        }
        // 背景颜色
        if (getNavBackColor1() != "") {
            // The toolbar background follows the same theme rule as the nav icons. The tab layout
            // background below is set whenever a nav background color exists, whatever the theme.
            if (getThemeColor()?.themeName != "white" || !useDarkTheme) {
                mBind.rvToolbar.setBackgroundColor(
                    if (getNavBackColor1() != "" && !TextUtils.isEmpty(getNavBackColor1())) Color.parseColor(getNavBackColor1()) else Color.WHITE
                )
            }
            // Exactly two entries produce a left-to-right gradient from the first color to the
            // second. Any other size uses a solid color taken from the first entry. A null list or
            // a null or empty first entry gives white.
            if (getBackGroundColorLists() != null && getBackGroundColorLists()!!.size == 2) {
                val startColor =
                    if (getBackGroundColorLists()?.get(0) != "" && getBackGroundColorLists()
                            ?.get(0) != null && !TextUtils.isEmpty(
                            getBackGroundColorLists()?.get(0)
                        )
                    ) Color.parseColor(getBackGroundColorLists()?.get(0)) else Color.WHITE
                val endColor =
                    if (getBackGroundColorLists()?.get(1) != "" && getBackGroundColorLists()
                            ?.get(1) != null && !TextUtils.isEmpty(
                            getBackGroundColorLists()?.get(1)
                        )
                    ) Color.parseColor(getBackGroundColorLists()?.get(1)) else Color.WHITE
                // With entries "#FF0000" and "#0000FF", the tab layout runs from red at its left
                // edge to blue at its right edge.
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(startColor, endColor)
                )
                mBind.tabLayout.background = gradientDrawable

            } else {
                // A null list makes every safe call here return null, so the null check fails and
                // the tab layout is painted white.
                mBind.tabLayout.setBackgroundColor(
                    if (getBackGroundColorLists()
                            ?.get(0) != "" && getBackGroundColorLists()
                            ?.get(0) != null && !TextUtils.isEmpty(getBackGroundColorLists()?.get(0))
                    ) Color.parseColor(getBackGroundColorLists()?.get(0)) else Color.WHITE
                )
            }
        }

        // 全局文案颜色
        if (getglobalTextColor1() != "") {
            // The title color is set again from the nav text color only when the dark theme is
            // off; the theme block above may already have set it.
            if (!useDarkTheme) {
                mBind.tvTitle.setTextColor(
                    if (getnavTextColor1() != "" && !TextUtils.isEmpty(getnavTextColor1())
                    ) Color.parseColor(getnavTextColor1()) else Color.WHITE
                )
            }
            // The three values use the global text color and their captions below use the gray
            // text color, both parsed through CommonUtils.parseColor rather than Color.parseColor.
            mBind.tvLimitTotalTime.setTextColor(
                CommonUtils.parseColor(getglobalTextColor1())
            )
            mBind.tvLimitHasSportCount.setTextColor(
                CommonUtils.parseColor(getglobalTextColor1())
            )
            mBind.tvLimitKcal.setTextColor(
                CommonUtils.parseColor(getglobalTextColor1())
            )
            mBind.tvLimitTotalTimeTitle.setTextColor(CommonUtils.parseColor(getgrayTextColor1()))
            mBind.tvLimitHasSportCountTitle.setTextColor(CommonUtils.parseColor(getgrayTextColor1()))
            mBind.tvLimitKcalTitle.setTextColor(CommonUtils.parseColor(getgrayTextColor1()))
        }
        // showStatsView is read from the config once, when the fragment is constructed, so a later
        // config change only affects a new instance.
        if (!showStatsView) {
            mBind.llStatistics.visibility = View.GONE
        }
    }

    /**
     * 懒加载
     */
    override fun lazyLoadData() {
        // Records load here only for a logged-in user; viewResume and onGetEvent reload without
        // that check. Every path passes the current selectedSportType and selectedDate.
        if (::mPresenter.isInitialized && AccountManager.getUserManager().isLoggedIn()) {
            mPresenter.loadSportsByType(selectedSportType, selectedDate)
        }
    }

    override fun showRecords(sports: MutableList<SportModel>) {
        GeoLogUtils.logDebug("showSportList ${sports.size} ")
        GeoLogUtils.logDebug("showSportList= $sports ")
        // Each time records arrive, the presenter is also asked to reload the distinct sport types
        // used for the drop-down.
        mPresenter.loadUniqueSports()
        // emptySportList is the list that groupByMonth hands to every month with no records, so it
        // is cleared before regrouping to keep those months empty.
        emptySportList.clear()
        // Only a positive GeoLogUtils.modeL turns this on. With a threshold of 5, a result of 6
        // records opens the dialog and a result of 5 does not.
        if (sports.size > GeoLogUtils.modeL && GeoLogUtils.modeL > 0) {
            scoreDialogShow(3)
        }
        // The placeholder and the month list are shown in turn based on the raw list, before
        // duplicates are removed.
        if (sports.isEmpty()) {
            mBind.llNoSport.visibility = View.VISIBLE
            mBind.rvMonth.visibility = View.GONE
        } else {
            mBind.llNoSport.visibility = View.GONE
            mBind.rvMonth.visibility = View.VISIBLE
        }
        // 使用 Set 来存储已经遇到的 id
        val uniqueIds = mutableSetOf<Long>()
        // Set.add returns true only the first time a value is inserted, so for start times [100,
        // 200, 100] the filter keeps the first two records. A record counts as a duplicate when
        // its startTime matches, whatever its other fields hold.
        val filteredSports = sports.filter { uniqueIds.add(it.startTime) } // 只保留没有出现过的 id
        // This must run after emptySportList is cleared above, because empty months in the result
        // point at that same list.
        val sortSportList = groupByMonth(ArrayList(filteredSports))
        monthAdapter?.apply {
            // The adapter's own list object is changed in place and then redrawn with
            // notifyDataSetChanged, so every row is rebound and no item-level diff is made.
            val listSource = monthList
            listSource.clear()
            listSource.addAll(sortSportList)
            notifyDataSetChanged()
        }
    }

    /**
     * Alerts from the presenter are accepted and discarded.
     */
    override fun showAlert(message: String, isError: Boolean, requestId: Int, canceled: Boolean) {

    }

    override fun onClick(view: View?) {
        // Only the statistics icon opens SportStatisticsActivity. Every other view using this
        // listener, the title and the add icon, opens the sport-type popup under the toolbar.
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


    /**
     * Reuses the single popupWindow field but inflates a fresh content view on each call, so its
     * colors and items reflect the state at the moment it opens.
     */
    fun showPopupWindow(view: View) {
        val popupView = LayoutInflater.from(context).inflate(LayoutIds.pop_sport_limit_model, null)
        // Uses the same background rule as the tab layout in initView: a two-entry list gives a
        // left-to-right gradient, otherwise a solid first color, or white.
        if (getNavBackColor1() != "") {
            if (getBackGroundColorLists() != null && getBackGroundColorLists()!!.size == 2) {
                val startColor =
                    if (getBackGroundColorLists()?.get(0) != "" && getBackGroundColorLists()
                            ?.get(0) != null && !TextUtils.isEmpty(
                            getBackGroundColorLists()?.get(0)
                        )
                    ) Color.parseColor(getBackGroundColorLists()?.get(0)) else Color.WHITE
                val endColor =
                    if (getBackGroundColorLists()?.get(1) != "" && getBackGroundColorLists()
                            ?.get(1) != null && !TextUtils.isEmpty(
                            getBackGroundColorLists()?.get(1)
                        )
                    ) Color.parseColor(getBackGroundColorLists()?.get(1)) else Color.WHITE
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
                    ) Color.parseColor(getBackGroundColorLists()?.get(0)) else Color.WHITE
                )
            }
        }

        // The RecyclerView inside the popup layout gets its adapter only when sportModelItems has
        // been set by showLimits.
        val recyclerView = popupView.findViewById<RecyclerView>(ViewIds.rv_sport_limit_model)
        sportModelItems?.let {
            val adapter: BaseQuickAdapter<SportModelItem?, BaseViewHolder> =
                SportModeSelectAdapter(LayoutIds.item_sport_limit_model, it.toMutableList<SportModelItem?>())
            // A grid with a span count of 1 lays the sport types out as a single column.
            recyclerView!!.layoutManager = GridLayoutManager(activity, 1)
            recyclerView.adapter = adapter
            // 设置 RecyclerView 的点击事件
            adapter.setOnItemClickListener(ItemClickListener(this, 8))
        }

        // 设置弹窗属性
        popupWindow.apply {
            // The freshly inflated view replaces the window's previous content on every call.
            contentView = popupView
            isOutsideTouchable = true  // 点击外部可关闭
            isFocusable = true  // 允许获取焦点
            // With clipping off, the window may extend past the screen edges instead of being
            // moved inside them.
            isClippingEnabled = false
            // showAsDropDown is called only when the window is not already open.
            if (!isShowing) {
                // 在 view 下方显示
                showAsDropDown(view)
            }
            // Each call sets a new dismiss listener, replacing the one set before.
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
        // Only time, count and calories are written; totalDistance and totalDays are received but
        // not shown.
        mBind.tvLimitTotalTime.text = totalTime
        mBind.tvLimitHasSportCount.text = totalCount
        mBind.tvLimitKcal.text = totalKcal
    }

    override fun showLimits(limits: List<SportModel>) {
        // Items whose sportType equals the current selection are marked selected; with the default
        // of 0, that is the "all" item.
        val finalType = selectedSportType
        // LinkedHashSet keeps insertion order, so the "all" item stays first and the rest follow
        // the order of limits. Whether two items for the same type merge depends on
        // SportModelItem's equality.
        val sports = LinkedHashSet<SportModelItem>()
        // The "all" entry with sportType 0 is always added, even when limits is empty, so the
        // popup never lists fewer than one item.
        sports.add(
            SportModelItem(
                isSelected = finalType == 0,
                dresSelectedIcon = DrawableIds.sport_type_all,
                dresIcon = DrawableIds.sport_type_all_gray,
                name = getString(StringRes.sport_type_all),
                sportType = 0
            )
        )
        // Types 1 to 31 each map to a fixed pair of selected and unselected icons and to a bundled
        // fallback name. Any other type goes to the last branch, which has no bundled name.
        for (limit in limits) {
            if (limit.sportType == 1) {
                // A non-empty name from the sport map wins; only an empty result from
                // getSportTypeName falls back to the bundled string.
                var title = getSportTypeName(limit.sportType)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_walk)
                }
                sports.add(
                    SportModelItem(
                        isSelected = finalType == 1,
                        dresSelectedIcon = DrawableIds.sport_type_walking,
                        dresIcon = DrawableIds.sport_type_walking_gray,
                        name = title,
                        sportType = 1
                    )
                )
            } else if (limit.sportType == 2) {
                var title = getSportTypeName(limit.sportType)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_run)
                }
                sports.add(
                    SportModelItem(
                        isSelected = finalType == 2,
                        dresSelectedIcon = DrawableIds.sport_type_running,
                        dresIcon = DrawableIds.sport_type_running_gray,
                        name = title,
                        sportType = 2
                    )
                )
            } else if (limit.sportType == 3) {
                var title = getSportTypeName(limit.sportType)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_runindoor)
                }
                sports.add(
                    SportModelItem(
                        isSelected = finalType == 3,
                        dresSelectedIcon = DrawableIds.sport_type_runindoor,
                        dresIcon = DrawableIds.sport_type_runindoor_gray,
                        name = title,
                        sportType = 3
                    )
                )
            } else if (limit.sportType == 4) {
                var title = getSportTypeName(limit.sportType)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_hiking)
                }
                sports.add(
                    SportModelItem(
                        isSelected = finalType == 4,
                        dresSelectedIcon = DrawableIds.sport_type_hiking,
                        dresIcon = DrawableIds.sport_type_hiking_gray,
                        name = title,
                        sportType = 4
                    )
                )
            } else if (limit.sportType == 5) {
                // Type 5 uses the same running icons and the same run fallback string as type 2.
                var title = getSportTypeName(limit.sportType)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_run)
                }
                sports.add(
                    SportModelItem(
                        isSelected = finalType == 5,
                        dresSelectedIcon = DrawableIds.sport_type_running,
                        dresIcon = DrawableIds.sport_type_running_gray,
                        name = title,
                        sportType = 5
                    )
                )
            } else if (limit.sportType == 6) {
                var title = getSportTypeName(limit.sportType)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_cycing)
                }
                sports.add(
                    SportModelItem(
                        isSelected = finalType == 6,
                        dresSelectedIcon = DrawableIds.sport_type_cycling,
                        dresIcon = DrawableIds.sport_type_cycling_gray,
                        name = title,
                        sportType = 6
                    )
                )
            } else if (limit.sportType == 7) {
                var title = getSportTypeName(limit.sportType)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_swim)
                }
                sports.add(
                    SportModelItem(
                        isSelected = finalType == 7,
                        dresSelectedIcon = DrawableIds.sport_type_swimming,
                        dresIcon = DrawableIds.sport_type_swimming_gray,
                        name = title,
                        sportType = 7
                    )
                )
            } else if (limit.sportType == 8) {
                var title = getSportTypeName(limit.sportType)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_badminton)
                }
                sports.add(
                    SportModelItem(
                        isSelected = finalType == 8,
                        dresSelectedIcon = DrawableIds.sport_type_badminton,
                        dresIcon = DrawableIds.sport_type_badminton2,
                        name = title,
                        sportType = 8
                    )
                )
            } else if (limit.sportType == 9) {
                var title = getSportTypeName(limit.sportType)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_baseball)
                }
                sports.add(
                    SportModelItem(
                        isSelected = finalType == 9,
                        dresSelectedIcon = DrawableIds.sport_type_baseball,
                        dresIcon = DrawableIds.sport_type_baseball2,
                        name = title,
                        sportType = 9
                    )
                )
            } else if (limit.sportType == 10) {
                var title = getSportTypeName(limit.sportType)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_basketball)
                }
                sports.add(
                    SportModelItem(
                        isSelected = finalType == 10,
                        dresSelectedIcon = DrawableIds.sport_type_basketball,
                        dresIcon = DrawableIds.sport_type_basketball2,
                        name = title,
                        sportType = 10
                    )
                )
            } else if (limit.sportType == 11) {
                var title = getSportTypeName(limit.sportType)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_football)
                }
                sports.add(
                    SportModelItem(
                        isSelected = finalType == 11,
                        dresSelectedIcon = DrawableIds.sport_type_football,
                        dresIcon = DrawableIds.sport_type_football2,
                        name = title,
                        sportType = 11
                    )
                )
            } else if (limit.sportType == 12) {
                var title = getSportTypeName(limit.sportType)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_skipping)
                }
                sports.add(
                    SportModelItem(
                        isSelected = finalType == 12,
                        dresSelectedIcon = DrawableIds.sport_type_skipping,
                        dresIcon = DrawableIds.sport_type_skipping2,
                        name = title,
                        sportType = 12
                    )
                )
            } else if (limit.sportType == 13) {
                var title = getSportTypeName(limit.sportType)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_tabletennis)
                }
                sports.add(
                    SportModelItem(
                        isSelected = finalType == 13,
                        dresSelectedIcon = DrawableIds.sport_type_tabletennis,
                        dresIcon = DrawableIds.sport_type_tabletennis2,
                        name = title,
                        sportType = 13
                    )
                )
            } else if (limit.sportType == 14) {
                var title = getSportTypeName(limit.sportType)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_volleyball)
                }
                sports.add(
                    SportModelItem(
                        isSelected = finalType == 14,
                        dresSelectedIcon = DrawableIds.sport_type_volleyball,
                        dresIcon = DrawableIds.sport_type_volleyball2,
                        name = title,
                        sportType = 14
                    )
                )
            } else if (limit.sportType == 15) {
                var title = getSportTypeName(limit.sportType)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_yoga)
                }
                sports.add(
                    SportModelItem(
                        isSelected = finalType == 15,
                        dresSelectedIcon = DrawableIds.sport_type_yoga,
                        dresIcon = DrawableIds.sport_type_yoga2,
                        name = title,
                        sportType = 15
                    )
                )
            } else if (limit.sportType == 16) {
                var title = getSportTypeName(limit.sportType)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_tennis)
                }
                sports.add(
                    SportModelItem(
                        isSelected = finalType == 16,
                        dresSelectedIcon = DrawableIds.sport_type_tennis,
                        dresIcon = DrawableIds.sport_type_tennis2,
                        name = title,
                        sportType = 16
                    )
                )
            } else if (limit.sportType == 17) {
                var title = getSportTypeName(limit.sportType)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_rower)
                }
                sports.add(
                    SportModelItem(
                        isSelected = selectedSportType == 17,
                        dresSelectedIcon = DrawableIds.sport_type_rower,
                        dresIcon = DrawableIds.sport_type_rower_unselete,
                        name = title,
                        sportType = 17
                    )
                )
            } else if (limit.sportType == 18) {
                var title = getSportTypeName(limit.sportType)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_elliptical)
                }
                sports.add(
                    SportModelItem(
                        isSelected = selectedSportType == 18,
                        dresSelectedIcon = DrawableIds.sport_type_elliptical,
                        dresIcon = DrawableIds.sport_type_elliptical_unselete,
                        name = title,
                        sportType = 18
                    )
                )
            } else if (limit.sportType == 19) {
                var title = getSportTypeName(limit.sportType)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_stairClimber)
                }
                sports.add(
                    SportModelItem(
                        isSelected = selectedSportType == 19,
                        dresSelectedIcon = DrawableIds.sport_type_stair_climber,
                        dresIcon = DrawableIds.sport_type_stair_climber_unselete,
                        name = title,
                        sportType = 19
                    )
                )
            } else if (limit.sportType == 20) {
                var title = getSportTypeName(limit.sportType)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_workout)
                }
                sports.add(
                    SportModelItem(
                        isSelected = selectedSportType == 20,
                        dresSelectedIcon = DrawableIds.sport_type_workout,
                        dresIcon = DrawableIds.sport_type_workout_unselete,
                        name = title,
                        sportType = 20
                    )
                )
            } else if (limit.sportType == 21) {
                var title = getSportTypeName(limit.sportType)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_golf)
                }
                sports.add(
                    SportModelItem(
                        isSelected = selectedSportType == 21,
                        dresSelectedIcon = DrawableIds.sport_type_golf,
                        dresIcon = DrawableIds.sport_type_golf_unselete,
                        name = title,
                        sportType = 21
                    )
                )
            } else if (limit.sportType == 22) {
                var title = getSportTypeName(limit.sportType)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_gym)
                }
                sports.add(
                    SportModelItem(
                        isSelected = selectedSportType == 22,
                        dresSelectedIcon = DrawableIds.sport_type_gym,
                        dresIcon = DrawableIds.sport_type_gym_unselete,
                        name = title,
                        sportType = 22
                    )
                )
            } else if (limit.sportType == 27) {
                var title = getSportTypeName(limit.sportType)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_spinning)
                }
                sports.add(
                    SportModelItem(
                        isSelected = selectedSportType == 27,
                        dresSelectedIcon = DrawableIds.sport_type_spinning,
                        dresIcon = DrawableIds.sport_type_spinning_unselect,
                        name = title,
                        sportType = 27
                    )
                )
            } else if (limit.sportType == 28) {
                var title = getSportTypeName(limit.sportType)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_pilates)
                }
                sports.add(
                    SportModelItem(
                        isSelected = selectedSportType == 28,
                        dresSelectedIcon = DrawableIds.sport_type_pilates,
                        dresIcon = DrawableIds.sport_type_pilates_unselect,
                        name = title,
                        sportType = 28
                    )
                )
            } else if (limit.sportType == 29) {
                var title = getSportTypeName(limit.sportType)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_aerobic_exercises)
                }
                sports.add(
                    SportModelItem(
                        isSelected = selectedSportType == 29,
                        dresSelectedIcon = DrawableIds.sport_type_aerobic_exercise,
                        dresIcon = DrawableIds.sport_type_aerobic_exercise_unselect,
                        name = title,
                        sportType = 29
                    )
                )
            } else if (limit.sportType == 30) {
                var title = getSportTypeName(limit.sportType)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_boxing)
                }
                sports.add(
                    SportModelItem(
                        isSelected = selectedSportType == 30,
                        dresSelectedIcon = DrawableIds.sport_type_boxing,
                        dresIcon = DrawableIds.sport_type_boxing_unselecte,
                        name = title,
                        sportType = 30
                    )
                )
            } else if (limit.sportType == 31) {
                var title = getSportTypeName(limit.sportType)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_skating)
                }
                sports.add(
                    SportModelItem(
                        isSelected = selectedSportType == 31,
                        dresSelectedIcon = DrawableIds.sport_type_skating,
                        dresIcon = DrawableIds.sport_type_skating_unselect,
                        name = title,
                        sportType = 31
                    )
                )
            } else if (limit.sportType == 23) {
                var title = getSportTypeName(limit.sportType)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_cricket)
                }
                sports.add(
                    SportModelItem(
                        isSelected = selectedSportType == 23,
                        dresSelectedIcon = DrawableIds.sport_type_cricket,
                        dresIcon = DrawableIds.sport_type_cricket_unselect,
                        name = title,
                        sportType = 23
                    )
                )
            } else if (limit.sportType == 24) {
                var title = getSportTypeName(limit.sportType)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_exercisebike)
                }
                // Type 24 uses the aerobic exercise icons that type 29 also uses.
                sports.add(
                    SportModelItem(
                        isSelected = selectedSportType == 24,
                        dresSelectedIcon = DrawableIds.sport_type_aerobic_exercise,
                        dresIcon = DrawableIds.sport_type_aerobic_exercise_unselect,
                        name = title,
                        sportType = 24
                    )
                )
            } else if (limit.sportType == 25) {
                var title = getSportTypeName(limit.sportType)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_lazycar)
                }
                sports.add(
                    SportModelItem(
                        isSelected = selectedSportType == 25,
                        dresSelectedIcon = DrawableIds.sport_type_lazycar,
                        dresIcon = DrawableIds.sport_type_lazycar_unselecte,
                        name = title,
                        sportType = 25
                    )
                )
            } else if (limit.sportType == 26) {
                var title = getSportTypeName(limit.sportType)
                if (title.isEmpty()) {
                    title = getString(StringRes.sport_type_rugby)
                }
                sports.add(
                    SportModelItem(
                        isSelected = selectedSportType == 26,
                        dresSelectedIcon = DrawableIds.sport_type_rugby,
                        dresIcon = DrawableIds.sport_type_rugby_unselecte,
                        name = title,
                        sportType = 26
                    )
                )
            } else {
                // Unlisted types are looked up the same way getSportTypeName does. They are stored
                // under the mapped type rather than the raw one, so the selection check compares
                // selectedSportType with the mapped value. The title stays empty when the map has
                // no entry, and the "all" icons are used.
                val sportType = CommonUtils.mapSportType(limit.sportType)
                val spKey = sportType.toString()
                val sportMap = SportResourceLoader.sportMap
                var title = ""
                if (sportMap != null && sportMap.containsKey(spKey)) {
                    val sportName = sportMap[spKey]
                    GeoLogUtils.logDebug("SportFragment 顶部item 运动类型名：$sportName id：$sportType $sportMap")
                    if (sportName != null) {
                        title = sportName
                    }
                }
                sports.add(
                    SportModelItem(
                        isSelected = selectedSportType == sportType,
                        dresSelectedIcon = DrawableIds.sport_type_all,
                        dresIcon = DrawableIds.sport_type_all_gray,
                        name = title,
                        sportType = sportType,
                        "",
                        true
                    )
                )
            }
        }
        // Replaces the previous set as a whole; a popup already open keeps the list it was built
        // from.
        sportModelItems = sports
    }

    /**
     * Passed to every load request together with selectedDate, and compared with each item's
     * sportType in showLimits.
     */
    var selectedSportType = 0 // 默认选中"全部"

    override fun onDestroy() {
        // The popup is dismissed before the fragment goes through its own destruction, so its
        // window is not left on screen afterwards.
        popupWindow.dismiss()
        super.onDestroy()
        unRegisterEventBus(this)
    }

    override fun onDetach() {
        super.onDetach()
        if (::mPresenter.isInitialized) {
            // Removes the presenter's reference to this fragment once it is detached.
            mPresenter.view = null
        }
    }


    /**
     * The month labels are resolved once, at construction. Index 0 is January, so a 1-based month
     * m uses monthNames[m - 1].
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
     * Defaults to the moment the fragment is constructed. groupByMonth uses its month as the last
     * month shown and its year in every label.
     */
    var selectedDate = Date()

    /**
     * Builds one SportYearData per month from January through the month of selectedDate, in
     * ascending order, each with the flag true. Start times are treated as seconds and multiplied
     * by 1000 for the Date constructor, which takes milliseconds. With selectedDate in April there
     * are four entries, and a record that starts in February lands only in the second.
     */
    fun groupByMonth(sportList: ArrayList<SportModel>): ArrayDeque<SportYearData> {
        val groupedList = mutableListOf<SportYearData>()
        // 从一月到所选日期的月份，按月分组添加到 groupedList
        val max = DateUtils.getMonth(selectedDate)
        for (month in 1..max) {
            // Each month scans the whole list again, so the work grows as months times records.
            // Only the month number is compared, and the year in the label comes from
            // selectedDate, not from the record.
            val monthSports = sportList.filter {
                DateUtils.getMonth(
                    Date(
                        it.startTime * 1000
                    )
                ) == month
            }
            // Months without records still get an entry, and each one points at the shared
            // emptySportList rather than a new list.
            if (monthSports.isNotEmpty()) {
                groupedList.add(
                    SportYearData(
                        "${monthNames[month - 1]} ${DateUtils.getYear(selectedDate)}",
                        true,
                        monthSports
                    )
                )
            } else {
                groupedList.add(
                    SportYearData(
                        "${monthNames[month - 1]} ${DateUtils.getYear(selectedDate)}",
                        true,
                        emptySportList
                    )
                )
            }
        }
        // Kotlin's ArrayDeque, filled with the grouped entries in the same January-first order.
        return ArrayDeque(groupedList)
    }

    /**
     * Reloads with the current filter on every resume, without the login check that lazyLoadData
     * makes.
     */
    override fun viewResume() {
        if (::mPresenter.isInitialized) {
            mPresenter.loadSportsByType(selectedSportType, selectedDate)
        }
    }

    /**
     * Handled on the main thread; only events of type "UPDATE_TYPE_SPORT" reload the records, and
     * all others are ignored.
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
     * Declared below the other members but still set during construction, before initView first
     * uses it. It must stay empty, because groupByMonth shares it among all months without
     * records.
     */
    val emptySportList = ArrayList<SportModel>()

    /**
     * Both flags are read from DateUtils.getConfig() once, when the fragment is constructed.
     */
    private val showStatsView = DateUtils.getConfig().showStatistics()
    private val useDarkTheme = DateUtils.getConfig().useDarkTheme()

    companion object {
        /**
         * 获取运动类型名称
         */
        @JvmStatic
        fun getSportTypeName(mode: Int): String {
            // Maps the raw mode with CommonUtils.mapSportType and looks the result up by its
            // decimal string, so a mapped value of 42 is found under "42". Returns an empty string
            // when the map is null, lacks the key or holds null for it, which showLimits takes as
            // the signal to use its bundled name.
            val sportType = CommonUtils.mapSportType(mode)
            val spKey = sportType.toString()
            val sportMap = SportResourceLoader.sportMap
            var title = ""
            if (sportMap != null && sportMap.containsKey(spKey)) {
                val sportName = sportMap[spKey]
                GeoLogUtils.logDebug("SportFragment 顶部item 运动类型名：$sportName id：$sportType $sportMap")
                if (sportName != null) {
                    title = sportName
                }
            }
            return title
        }
    }
}
