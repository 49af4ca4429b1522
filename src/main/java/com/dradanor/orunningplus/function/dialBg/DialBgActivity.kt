/*
 * Fetches watchface wallpaper previews from a server and shows them in a three-column grid, after
 * tinting the toolbar and page background from the theme model. initView builds the adapter over
 * urlList, applies colors, then, when a user record exists, looks up a per-device Realm record
 * keyed by MAC, picks the server URL by region and sends the check request with or without the
 * stored record value. The response body is parsed with Gson on the main thread and handed to
 * getHangImages, which appends preview paths to urlList and refreshes the adapter. The single
 * subscription lives in disposable, which is disposed before a new request and in onDestroy.
 */
package com.dradanor.orunningplus.function.dialBg

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.dradanor.db.model.WatchfaceRequestRecordModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.WatchfaceResponse
import com.dradanor.orunningplus.databinding.ActivityDialBgBinding
import com.dradanor.orunningplus.function.main.clockface.ClockDialCheckService
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.RetrofitManager
import com.dradanor.orunningplus.utils.ThemeSettings

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import io.reactivex.rxjava3.disposables.Disposable

import app.database.RealmDatabase

import sv.IoScheduler

import app.map.track.SportMapPresenter
import app.map.track.TrackMapPresenter

import app.device.TelephonyUtils

import app.debug.BleLogHelper

import app.callbacks2.MultiCallback

import res.StringRes

/**
 * Shows the server's wallpaper previews as a grid. Tapping one returns its URL to the designer
 * (result 10, "dial_design_bg").
 */
@Suppress("DEPRECATION")
class DialBgActivity : BaseActivity<ActivityDialBgBinding>() {

    /**
     * Built in initView over urlList, so this adapter and getHangImages work on the same list
     * instance.
     */
    private lateinit var dialBgAdapter: DialBgAdapter

    /**
     * Filled only by getHangImages, in the order the server lists wallpapers.
     */
    lateinit var urlList: ArrayList<String>
    /**
     * Holds the in-flight request so onDestroy can cancel it and a late response does not reach a
     * destroyed activity.
     */
    private var disposable: Disposable? = null

    override fun getLayoutId(): Int {
        return LayoutIds.activity_dial_bg
    }

