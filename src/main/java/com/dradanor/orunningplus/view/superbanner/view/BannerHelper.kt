/*
 * Keeps one banner configuration in memory and decides when to refresh it from the server. init
 * resolves the banner URL from remote config, throttles repeat calls, measures the screen in dp,
 * and then either reuses the Realm row matching the stored digest while its interval has not
 * passed, or calls requestBannerBy. The notify helpers clear the busy flags, store the result in
 * mBannerBean, release the latch and run onComplete. requestBannerBy stamps the sync time, picks
 * one of four BannerServer calls, and on the main thread turns the response into Realm models that
 * replace the stored banners. getTodayBanner only reads the cached mBannerBean, so it reports
 * failure until an init call has filled it.
 */
package com.dradanor.orunningplus.view.superbanner.view

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import com.dradanor.db.model.BannerImageModel
import com.dradanor.db.model.BannerModel
import com.dradanor.db.model.BannerTextModel
import com.dradanor.db.model.ListBannerModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.RetrofitManager
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.superbanner.BannerServer
import app.database.RealmDatabase
import helpers.BannerUtils
import io.realm.kotlin.ext.realmListOf
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.HttpMethodUtils
import realmutils.resolveErrorType
import app.device.AccountManager
import remoteconfig.ConfigSelector
import app.device.DialManager

object BannerHelper {

    /**
     * True while an init fetch is in progress, so a concurrent init waits on latch instead of
     * starting a second request.
     */
    private val isRunning1 = AtomicBoolean(false)
    /**
     * Created once with a count of 1 and never replaced, so after the first countDown every later
     * await returns at once. Waiters block a thread of GlobalScope's default dispatcher, not the
     * caller.
     */
    private val latch = CountDownLatch(1)
    /**
     * Wall-clock milliseconds of the last init that got past the 30-second throttle. It starts at
     * 0, so the first call is never throttled.
     */
    private var lastTime = 0L
    /**
     * Set only on the path that found a local banner, and cleared only by the Reset helpers or the
     * cache-hit branch. While it is true, init takes the no-digest branch.
     */
    private var isRequesting = false;

    /**
     * Used by the no-digest path. Unlike notifySuccessAndReset, it leaves isRequesting alone.
     * State is updated and the latch released before onComplete runs, so the callback and any
     * waiters see the new mBannerBean.
     */
    private fun notifySuccess(onComplete: () -> Unit, data: BannerModel) {
        isRunning1.set(false)
        mBannerBean = data;
        latch.countDown()
        onComplete.invoke()
    }

    /**
     * Counterpart of notifySuccess for the digest path. It also clears isRequesting so a later
     * init can take that path again.
     */
    private fun notifySuccessAndReset(onComplete: () -> Unit, data: BannerModel) {
        isRequesting = false
        isRunning1.set(false)
        mBannerBean = data;
        latch.countDown()
        onComplete.invoke()
    }

    /**
     * Failure path for the no-digest request. mBannerBean keeps whatever it held, so
     * getTodayBanner may still serve an earlier banner.
     */
    private fun notifyRequestFailed(onComplete: () -> Unit) {
        isRunning1.set(false)
        AppLogger.logDebug("请求失败！！")
        latch.countDown()
        onComplete.invoke()
    }

    /**
     * Same as notifyRequestFailed, but also clears the isRequesting flag set on the digest path.
     */
    private fun notifyRequestFailedAndReset(onComplete: () -> Unit) {
        isRequesting = false
        isRunning1.set(false)
        AppLogger.logDebug("请求失败！！")
        latch.countDown()
        onComplete.invoke()
    }


    /**
     * Banner served by getTodayBanner. It is written by the success helpers and the cache-hit
     * branch of init, and is never set back to null.
     */
    private var mBannerBean: BannerModel? = null;


