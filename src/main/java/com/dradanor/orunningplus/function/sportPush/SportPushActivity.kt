/*
 * Lists sports for pushing and shows push progress and results. initView themes the screen and
 * then fills the list in one of two ways. For DEVICE_MELRITEC it requests the sport bin list from
 * a server with Retrofit and RxJava and hands the reply to the SportPush handler classes. For any
 * other device it reads the isZdSport models from Realm into a four-column grid. Progress and
 * results arrive as EventMessage objects in onGetEvan, which drives the progress views, the j
 * control and isPushing, and onDestroy unregisters from the event bus and disposes the pending
 * request.
 */
package com.dradanor.orunningplus.function.sportPush

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.just.agentweb.R
import com.dradanor.db.model.SportPushModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivitySportPushBinding
import com.dradanor.orunningplus.utils.AppUtils
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.RetrofitManager
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import api.SportBinApi
import app.database.RealmDatabase
import app.debug.BleLogHelper
import event.EventMessage
import org.greenrobot.eventbus.ThreadMode
import app.reminder.ViewHelper
import res.StringRes
import schema.MessageHandler
import schema.MultiTypeCallback
import timer.TimeoutTimer

/**
 * 进步运动推送设置
 */
class SportPushActivity : BaseActivity< ActivitySportPushBinding>() {
    var sportPushAdapter: SportPushAdapter? = null
    @JvmField var zdSportPushAdapter:ZdSportPushAdapter? = null
    var address: String? = null

    /**
     * 选中的position
     */
    companion object { const val initialPosition: Int = 0 }

    var subscription: TimeoutTimer? = null
    private var listDisposable: io.reactivex.rxjava3.disposables.Disposable? = null
    /**
     * Set true by both progress event types, and set false by FIRMWARE_UPDATE_END and by
     * showDownloadFailed.
     */
    var isPushing: Boolean = false
    /**
     * Read from the intent in initView; within this class it is only logged.
     */
    var sportArray: ArrayList<Int>? = null

    override fun getLayoutId()= LayoutIds.activity_sport_push
    /**
     * Chooses the data source below: the server list for "DEVICE_MELRITEC", otherwise the local
     * Realm list.
     */
    val deviceType=com.veepoo.protocol.OneLineHelpers.e()

    /**
     * 运动数据总数
     */
    var sportCountLimit:Int=9999

    /**
     * Backs the ZdSportPushAdapter in the local branch, where initView replaces it with an
     * ArrayList copy of the Realm result.
     */
    var sportModels:MutableList<SportPushModel> = mutableListOf()

