/*
 * Builds the start-sport home screen: a grid of five sport types, a list of up to three recent
 * records, and totals, all coloured from the current theme. The SportRecordPresenter is created in
 * initInjector before anything loads. It answers through the IxbeBexView callbacks showRecords and
 * showLimitInfo. Records for startDate are reloaded on lazy load when connected, on every
 * viewResume, and on an "UPDATE_TYPE_SPORT" event, each time only once the presenter exists. Taps
 * on a type, a record or the start button all open LimitStartSportTypeActivity; types and records
 * pass their type as "currModel", while the start button passes none.
 */
package com.dradanor.orunningplus.function.main.ixbeBex

import android.content.Intent
import app.listener.ActivityClickListener
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradanor.db.model.SportModel
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.SportLimitTypeBean
import com.dradanor.orunningplus.databinding.FragmentLimitStartSportBinding
import com.dradanor.orunningplus.function.main.ixbeBex.mvp.IxbeBexView
import com.dradanor.orunningplus.function.main.ixbeBex.mvp.SportRecordPresenter
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.ShareUtils
import event.EventMessage
import java.util.Date
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.StringRes

class LimitStartSportFragment : BaseFragment<FragmentLimitStartSportBinding>(),
    IxbeBexView, View.OnClickListener {
    /**
     * Read once in init, after updateMode refreshes DateUtils, so theme checks in initView use the
     * mode from construction time. Being a val, it does not follow later mode changes.
     */
    private val isLightTheme: Boolean

    init {
        DateUtils.getInstance().updateMode()
        isLightTheme = DateUtils.getInstance().isLightMode()
    }

    lateinit var mPresenter: SportRecordPresenter
    /**
     * Fixed at construction, so every load asks the presenter for records of this same date,
     * always with first argument 0.
     */
    private val startDate = Date()
    /**
     * Given to the records adapter when it is created. showRecords clears it but passes its new
     * data through setNewData instead.
     */
    private val sportList = ArrayList<SportModel?>()
    private var adapter: LimitStartSportAdapter? = null

    override fun getLayoutId() = LayoutIds.fragment_limit_start_sport

    override fun initInjector() {
        mPresenter = SportRecordPresenter()
        mPresenter.view = this
        mPresenter.loadUniqueSports()
    }

    override fun initView() {

        registerEventBus(this)
        mBind?.tvTotal?.text = getString(StringRes.sport_total).plus(getString(StringRes.sport_unit_times))
        mBind.rvRecord.layoutManager = LinearLayoutManager(activity)
        adapter = LimitStartSportAdapter(LayoutIds.item_limit_start_sport, sportList)
        // a recent record opens the screen of its sport type
        adapter?.setOnItemClickListener { quickAdapter, _, position ->
            val sport = quickAdapter.getItem(position) as? SportModel ?: return@setOnItemClickListener
            startActivity(
                Intent(requireContext(), LimitStartSportTypeActivity::class.java)
                    .putExtra("currModel", sport.model)
            )
        }
        mBind.rvRecord.adapter = adapter
        // The order of entries sets grid positions 0 to 4 (run, walk, cycling, hiking, trail run).
        // These match the labels LimitStartSportTypeActivity shows for those type values.
        val list = ArrayList<SportLimitTypeBean>()
        list.add(
            SportLimitTypeBean(
                DrawableIds.running,
                ShareUtils.getAppString(StringRes.sport_type_run)
            )
        )
        list.add(
            SportLimitTypeBean(
                DrawableIds.walking,
                ShareUtils.getAppString(StringRes.sport_type_walk)
            )
        )
        list.add(
            SportLimitTypeBean(
                DrawableIds.cycling,
                ShareUtils.getAppString(StringRes.sport_type_cycing)
            )
        )
        list.add(
            SportLimitTypeBean(
                DrawableIds.hiking,
                ShareUtils.getAppString(StringRes.sport_type_hiking)
            )
        )
        list.add(
            SportLimitTypeBean(
                DrawableIds.trail_run,
                ShareUtils.getAppString(StringRes.sport_type_cross_run)
            )
        )
        val adapter1 = LimitStartSportTypeAdapter(LayoutIds.item_layout_limit_type, list)
        // the item position is the sport type
        adapter1.setOnItemClickListener { _, _, position ->
            startActivity(
                Intent(requireContext(), LimitStartSportTypeActivity::class.java)
                    .putExtra("currModel", position)
            )
        }
        mBind?.rvSportType?.adapter = adapter1
        // Four columns, so the five types lay out as four in the first row and one in the second.
        val layoutManager = GridLayoutManager(activity, 4)
        mBind?.rvSportType?.layoutManager = layoutManager
        // The title is recoloured only when the nav image colour is set, and not when the theme is
        // named "white" while light mode is on. A null or empty nav text colour falls back to
        // white.
        if (getnavImageColor1() != "") {
            val model = getThemeColor()
            if ((model?.themeName != "white" || !isLightTheme)) {
                val navTextColor = getnavTextColor1()
                mBind?.tv1?.setTextColor(
                    if (!navTextColor.isNullOrEmpty()) Color.parseColor(navTextColor) else Color.WHITE
                )
            }
        }
        if (getNavBackColor1() != "") {
            val model = getThemeColor()
            if ((model?.themeName != "white" || !isLightTheme)) {
                val navBackColor = getNavBackColor1()
                mBind?.llTop?.setBackgroundColor(
                    if (!navBackColor.isNullOrEmpty()) Color.parseColor(navBackColor) else Color.WHITE
                )
            }
            // Exactly two background colours give a left-to-right gradient on the root, and any
            // other count paints the first colour flat. A null list yields white through the
            // null-or-empty fallback.
            if (getBackGroundColorLists() != null && getBackGroundColorLists()!!.size == 2) {
                val firstColor = getBackGroundColorLists()?.get(0)
                val startColor =
                    if (!firstColor.isNullOrEmpty()) Color.parseColor(firstColor) else Color.WHITE
                val secondColor = getBackGroundColorLists()?.get(1)
                val colors = intArrayOf(
                    startColor,
                    if (!secondColor.isNullOrEmpty()) Color.parseColor(secondColor) else Color.WHITE
                )
                val gradientDrawable =
                    GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.llRoot?.background = gradientDrawable
            } else {
                mBind.llRoot?.let { root ->
                    val color = getBackGroundColorLists()?.get(0)
                    root.setBackgroundColor(
                        if (!color.isNullOrEmpty()) Color.parseColor(color) else Color.WHITE
                    )
                }
            }
        }
        // With a global text colour set, the value labels take it, while the total label and tv2
        // take the gray text colour. tv1 is repainted with the nav text colour only outside light
        // mode.
        if (getglobalTextColor1() != "") {
            if (!isLightTheme) {
                val navTextColor = getnavTextColor1()
                mBind?.tv1?.setTextColor(
                    if (!navTextColor.isNullOrEmpty()) Color.parseColor(navTextColor) else Color.WHITE
                )
            }
            mBind?.tvTime?.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind?.tvTotalTime?.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind?.tvSpeed?.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind?.tvCalory?.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind?.tvTotal?.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind?.tv2?.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
        }
        // Opens the type screen without "currModel", so it starts at DEFAULT_TYPE.
        mBind.linStartSport.setOnClickListener {
            startActivity(Intent(requireContext(), LimitStartSportTypeActivity::class.java))
        }
        // tv2 (History) opens the full history, SportLimitActivity
        mBind.tv2.setOnClickListener(ActivityClickListener(this, 11))
    }

    override fun lazyLoadData() {
        // Skipped until initInjector has run and while isConnected2 reports false. viewResume and
        // the event handler reload without this connection check.
        if (::mPresenter.isInitialized && AccountManager.getUserManager().isConnected2()) {
            mPresenter.loadSportsForDate(0, startDate)
        }
    }

    override fun onClick(v: View?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterEventBus(this)
    }

    override fun onDetach() {
        super.onDetach()
        // Clears the presenter's reference to this fragment once it is detached. The check avoids
        // touching an uninitialized lateinit.
        if (::mPresenter.isInitialized) {
            mPresenter.view = null
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onGetEvent(event: EventMessage) {
        // Any other event type is ignored.
        if (event.type == "UPDATE_TYPE_SPORT" && ::mPresenter.isInitialized) {
            mPresenter.loadSportsForDate(0, startDate)
        }
    }

    override fun viewResume() {
        if (::mPresenter.isInitialized) {
            mPresenter.loadSportsForDate(0, startDate)
        }
    }

    override fun showRecords(sports: List<SportModel>) {
        GeoLogUtils.e("showSportList ${sports.size} ")
        GeoLogUtils.e("showSportList= $sports ")
        // Each result also triggers loadUniqueSports again.
        mPresenter.loadUniqueSports()
        sportList.clear()
        // A dialog opens only when the limit from GeoLogUtils.modeL is positive and the result
        // exceeds it. With a limit of 5, six records show it and five do not.
        val scoreLimit = GeoLogUtils.modeL
        if (sports.size > scoreLimit && scoreLimit > 0) {
            scoreDialogShow(3)
        }
        // distinctBy keeps the first record of each model in result order, then take(3) caps the
        // list. For example, models 0, 0, 1, 2, 3 give the records for 0, 1 and 2.
        adapter?.setNewData(sports.distinctBy { it.model }.take(3))

    }

    override fun showLimits(sports: List<SportModel?>?) {
    }

    override fun showLimitInfo(
        totalTime: String,
        totalDistance: String,
        totalCount: String,
        totalDays: String,
        totalKcal: String
    ) {
        // Only two of the five values are shown: the total time, and the count in tvTime.
        mBind?.tvTotalTime?.text = totalTime
        mBind?.tvTime?.text = totalCount
    }

    override fun showAlert(message: String, isError: Boolean, code: Int, isClose: Boolean) {
    }
}