    /**
     * Synchronized on the BannerHelper object, so two init bodies never interleave. The request
     * callbacks and waiting coroutines run later, outside this lock.
     */
    @Synchronized
    fun init(onComplete: () -> Unit) {
        val url = when {
            ConfigSelector.getInstance().useAccountConfig -> {
                AccountManager.getInstance().remoteConfig.getValueAsString(
                    "ban_get_banners_url"
                )
            }

            else -> {
                DialManager.getInstance().remoteConfig.getString(
                    "ban_get_banners_url"
                )
            }
        }
        var urls = url
        // An empty value or the placeholder "X" disables banners, and init just calls onComplete.
        // The !! throws if remote config returned null.
        if (urls!!.isEmpty() || "X" == urls) {
            urls = ""
        }
        if (urls != "") {
            // A fetch is already running. Wait on the latch in a coroutine and call onComplete on
            // the main thread, so this call returns without blocking.
            if (isRunning1.get()) {
                GlobalScope.launch {
                    latch.await()
                    withContext(Dispatchers.Main) {
                        onComplete.invoke()
                    }
                }
                return
            }
            val currentTime1 = System.currentTimeMillis()
            // Example: lastTime 80000 and a call at 100000 gives 20000 < 30000. onComplete runs at
            // once, no fetch is made, and lastTime stays 80000.
            if (currentTime1 - lastTime < 30000) {
                onComplete.invoke()
                return
            }
            lastTime = currentTime1
            if (isRunning1.get()) {
                GlobalScope.launch {
                    latch.await()
                    withContext(Dispatchers.Main) {
                        onComplete.invoke()
                    }
                }
                return
            }
            // Marked before any slow work. The branches below clear it directly or through the
            // notify helpers passed to requestBannerBy.
            isRunning1.set(true)
            var width = 0
            var height = 0
            try {
                val wm = AppContextHolder.appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val metrics = DisplayMetrics()
                wm.defaultDisplay.getMetrics(metrics)
                val width1 = metrics.widthPixels
                val height1 = metrics.heightPixels
                val density = metrics.density
                // Converts pixels to dp, truncating. For example, 1080 x 2340 px at density 2.75
                // gives 392 x 850. If measuring throws, both stay 0 and are still sent.
                width = (width1 / density).toInt()
                height = (height1 / density).toInt()
            } catch (e: Exception) {
                AppLogger.logDebug("获取屏幕异常！！")
            }
            // The digest saved from the last response selects the matching stored BannerModel. If
            // no row matches, localBanner is null and the no-digest branch runs.
            val digest1 = SharedPrefsUtils.getString("banner_digest", "")
            val localBanner = RealmDatabase.db.query(
                BannerModel::class, "digest == \$0",
                digest1
            ).find().firstOrNull()
            AppLogger.logDebug("通过手机屏幕尺寸请1求")
            // Taken only when a stored banner exists and no digest request is pending. Otherwise,
            // the else branch uses a fixed interval and sends no digest.
            if (localBanner != null && false == isRequesting) {
                isRequesting = true
                val currentTime = DateUtils.getCurrentTimestamp()
                val dates = localBanner.syncInterval
                val oldTime = SharedPrefsUtils.getLong("last_syncinterval_time", 0)
                //超过同步时间间隔才重新请求
                if (currentTime - dates > oldTime) {
                    // Due when the stored syncInterval has passed since the stamp written by
                    // requestBannerBy. Example: now 1000000, syncInterval 72000, stamp 950000;
                    // 928000 > 950000 is false, so the stored banner is reused.
                    requestBannerBy(
                        digest1,
                        width,
                        height,
                        onSuccess = {
                            notifySuccessAndReset(onComplete, it)
                        },
                        onFailure = {
                            notifyRequestFailedAndReset(onComplete)
                        })
                } else {
                    // Serves the stored banner without a network call and releases waiters the
                    // same way the notify helpers do.
                    isRequesting = false
                    isRunning1.set(false)
                    mBannerBean = localBanner;
                    AppLogger.logDebug("时间间隔未过期使用上一次同步的数据")
                    latch.countDown()
                    onComplete.invoke()
                }
            } else {
                // Without a usable stored banner, the wait before requesting is the fixed 172800,
                // in the same units as DateUtils.getCurrentTimestamp and the saved stamp.
                val dates = 172800
                val currentTime = DateUtils.getCurrentTimestamp()
                val oldTime = SharedPrefsUtils.getLong("last_syncinterval_time", 0)
                if (currentTime - dates > oldTime) {
                    // No digest is sent. Results go through the non-Reset helpers, leaving
                    // isRequesting as it was.
                    requestBannerBy(
                        null,
                        width,
                        height,
                        onSuccess = {
                            notifySuccess(onComplete, it)
                        },
                        onFailure = {
                            notifyRequestFailed(onComplete)
                        })
                } else {
                    // Not yet due and no stored banner used, so mBannerBean is left unchanged and
                    // the caller is released as on failure.
                    isRunning1.set(false)
                    AppLogger.logDebug("请求失败！！")
                    latch.countDown()
                    onComplete.invoke()
                }
            }
        } else {
            onComplete.invoke()
        }
    }




    /**
     * Answers from memory only and never reads Realm or the network. It fails until mBannerBean is
     * set and BannerUtils.isBannerValid accepts it. The callbacks run synchronously on the
     * caller's thread.
     */
    @Synchronized
    fun getTodayBanner(onSuccess: (BannerModel) -> Unit, onFailure: () -> Unit) {
        if (mBannerBean!=null&&BannerUtils.isBannerValid(mBannerBean!!)){
            AppLogger.logDebug("getTodayBanner成功！")
            onSuccess.invoke(mBannerBean!!)
        }else{
            AppLogger.logDebug("getTodayBanner失败！！")
            onFailure.invoke()
        }
    }




