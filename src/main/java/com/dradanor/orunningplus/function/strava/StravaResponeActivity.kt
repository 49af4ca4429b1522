/*
 * Receives the Strava authorization redirect as a VIEW intent, pulls the code from its query and
 * exchanges it for tokens over Retrofit with RxJava. The token reply is written to shared
 * preferences, and the result screen then shows success or failure, judged by whether a refresh
 * token is stored. The confirm button opens the next screen, chosen by IntentKeys.FLAG, and closes
 * this one. Theme colors from themeColor are applied once in initView.
 */
package com.dradanor.orunningplus.function.strava

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityStravaResponeBinding
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.function.sharing.StravaActivity
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.RetrofitManager
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import constants.IntentKeys
import io.reactivex.rxjava3.core.Observer
import app.debug.BleLogHelper
import res.StringRes
import io.reactivex.rxjava3.disposables.Disposable
import rxio.IoScheduler
import mainthread.MainScheduler

/**
 * The binding type gives mBind, which the companion helpers reach through the activity passed to
 * them.
 */
class StravaResponeActivity : BaseActivity<ActivityStravaResponeBinding>() {
    override fun getLayoutId(): Int {
        return LayoutIds.activity_strava_respone
    }

    override fun initView() {
        initToolbar(mBind.includeToolbar, getString(StringRes.strava_title), false)
        mBind.tvConfirm.setOnClickListener { openNextScreen(this, it) }
        themeColor()
    }

    /**
     * Only a VIEW intent is handled; any other action leaves the result view as the layout defines
     * it.
     */
    override fun initData() {
        val intent = intent
        val action = intent.action
        val clientId = DateUtils.getStravaClientId()
        val clientSecret = DateUtils.getStravaClientSecret()
        if (Intent.ACTION_VIEW == action) {
            val uri = intent.data
            AppLogger.logDebug("授权返回   $uri")
            if (uri != null) {
                val queryStr = uri.query
                if (queryStr != null) {
                    // Only queries that begin with code go on; a query such as state=x&code=y
                    // shows the failure view, and a null query shows nothing.
                    if (queryStr.startsWith("code")) {
                        //在此处获取授权信息
                        val arr = queryStr.split("[&]".toRegex()).toTypedArray()
                        var code = ""
                        for (i in arr.indices) {

                            if (arr[i].startsWith("code=")) {
                                // replace drops every code= inside the part, not only the leading
                                // one.
                                code = arr[i].replace("code=", "")
                            }

                        }
                        AppLogger.logDebug("onCreate: code  ${code} " + "\n" + "  queryStr  ${queryStr}"
                        )
                        // The client id and secret come from DateUtils, and the grant type is
                        // fixed to authorization_code.
                        getToken(clientId.toString(), clientSecret, code, "authorization_code")
                    } else {
                        showRespone(false)
                    }
                }

            } else {
                // A VIEW intent without data shows the failure view.
                showRespone(false)
            }
        }

    }

    override fun initInfo() {
    }

    override fun onClick(v: View) {
    }

    /**
     * Network callbacks may arrive off the main thread, so view updates are posted to the UI
     * thread. The exchange is left to finish after the screen is gone, so its tokens are still
     * stored; only the views of a destroyed screen are left alone.
     */
    fun showRespone(isSuccess: Boolean) {
        runOnUiThread { if (!isDestroyed) updateResponeView(isSuccess, this) }
    }

    companion object {
        /**
         * Both branches enable the confirm button, so the user can leave whatever the outcome;
         * only failure swaps in the failure image.
         */
        private fun updateResponeView(success: Boolean, act: StravaResponeActivity) {
            if (success) {
                act.mBind.tvResult.text = act.getString(StringRes.strava_success)
                act.mBind.tvConfirm.isEnabled = true
            } else {
                Glide.with(act).load(DrawableIds.strava_failed).into(act.mBind.ivResult)
                act.mBind.tvResult.text = act.getString(StringRes.strava_file)
                act.mBind.tvConfirm.isEnabled = true
            }
        }

        fun openNextScreen(act: StravaResponeActivity, view: View) {
            BleLogHelper.logIntString(IntentKeys.FLAG, "stravaResponseActivity FLAG:")
            // FLAG 1 goes to StravaActivity and any other value to MainActivity; this screen is
            // finished either way.
            if (IntentKeys.FLAG == 1) {
                act.startActivity(Intent(act, StravaActivity::class.java))
            } else {
                act.startActivity(Intent(act, MainActivity::class.java))
            }
            act.finish()
        }
    }

