/*
 * Shows the ECG records of one selected day in a pull-to-refresh list, with an empty-state layout
 * when that day has none. The day held in date changes through the date view's arrows or through
 * the calendar activity, whose answer arrives in onActivityResult. Each change calls lazyLoadData,
 * which queries HealthRecordQuery and pushes the result into both ecgAdapter and ecgList.
 * lazyLoadData does nothing until initInjector has created the presenter, and it stops touching
 * views once onDetach clears presenter.view. Tapping a row hands its record to EcgDetailsActivity
 * as a sticky event, and this fragment subscribes to that event too.
 */
package com.dradanor.orunningplus.function.main.health

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradanor.db.model.ECGModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentHealthBinding
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.LogTags
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.today.HealthView
import device.DeviceUtils
import event.EventMessage
import app.callbacks.EventBus
import app.callbacks.Subscribe
import com.dradanor.orunningplus.function.ecg.EcgDetailsActivity
import com.dradanor.orunningplus.function.calender.CalenderActivity
import org.greenrobot.eventbus.ThreadMode
import app.health.presenter.HealthDetailPresenter
import res.StringRes
import java.util.Date
import java.util.Locale

class HealthFragment : BaseFragment<FragmentHealthBinding>(), HealthView {
    /**
     * Created in initInjector; in this file it is used only to gate lazyLoadData through its view
     * field.
     */
    private lateinit var presenter: HealthDetailPresenter
    /**
     * Mirror of the rows on screen, read by position in the item click handler; the adapter is
     * first built over this list.
     */
    private val ecgList = ArrayList<ECGModel>()
    /**
     * The day whose records are shown; it starts as now and moves by whole days.
     */
    var date = Date()
    private lateinit var ecgAdapter: ECGAdapter
    override fun getLayoutId(): Int {
        return LayoutIds.fragment_health
    }


    override fun showAlert(message: String, showDialog: Boolean, type: Int, cancelable: Boolean) {

    }

    override fun initInjector() {
        presenter = HealthDetailPresenter(3)
        presenter.view = this
    }