    override fun initView() {
        initToolbar(mBind.includeToolbar, getString(StringRes.watchface_mydesign), true)
        urlList = arrayListOf()
        dialBgAdapter = DialBgAdapter(LayoutIds.item_dial_bg, urlList)
        dialBgAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        mBind.rvDialBg.layoutManager = GridLayoutManager(this, 3)
        dialBgAdapter.setOnItemClickListener(MultiCallback(this, 12))
        mBind.rvDialBg.adapter = dialBgAdapter
        /*textColorHex*/
        themeColor?.globalTextColor?.let {
            // Runs only when globalTextColor is set; with theming enabled and the "white" theme
            // the toolbar keeps its layout colors, otherwise an empty nav color becomes white.
            if (ThemeSettings.getConfig().isEnabled() && (themeColor?.themeName.equals("white"))) {

            } else {
                mBind.includeToolbar.tvTitle.setTextColor(
                    if (themeColor?.navTextColor.isNullOrEmpty()) {
                        Color.WHITE
                    } else {
                        // Color.parseColor throws IllegalArgumentException on a string it cannot
                        // parse, such as one missing the leading '#'.
                        Color.parseColor(themeColor?.navTextColor)
                    }
                )
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(
                    if (themeColor?.navBackColor.isNullOrEmpty()) {
                        Color.WHITE
                    } else {
                        Color.parseColor(themeColor?.navBackColor)
                    }
                )
            }
        }
        //navImagesColor
        if (themeColor?.navImageColor != "") {
            // A null navImageColor also passes this check and leads to a white back icon.
            if (!themeColor?.themeName.equals("white")) {
                mBind.includeToolbar.ivBack.setColorFilter(
                    if (themeColor?.navImageColor.isNullOrEmpty()) {
                        Color.WHITE
                    } else {
                        Color.parseColor(themeColor?.navImageColor)
                    }
                )
            }
        }

        /*界面背景颜色*/
        if (backGroundColorLists?.size == 2) {
            // Exactly two entries give a left-to-right gradient; an empty entry makes that stop
            // white.
            val colors = intArrayOf(
                if (backGroundColorLists?.get(0).isNullOrEmpty()) {
                    Color.WHITE
                } else {
                    Color.parseColor(backGroundColorLists?.get(0))
                },
                if (backGroundColorLists?.get(1).isNullOrEmpty()) {
                    Color.WHITE
                } else {
                    Color.parseColor(
                        backGroundColorLists?.get(
                            1
                        )
                    )
                }
            )
            val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
            mBind.dialBgLayout.background = drawable
        } else {
//            单色
            mBind.dialBgLayout.setBackgroundColor(
                if (backGroundColorLists?.get(0).isNullOrEmpty()) {
                    // Any list size other than two uses only the first entry as a solid color.
                    Color.WHITE
                } else {
                    Color.parseColor(backGroundColorLists?.get(0))
                }
            )
        }

        val commonServerParameter = OSportApplication.commonServerParameter
        // The watchface request runs once the user record is there (getUserInfo makes it when
        // missing).
        if (ManagerHolder.settingsManager().userInfo != null) {
            // The current device is passed to checkDevice before its MAC is used as the cache key
            // below.
            ThemeSettings.checkDevice(ManagerHolder.deviceRepository().currentDevice())
            val cacheType = ManagerHolder.deviceRepository().currentDevice().mac
            val realm = RealmDatabase.db
            val record: WatchfaceRequestRecordModel? =
                realm.query(
                    WatchfaceRequestRecordModel::class, "mac == $0", cacheType
                ).first().find()
            // The region decides which presenter supplies the "otav2_url" base address.
            val url = if (TelephonyUtils.getInstance().isMainLand) {
                TrackMapPresenter.getString("otav2_url")
            } else {
                SportMapPresenter.getString("otav2_url")
            }
            GeoLogUtils.logd("checkClockDial $url")
            BleLogHelper.log("checkClockDialrecord ", record?.recordValue)
            val service = RetrofitManager.instance.createRetrofit(url)
                .create(ClockDialCheckService::class.java)
            // Drops any earlier subscription so at most one request is outstanding.
            if (disposable != null) {
                disposable?.dispose()
            }

            // With no stored record value the request omits it; otherwise it is sent as the last
            // argument, and the 1 is passed in both cases.
            val observable = if (record?.recordValue.isNullOrEmpty()) {
                service.checkClockDialWithoutDigest(
                    commonServerParameter.getValueMap(),
                    commonServerParameter.getCrcValueMap(),
                    1
                )
            } else {
                service.checkClockDial(
                    commonServerParameter.getValueMap(),
                    commonServerParameter.getCrcValueMap(), 1, record?.recordValue ?: ""
                )
            }

            // The request runs on the IO scheduler and the result is handled on the main thread;
            // the error callback is empty, so a failure leaves the grid as it was.
            disposable = observable
                .subscribeOn(IoScheduler.IO)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ e ->
                    val data = e.string()
                    getHangImages(Gson().fromJson(data, WatchfaceResponse::class.java))
                }, {
                })
        }
    }

    override fun initInfo() {

    }

    override fun initData() {

    }

    private fun getHangImages(response: WatchfaceResponse) {
        // Only status 0 with msg "success" is accepted; anything else is logged and nothing is
        // added.
        if (response.status != DEFAULT_VALUE || response.msg != "success") {
            BleLogHelper.log("请求海量表盘失败: ", response.msg)
            return
        }
        response.wallpaper?.let {
            for (e in it) {
                val url = e.dialPreviewPath
                BleLogHelper.log("壁纸Url：", url)
                // Wallpapers without a preview path are skipped.
                url?.let { urlList.add(it) }
            }
        }
        // The adapter is refreshed only when the list holds at least one URL.
        if (urlList.isNotEmpty()) {
            dialBgAdapter.setNewData(urlList)
        }
    }


    override fun onClick(v: View) {}

    companion object {
        /**
         * The status value getHangImages requires for a successful response.
         */
        private const val DEFAULT_VALUE = 0
    }

    override fun onDestroy() {
        // Cancel the request before the base class tears down the views it would update.
        disposable?.dispose()
        super.onDestroy()
    }

}