    private fun getToken(id: String, secret: String, code: String, type: String) {
        // The request runs on the IO scheduler and its callbacks arrive on the main thread; the
        // Disposable is not kept, so leaving the screen does not cancel it.
        RetrofitManager.instance.createRetrofit(DateUtils.getConfigValue("strava_url"))
            .create(StravaService::class.java)
            .getToken(id, secret, code, type)
            .subscribeOn(IoScheduler.instance)
            .observeOn(MainScheduler.mainThread())
            .subscribe(object : Observer<StravaTokenRespone> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(tokenRespone: StravaTokenRespone) {
                    // Stored under STRAVA_TOKEN as type and token joined by a space, for example
                    // Bearer abc.
                    SharedPrefsUtils.putValue(
                        tokenRespone.token_type + " " + tokenRespone.access_token,
                        "STRAVA_TOKEN"
                    )
                    val refresh_token = tokenRespone.refresh_token
                    // REFRESH_TOKEN is the key that onComplete checks to decide success.
                    SharedPrefsUtils.putValue(refresh_token, "REFRESH_TOKEN")
                    // token values are kept out of the logs
                    AppLogger.logDebug("获取到授权返回=  1 " + tokenRespone.token_type)
                    BleLogHelper.logString("获取到授权返回=   2 ", "***")
                }

                override fun onComplete() {
                    AppLogger.logDebug("Strava 授权完成")
                    // Success is decided by the stored refresh token being non-empty, not by the
                    // reply itself; onComplete follows onNext for a single reply.
                    if (SharedPrefsUtils.getString(
                            "REFRESH_TOKEN",
                            ""
                        ) != ""
                    ) {
                        showRespone(true)
                    } else {
                        showRespone(false)
                    }
                }

                // Network or parse errors end the stream here and show the failure view.
                override fun onError(e: Throwable) {
                    AppLogger.logDebug("onError:   e $e")
                    AppLogger.logDebug("Strava 授权出错  e $e")
                    showRespone(false)
                    e.printStackTrace()
                }
            })
    }

    /**
     * Colors apply only when the theme defines globalTextColor. For the white theme in night mode,
     * the toolbar title and background keep their layout colors. Empty or null strings fall back
     * to white, and Color.parseColor throws on a malformed string.
     */
    fun themeColor() {
        // When themeColor is null or lacks globalTextColor, none of the colors in this block are
        // set.
        if (themeColor?.globalTextColor != null) {
            val date = ThemeSettings.lazyHolder
            val isNightMode = DateUtils.getAppSettings().isNightMode()
            if (!(themeColor?.themeName == "white" && isNightMode)) {

                val navTextColor = themeColor?.navTextColor
                mBind.includeToolbar.tvTitle.setTextColor(
                    if (navTextColor != "" && !TextUtils.isEmpty(navTextColor)) Color.parseColor(
                        navTextColor
                    ) else Color.WHITE
                )
                val toolbarBackColor = themeColor?.navBackColor
                mBind.includeToolbar.toolbarBackground.setBackgroundColor(
                    if (toolbarBackColor != "" && !TextUtils.isEmpty(toolbarBackColor)) Color.parseColor(
                        toolbarBackColor
                    ) else Color.WHITE
                )
            }
            // The page background uses navBackColor whatever the theme or night mode, unlike the
            // toolbar above.
            val navBackColor = themeColor?.navBackColor
            mBind.viewBackground.setBackgroundColor(
                if (navBackColor != "" && !TextUtils.isEmpty(navBackColor)) Color.parseColor(
                    navBackColor
                ) else Color.WHITE
            )
            val resultTextColor = themeColor?.globalTextColor
            // Result text and confirm text both take globalTextColor, which passed the null check
            // above.
            mBind.tvResult.setTextColor(
                if (resultTextColor != "" && !TextUtils.isEmpty(resultTextColor)) Color.parseColor(
                    resultTextColor
                ) else Color.WHITE
            )
            val confirmTextColor = themeColor?.globalTextColor
            mBind.tvConfirm.setTextColor(
                if (confirmTextColor != "" && !TextUtils.isEmpty(confirmTextColor)) Color.parseColor(
                    confirmTextColor
                ) else Color.WHITE
            )
        }
        // The back icon is tinted unless navImageColor is empty or missing, or the theme is white.
        if (!themeColor?.navImageColor.isNullOrEmpty()) {
            if (themeColor?.themeName != "white") {
                val navImageColor = themeColor?.navImageColor
                mBind.includeToolbar.ivBack.setColorFilter(
                    if (navImageColor != "" && !TextUtils.isEmpty(navImageColor)) Color.parseColor(
                        navImageColor
                    ) else Color.WHITE
                )
            }
        }

    }
}