    /**
     * Performs one banner request. Results from the server reach onSuccess or onFailure on the
     * Android main thread, and a usable response also rewrites the stored BannerModel rows.
     */
    private fun requestBannerBy(
        digestNeedSend: String?,
        width: Int,
        height: Int,
        onSuccess: (BannerModel) -> Unit,
        onFailure: () -> Unit
    ) {
        AppLogger.logDebug("通过手机屏幕尺寸请求")
        // The URL is read again instead of being passed from init, so the checks below apply to
        // the current remote config value.
        val remoteConfigUrl = when {
            ConfigSelector.getInstance().useAccountConfig -> {
                AccountManager.getInstance().remoteConfig.getValueAsString(
                    "ban_get_banners_url"
                )
            }
            else -> {
                DialManager.getInstance().remoteConfig.getString(
                    "ban_get_banners_url"
                )
            }
        }

        var url = remoteConfigUrl
        if (url.isEmpty() || "X" == url) url = ""
        // Only values starting with http pass (https also matches). Anything else fails at once
        // without touching the sync stamp.
        if (url == "" || (!url.startsWith("https") && !url.startsWith("http"))) {
            onFailure.invoke()
            return
        }
        val realTime = DateUtils.getCurrentTimestamp()
        // Arguments are value, then key. The stamp is written before the network call, so even a
        // failed request pushes the next attempt in init back by a full interval.
        SharedPrefsUtils.putLong(
            realTime,
            "last_syncinterval_time"
        )
        val params = OSportApplication.commonServerParameter

        if (url.isNotEmpty() && (url.startsWith("https") || url.startsWith("http"))) {
            // A string that passes the prefix test can still be malformed, and runCatching keeps
            // URL's exception from escaping.
            val urlResult = kotlin.runCatching {
                URL(url)
            }
            if (urlResult.isSuccess) {
                val httpUrl = urlResult.getOrThrow()
                val builder = StringBuilder()
                // The Retrofit base is protocol and host only, so any port or path in the
                // configured URL is dropped here. The full url is passed as the first argument of
                // each call below.
                builder.append(httpUrl.protocol).append("://").append(httpUrl.host)

                val server: BannerServer =
                    RetrofitManager.getInstance().createRetrofit(builder.toString())
                        .create(BannerServer::class.java)
                val temp = httpUrl.toString()
                //0 为 GET 请求，其余为 POST 请求
                val observable = if (HttpMethodUtils.getRequestMethod(temp) == 0) {
                    // Four calls are possible: the method from HttpMethodUtils and the presence of
                    // a digest pick one. All of them send the common parameter map, its CRC map
                    // and the dp size.
                    if (digestNeedSend == null) {
                        server.bannersGet(
                            url,
                            params.getValueMap(),
                            params.getCrcValueMap(),
                            width,
                            height
                        )
                    } else {
                        server.bannersDigestGet(
                            url,
                            params.getValueMap(),
                            params.getCrcValueMap(),
                            width,
                            height,
                            digestNeedSend
                        )
                    }
                } else {
                    if (digestNeedSend == null) {
                        server.bannersPost(
                            url,
                            params.getValueMap(),
                            params.getCrcValueMap(),
                            width,
                            height
                        )
                    } else {
                        server.bannersDigestPost(
                            url,
                            params.getValueMap(),
                            params.getCrcValueMap(),
                            width,
                            height,
                            digestNeedSend
                        )
                    }
                }

                // The request runs on the RxJava IO scheduler and the handlers run on the main
                // thread, so the Realm writeBlocking calls and the notify helpers run there too.
                observable.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe({
                        try {
                            AppLogger.logDebug("key 测试完成 $it")
                            // The digest is saved whenever present, even if the response is then
                            // treated as a failure, so the next init looks up the stored row by
                            // it.
                            if (it.digest != null) {
                                SharedPrefsUtils.putString(
                                    it.digest!!,
                                    "banner_digest"
                                )
                            }
                            // An empty, non-null list that carries an interval stores a
                            // BannerModel holding only digest and syncInterval, so a later init
                            // can find it by digest and wait out that interval. The caller still
                            // gets onFailure.
                            if (it.bannerList != null && it.bannerList!!.isEmpty() && it.syncInterval != null) {
                                // 更新同步时间间隔
                                val errNvo = BannerModel()
                                errNvo.digest = it.digest
                                errNvo.syncInterval = it.syncInterval!!
                                RealmDatabase.db.writeBlocking {
                                    resolveErrorType(this, errNvo)
                                }
                                onFailure.invoke()
                            } else if (!it.bannerList.isNullOrEmpty()) {
                                // All stored BannerModel rows are deleted in their own transaction
                                // before the new model is built and written. The delete and the
                                // insert are separate transactions.
                                RealmDatabase.db.writeBlocking {
                                    delete(query(BannerModel::class, "TRUEPREDICATE").find())
                                }
                                val allPages = realmListOf<ListBannerModel>()
                                // Each server item is copied into a Realm ListBannerModel. Missing
                                // numbers default to 0, expiration to 72000, image URL and text
                                // title to empty, and missing lists add nothing.
                                for (item in it.bannerList!!) {
                                    val banner = ListBannerModel()
                                    banner.bannerId = item.bannerId
                                    banner.bannerExpiration =
                                        item.bannerExpiration ?: 72000L
                                    banner.bannerPageName = item.bannerPageName
                                    banner.bannerOrder = item.bannerOrder ?: 0
                                    banner.bannerBackColor.addAll(
                                        item.bannerBackColor ?: arrayListOf()
                                    )
                                    banner.bannerBackColorDirection = item.bannerBackColorDirection
                                    banner.bannerBackWidth = item.bannerBackWidth ?: 0
                                    banner.bannerBackHeight = item.bannerBackHeight ?: 0
                                    banner.bannerPushUrl = item.bannerPushUrl
                                    if (item.bannerImage != null) {
                                        val imgImageModelArrayList =
                                            realmListOf<BannerImageModel>()
                                        for (image in item.bannerImage!!) {
                                            val bannerImageBean =
                                                BannerImageModel()
                                            bannerImageBean.imageUrl =
                                                image.imageUrl ?: ""
                                            bannerImageBean.imagePushUrl = image.imagePushUrl
                                            bannerImageBean.imageX = image.imageX ?: 0
                                            bannerImageBean.imageY = image.imageY ?: 0
                                            bannerImageBean.imageW = image.imageW ?: 0
                                            bannerImageBean.imageH = image.imageH ?: 0
                                            AppLogger.logDebug("输出bannerTextBeanbannerBean=$bannerImageBean")
                                            imgImageModelArrayList.add(bannerImageBean)
                                        }
                                        banner.bannerImage.addAll(imgImageModelArrayList)
                                    }
                                    if (item.bannerText != null) {
                                        val bundleTextModelArrayList =
                                            realmListOf<BannerTextModel>()
                                        for (bannerText in item.bannerText!!) {
                                            val bannerTextBean =
                                                BannerTextModel()
                                            bannerTextBean.bannerTextTitle =
                                                bannerText.bannerTextTitle ?: ""
                                            bannerTextBean.bannerTextBody = bannerText.bannerTextBody
                                            bannerTextBean.button1Text = bannerText.button1Text
                                            bannerTextBean.button1TextColor =
                                                bannerText.button1TextColor
                                            bannerTextBean.button1Url = bannerText.button1Url
                                            bannerTextBean.button2Text = bannerText.button2Text
                                            bannerTextBean.button2TextColor =
                                                bannerText.button2TextColor
                                            bannerTextBean.button2Url = bannerText.button2Url
                                            bannerTextBean.iconImage = bannerText.iconImage
                                            bundleTextModelArrayList.add(bannerTextBean)
                                        }
                                        banner.bannerText.addAll(bundleTextModelArrayList)
                                    }
                                    allPages.add(banner)
                                }
                                // 更新同步时间间隔
                                val realmModel = BannerModel()
                                realmModel.digest = it.digest
                                // A missing syncInterval defaults to 72000, which init later
                                // subtracts from the current timestamp before comparing with the
                                // sync stamp.
                                realmModel.syncInterval = it.syncInterval ?: 72000
                                realmModel.bannerList = allPages
                                RealmDatabase.db.writeBlocking {
                                    resolveErrorType(this, realmModel)
                                }
                                // The object passed to resolveErrorType is also handed to
                                // onSuccess. When called from init, it becomes mBannerBean.
                                onSuccess.invoke(realmModel)
                            } else {
                                // Reached when bannerList is null, or empty with no syncInterval.
                                // Nothing but the digest is stored.
                                onFailure.invoke()
                            }
                        } catch (e: java.lang.Exception) {
                            // Any exception while mapping or writing is printed and reported as a
                            // failure, so the main-thread handler does not rethrow it.
                            e.printStackTrace()
                            onFailure.invoke()
                        }


                    }) {
                        // Network or conversion error from the observable. The sync stamp keeps
                        // the time written before the request.
                        AppLogger.logDebug("key 测试失败 $it");
                        onFailure.invoke()
                    }
            }
        }
    }


}