    override fun initView() {
        // Registered first so that events posted while the list loads reach onGetEvan; onDestroy
        // unregisters.
        registerEventBus(this)
        intent.getIntExtra("position", initialPosition)
        sportArray = intent.getIntegerArrayListExtra("sportArray")
        GeoLogUtils.logDebug("返回的运动数组："+sportArray)
        if (themeColor?.globalTextColor!=null) {
            mBind.a.c.setBackgroundColor(CommonUtils.parseColorOrDefault(themeColor?.navBackColor))
            mBind.a.e.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.navTextColor))
            mBind.k.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.i.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
        }


        // With no theme both tests pass, because null differs from both strings, and the empty
        // check below then picks white.
        if (themeColor?.navImageColor!=""){
            if (themeColor?.themeName!="white"){
                mBind.a.a.setColorFilter(
                    if (themeColor?.navImageColor==""||TextUtils.isEmpty(themeColor?.navImageColor)) ContextCompat.getColor(AppContextHolder.appContext, R.color.white) else Color.parseColor(
                        themeColor?.navImageColor))
            }

        }
        // This runs after the theme block, so for this address the white title and icon on black
        // override any theme colours.
        if (ViewHelper.matchesStoredAddress(OSportApplication.contextHolder, AppUtils.commonUtils, "com.dradanor.crivitwatch")) {
            mBind.a.a.setColorFilter(ContextCompat.getColor(AppContextHolder.appContext, R.color.white))
            mBind.a.e.setTextColor(ContextCompat.getColor(AppContextHolder.appContext, R.color.white))
            mBind.a.c.setBackgroundColor(ContextCompat.getColor(AppContextHolder.appContext, R.color.black))
        }

        if (themeColor?.themeName != null) {
            // Two colours give a left-to-right gradient; any other count uses the first colour
            // alone.
            if (themeColor?.backGroundColorLists?.size == 2) {
                val colors = intArrayOf(
                    CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)),
                    CommonUtils.parseColorOrDefault(backGroundColorLists?.get(1))
                )
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    colors
                )
                mBind.b.background = gradientDrawable
            } else {
                mBind.b.setBackgroundColor(CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)))
            }
        }


        mBind.a.e.text =  AppContextHolder.appContext.resources.getString(StringRes.sports_push)
        mBind.a.a.setOnClickListener(SportPushActionClickListener(this,0))
        mBind.j.setOnClickListener(SportPushActionClickListener(this,1))


        //判断走的是否是ota的推送
        if (deviceType == "DEVICE_MELRITEC") {
            // The stored raw version string, trimmed, is the key sent with either request.
            var rawVersion = SharedPrefsUtils.getString("fit_cloud_raw_version", "")
            GeoLogUtils.logDebug("timeDeviationValue -> ${SharedPrefsUtils.getLong("time_deviation_value", -99999999L)}")
            val serverParameter = OSportApplication.commonServerParameter
            val url = AppUtils.getServerAddress("otav2_url")
            val externalUrl = AppUtils.getServerAddress("hetangsmart_sportbinlist_url")
            // A trusted sport-list host selects the OTA endpoint, which also receives the server
            // parameter and CRC maps; otherwise that same host plus a slash is the base URL for
            // the plain list call.
            if (CommonUtils.isTrustedHost(externalUrl)) {
                // Any address starting with http, https included, passes; an empty otav2_url or
                // any other scheme means no request is sent.
                if (url.isNotEmpty() && (url.startsWith("https")||url.startsWith("http"))) {
                    // Inside run, this is the version string, hence this@SportPushActivity for the
                    // handlers.
                    rawVersion.run {
                        val apiService = RetrofitManager.instance.createRetrofit(url).create(SportBinApi::class.java)
                        // The call runs on the io scheduler and its results come back on the main
                        // thread; the disposable is kept so that onDestroy can stop the callbacks
                        // once the screen is gone.
                        listDisposable = apiService.getOtaSportBinList(this.trim(), serverParameter.getValueMap(), serverParameter.getCrcValueMap())
                            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(SportPushDataConsumer(this@SportPushActivity), MultiTypeCallback(this@SportPushActivity, 11), SportPushTimeoutRunnable(this@SportPushActivity, 0))
                    }
                }

            } else {
                val baseUrl: String =AppUtils.getServerAddress("hetangsmart_sportbinlist_url") + "/"
                rawVersion.run {
                    val apiService = RetrofitManager.instance.createRetrofit(baseUrl).create(SportBinApi::class.java)
                    listDisposable = apiService.getSportBinList(this.trim())
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(SportPushDataConsumerAlt(this@SportPushActivity), MessageHandler(this@SportPushActivity,13), SportPushTimeoutRunnable(this@SportPushActivity, 1))
                }
            }
        } else {

            //一次性查询并转换为List
            val resultList = RealmDatabase.db.query(SportPushModel::class, "isZdSport == $0", true).find()
            com.jieli.component.utils.ComponentUtilsAliases.y("输出positionposition=",resultList)
            sportModels = ArrayList(resultList)
            //如果为空说明用户没有选择运动
            if (resultList.isEmpty()){
                runOnUiThread(SportPushStateRunnable(this, 0))
            }else{
                // Same steps as the zd_sport_response_accomplish event: the loading timer stops
                // and f is hidden, and here e is also shown.
                mBind.loading.cancelTimer()
                mBind.f.visibility=View.GONE
                mBind.e.visibility=View.VISIBLE
            }



            // The cast holds because sportModels was just assigned an ArrayList.
            zdSportPushAdapter = ZdSportPushAdapter(LayoutIds.item_sport_push, sportModels as ArrayList<SportPushModel>)
            zdSportPushAdapter?.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
            mBind.h.layoutManager = GridLayoutManager(AppContextHolder.appContext, 4)
            mBind.h.adapter = zdSportPushAdapter
            zdSportPushAdapter?.setOnItemClickListener(SportPushItemClickListener(this@SportPushActivity))

        }
    }

    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
        subscription?.p()
        listDisposable?.dispose()
    }


    override fun initInfo() {

    }

    /*更新进度条*/
    @app.callbacks.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onGetEvan(eventMessage: EventMessage) {
        // Both outcomes reset the same views and re-enable and select j; only the toast text
        // differs, and the screen stays open.
        if (eventMessage.type == "FIRMWARE_UPDATE_END") {
            val result = eventMessage.data as Boolean
            isPushing = false
            BleLogHelper.logBoolean("运动推送结束 ", result)
            if (result) {
                mBind.d.visibility=View.GONE
                mBind.g.visibility=View.GONE
                mBind.j.isEnabled = true
                mBind.j.isSelected=true
                showToast(AppContextHolder.appContext.resources.getString(StringRes.sports_push_success))
            } else {
                mBind.d.visibility=View.GONE
                mBind.g.visibility=View.GONE
                mBind.j.isEnabled = true
                mBind.j.isSelected=true
                showToast(AppContextHolder.appContext.resources.getString(StringRes.network_error))
            }
            GeoLogUtils.logDebug("推送完成")
        }else if (eventMessage.type == "FIRMWARE_UPDATE_PROGRESS"){
            isPushing = true
            // data is a whole percent, shown as text and passed to d as a fraction, so 40 becomes
            // 0.4.
            val progress = eventMessage.data as Int
            GeoLogUtils.logDebug("Sport推送进度   $progress")
            mBind.i.text = "$progress%"
            mBind.d.visibility = View.VISIBLE
            mBind.d.setPercent(progress / 100f)
        } else if (eventMessage.type == "sport_push_state_progress") {
            isPushing = true
            /*默认两步*/
            val progress = eventMessage.data as Int / 2
            GeoLogUtils.logDebug("Sport推送进度   $progress")
            mBind.i.text = "$progress%"
            mBind.d.visibility = View.VISIBLE
            mBind.d.setPercent(progress / 100f)
        } else  if (eventMessage.type == "sport_push_state_end") {
            // Unlike FIRMWARE_UPDATE_END, this outcome closes the screen after the toast.
            val result = eventMessage.data as Boolean

            BleLogHelper.logBoolean("运动推送结束 ", result)
            if (result) {
                mBind.d.visibility=View.GONE
                mBind.g.visibility=View.GONE
                mBind.j.isEnabled = true
                mBind.j.isSelected=true
                showToast(AppContextHolder.appContext.resources.getString(StringRes.sports_push_success))
            } else {
                mBind.d.visibility=View.GONE
                mBind.g.visibility=View.GONE
                mBind.j.isEnabled = true
                mBind.j.isSelected=true
                showToast(AppContextHolder.appContext.resources.getString(StringRes.network_error))
            }
            GeoLogUtils.logDebug("推送完成")
            finish()
        } else if (eventMessage.type == "zd_sport_response_accomplish") {
            // Stops the loading timer and hides f, as a non-empty local result does, but leaves e
            // as it is.
            mBind.loading.cancelTimer()
            mBind.f.visibility=View.GONE
        }
    }

    /**
     * The sport file could not be downloaded: the push ends as failed, as at its timeout, its
     * timer is stopped and the switch can start another one.
     */
    fun showDownloadFailed() {
        subscription?.p()
        isPushing = false
        mBind.loadingProgress.visibility = View.GONE
        mBind.progressGroup.visibility = View.GONE
        mBind.switchTv.isEnabled = true
        mBind.switchTv.isSelected = true
        showToast(AppContextHolder.appContext.resources.getString(StringRes.network_error))
    }

    override fun onClick(v: View) {

    }

    /**
     * Consumes the back key release. The screen closes only while j is enabled; otherwise the
     * firm_send_tip string is shown.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyUp(keyCode, event)
        if (mBind.j.isEnabled) {
            finish()
        } else {
            showToast(StringRes.firm_send_tip)
        }
        return true
    }

}