    override fun initView() {
        // Registered here and unregistered in onDetach, so onGetEvent only hears events between
        // initView and detach.
        registerEventBus(this)
        mBind.ivBack.setOnClickListener {
            activity?.finish()
        }
        // The app's date picker answers in onActivityResult.
        mBind.ivCalendar.setOnClickListener {
            startActivityForResult(Intent(requireActivity(), CalenderActivity::class.java), 1)
        }
        // On first creation ecgList is still empty, so the empty layout shows until lazyLoadData
        // finds records.
        if (!ecgList.isEmpty()) {
            mBind.refreshLayout.visibility = View.VISIBLE
            mBind.layoutEmpty.visibility = View.GONE
        } else {
            mBind.refreshLayout.visibility = View.GONE
            mBind.layoutEmpty.visibility = View.VISIBLE
        }
        val TAG = LogTags.TAG
        GeoLogUtils.logDebug("输出ecgList==" + ecgList.size)
        ecgAdapter =
            ECGAdapter(LayoutIds.item_ecg_list, ecgList)
        ecgAdapter.openLoadAnimation(4)
        // The tapped record goes to EcgDetailsActivity as the ECG_DETAIL_DATA event it reads;
        // nothing opens while the list is empty.
        ecgAdapter.setOnItemClickListener { _, _, position ->
            if (ecgList?.size == 0) return@setOnItemClickListener
            startActivity(Intent(requireActivity(), EcgDetailsActivity::class.java))
            // The event is posted after startActivity and is sticky, so it remains for the new
            // activity to pick up once that activity subscribes; onGetEvent here also receives it
            // and reloads the list.
            EventBus.getDefault().postSticky(EventMessage("ECG_DETAIL_DATA", ecgList?.get(position)))
        }
        mBind.recyclerView.layoutManager =
            LinearLayoutManager(mActivity)
        mBind.recyclerView.adapter = ecgAdapter
        mBind.refreshLayout.setPrimaryColors(
            ContextCompat.getColor(mBind.refreshLayout.context, ColorRes.colorPrimary)
        )
        // Only pull-down refresh is used, because the list holds a single day and has nothing to
        // page.
        mBind.refreshLayout.setEnableLoadMore(false)
        mBind.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                val TAG = LogTags.TAG
                GeoLogUtils.logDebug("refreshData=====")
                // A refresh reloads the current date; lazyLoadData itself ends the refresh
                // animation.
                lazyLoadData()
            }
        })

        // Closes any refresh state after 50 ms, before any data is loaded; later refreshes are
        // closed by lazyLoadData.
        mBind.refreshLayout.finishRefresh(50)
        mBind.dateView.setListener(object : com.dradanor.orunningplus.view.calendar.selectary.DateListener {
            override fun leftListener() {
                // The left arrow moves the date one day later, e.g. the 10th becomes the 11th; the
                // right arrow does the reverse.
                date = date?.let { DateUtils.addDays(it, 1) }!!
                mBind.dateView.setDateValues(date)
                lazyLoadData()
            }

            override fun rightListener() {
                date = date?.let { DateUtils.addDays(it, -1) }!!
                mBind.dateView.setDateValues(date)
                lazyLoadData()
            }

            // Opens the app's date picker; the picked day comes back in onActivityResult.
            override fun selectListener() {
                startActivityForResult(Intent(requireActivity(), CalenderActivity::class.java), 1)
            }

        })
        initToolbar(getString(StringRes.ecg).uppercase(Locale.ROOT))
        // All theming below runs only when getnavImageColor1() is non-empty; otherwise the
        // layout's own colours stay.
        if (getnavImageColor1() != "") {
            mBind.toolbar.ivRight.setColorFilter(
                CommonUtils.parseColorOrDefault(
                    getThemeColor()?.navImageColor,

                )
            )
            val isCustomThemeColor =
                DateUtils.getThemeSettings().isCustomThemeColor()
            GeoLogUtils.logDebug("isCustomThemeColor=" + isCustomThemeColor)
            // A white theme with a custom theme colour keeps the toolbar's title and background as
            // they are; every other case recolours both from the theme.
            if (getThemeColor()!!.themeName == "white" && isCustomThemeColor) {

            } else {
                mBind.toolbar.tvTitle.setTextColor(
                    CommonUtils.parseColorOrDefault(
                        getThemeColor()!!.navTextColor,
                    )
                )
                mBind.toolbar.toolbarLayout.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(
                        getThemeColor()!!.navBackColor,

                        )
                )

            }
            mBind.layoutContent.setBackgroundColor(
                CommonUtils.parseColorOrDefault(
                    getNavBackColor1()
                )
            )
            mBind.recyclerView.setBackgroundColor(
                CommonUtils.parseColorOrDefault(
                    getNavBackColor1()
                )
            )
            mBind.dateView.mBind.ivLastDay.setColorFilter(
                CommonUtils.parseColorOrDefault(
                    getnavImageColor1()


                )
            )
            mBind.dateView.mBind.ivNextDay.setColorFilter(
                CommonUtils.parseColorOrDefault(
                    getnavImageColor1()


                )
            )
            // The babyblue theme keeps the layout's date and weekday text colours.
            if (getThemeColor()?.themeName != "babyblue") {
                mBind.dateView.mBind.tvDate.setTextColor(
                    CommonUtils.parseColorOrDefault(
                        getnavTextColor1(),


                        )
                )
                mBind.dateView.mBind.tvWeek.setTextColor(
                    CommonUtils.parseColorOrDefault(
                        getnavTextColor1(),


                        )
                )
            }
            mBind.dateView.mBind.ivCalendar.setColorFilter(
                CommonUtils.parseColorOrDefault(
                    getnavTextColor1(),


                    )
            )
            mBind.dateView.mBind.tvToday.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getnavTextColor1(),

                    )
            )
            // Exactly two background colours give a left-to-right gradient; any other count uses
            // the first entry as a solid colour.
            if (getBackGroundColorLists()?.size == 2) {
                val gradient = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        CommonUtils.parseColorOrDefault(
                            getBackGroundColorLists()?.get(0)
                        ),
                        CommonUtils.parseColorOrDefault(
                            getBackGroundColorLists()?.get(1)
                        )
                    )
                ) //快速赋值为渐变色
                gradient?.let {
                    mBind.viewBackground.background = it
                }
            } else {
                mBind.viewBackground.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(
                        getBackGroundColorLists()?.get(0)
                    )
                )
            }


        }
        // Replaces the uppercased title given to initToolbar with the ecg string as stored.
        mBind.toolbar.tvTitle.setText(AppContextHolder.getContext().resources
            .getString(StringRes.ecg))
        // On DEVICE_YC devices the toolbar's right icon is hidden, after any tint set above.
        if (DeviceUtils.isDevice("DEVICE_YC")) {
            mBind.toolbar.ivRight.visibility = View.GONE
        }
    }


    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)

    fun onGetEvent(event: EventMessage) {
        // Only ECG_DETAIL_DATA is handled, by reloading the current date; the event's payload is
        // not read.
        when (event.type) {
            "ECG_DETAIL_DATA" -> {
                lazyLoadData()
            }
        }
    }

    override fun viewResume() {
    }

    /** The day picked in the app's date picker (request 1; result 2 carries SELECT_DATE as yyyy-MM-dd). */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val picked = data?.getStringExtra("SELECT_DATE")
        // The extra is read before the checks, so any other request or result code is ignored even
        // when a date is present.
        if (requestCode == 1 && resultCode == 2 && picked != null) {
            date = DateUtils.parseDate(picked)
            mBind.dateView.setDateValues(date)
            lazyLoadData()
        }
    }

    /**
     * Clearing presenter.view makes later lazyLoadData calls skip all view updates; the
     * isInitialized check covers detaching before initInjector ran.
     */
    override fun onDetach() {
        super.onDetach()
        unRegisterEventBus(this)
        if (::presenter.isInitialized) {
            presenter.view = null
        }
    }
    override fun lazyLoadData() {
        if (::presenter.isInitialized) {
            // Queries the records for the day held in date; a day with no records gives an empty
            // list and the empty layout.
            val ecgs = HealthRecordQuery.getEcgByDate(date)
            val TAG1 = LogTags.TAG
            GeoLogUtils.logDebug("getEcgData " + ecgs.size+" ")
            presenter.view?.apply {
                GeoLogUtils.logDebug("输出ecgs=" + ecgs)
                mBind.refreshLayout.finishRefresh()
                // The adapter gets the new list and ecgList is refilled with the same records, so
                // the click handler's position indexes the row that was tapped.
                ecgAdapter.setNewData(ecgs)
                ecgList.clear()
                ecgList.addAll(ecgs)
                if (!ecgs.isEmpty()) {
                    mBind.refreshLayout.visibility = View.VISIBLE
                    mBind.layoutEmpty.visibility = View.GONE
                } else {
                    mBind.refreshLayout.visibility = View.GONE
                    mBind.layoutEmpty.visibility = View.VISIBLE
                }
            }
        }
    }
}
