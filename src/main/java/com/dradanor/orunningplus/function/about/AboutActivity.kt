/*
 * Builds the About screen from config strings, shared preferences, the package manager and the
 * theme. initInfo sets the status bar colour for two package names. initView fills the version,
 * beian, security-version, FB, service-key and map-key labels, wires the click handlers and
 * applies theme colours. Empty or "X" values are replaced by defaults or cause a view to be
 * hidden. Every click handler is an AboutClickListener with a type number, and onResume shows or
 * hides the request-log label from a preference.
 */
package com.dradanor.orunningplus.function.about

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.just.agentweb.R
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityAboutBinding
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.about.click.AboutClickListener
import org.json.JSONObject
import platform.OnlyStrings
import platform.RemoteConfig
import app.device.TelephonyUtils
import res.StringRes
import java.util.LinkedList

class AboutActivity : BaseActivity<ActivityAboutBinding>() {
    override fun getLayoutId(): Int = LayoutIds.activity_about
    override fun initData() {

    }

    companion object {
        const val DEFAULT_STATE =0
    }

    val sampleSize = 5
    val intervalMillis = 1000L
    val queue: LinkedList<Long> = LinkedList()
    var timestamps = LongArray(sampleSize)
    /**
     * Only the two listed package names get this step: the status bar is set up, then coloured
     * black when the IS_NIGHT preference is true and with ColorRes.colorStatusBar otherwise.
     */
    override fun initInfo() {
        val appPackage = DateUtils.getAppPackageName(OSportApplication.getAppContext())
        if(appPackage=="com.dradanor.fitness4kids"||appPackage=="com.abyxfit.abyxfitkiddo") {
            DateUtils.initStatusBar(this)
            DateUtils.applyStatusBarStyle(this)
            if(SharedPrefsUtils.getBoolean("IS_NIGHT",false)) {
                DateUtils.setStatusBarColor(this, ContextCompat.getColor(OSportApplication.getAppContext(), R.color.black))
            }else{
                DateUtils.setStatusBarColor(this, ContextCompat.getColor(OSportApplication.getAppContext(), ColorRes.colorStatusBar))
            }
        }
    }

    override fun initView() {
        val firmwareLabel = getString(StringRes.firmware_version)
        // getPackageInfo throws NameNotFoundException for an unknown package, and versionName may
        // be null; both fall back to an empty string, so the label then ends in " : " with nothing
        // after it.
        val versionName = try {
            packageManager.getPackageInfo(packageName, 0)?.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
        mBind.tvVersion.text =firmwareLabel+" : "+versionName
        mBind.tvVersionCode.text = "("+DateUtils.getVersionCode(this)+")"
        initToolbar(mBind.includeToolbar, getString(StringRes.settings_about), true)
        // Every package except one gets the type 0 handler on the version label; for that package
        // tapping the version does nothing.
        if (packageName != "com.dradanor.crivitwatch") {
            mBind.tvVersion.setOnClickListener(
                AboutClickListener(
                    this,
                    type = 0
                )
            )

        }
        val brandPackage = DateUtils.getAppPackageName(OSportApplication.getAppContext())
        // The logo gets the type 1 handler except under two package names.
        if (brandPackage != "com.dradanor.silvercrestwatch" && brandPackage != "com.dradanor.crivitwatch"
        ) {
            mBind.aboutLogo.setOnClickListener(AboutClickListener(this, type = 1))
        }
        var beianUrls ="";
        var beianStr = DateUtils.getConfigString("app_beian")
        // The JSON is parsed only when the config string is non-empty. It must hold beian_id,
        // beian_url and an integer isAlways, otherwise a JSONException is printed, beianUrls stays
        // empty and tvBeian keeps its layout text.
        if(beianStr!="")
        {
            try{

                beianStr = DateUtils.getConfigString("app_beian")
                val beianJSON = JSONObject(beianStr)
                val beian_id = beianJSON.getString("beian_id")
                val beian_url = beianJSON.getString("beian_url")
                // The result is discarded, so the call's only effect is to abort the block when
                // isAlways is missing or not an integer, before beianUrls is assigned.
                beianJSON.getInt("isAlways")
                beianUrls = beian_url
                mBind.tvBeian.text = beian_id
                mBind.tvBeian.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }
        var security_version = DateUtils.getConfigString("security_version")
        // An empty value and the literal "X" both count as absent, which hides tvSecurityVersion
        // below.
        if(security_version.length<=0|| security_version=="X")
        {
            security_version =""
        }

        if(security_version!="") {
            mBind.tvSecurityVersion.text = "("+security_version+")"
        }else{
            mBind.tvSecurityVersion.setVisibility(View.GONE)
        }
        AppLogger.logDebug("isCurrentLocation=="+DateUtils.getConfigString("app_beian")+"beianUrls"+beianUrls+"")
        // tvBeian's visibility depends only on an exact version-code match, not on whether the
        // JSON above parsed.
        if (DateUtils.getVersionCode(this) == 23051806) {
            mBind.tvBeian.visibility = View.VISIBLE
        } else {
            mBind.tvBeian.visibility = View.GONE
        }

        // Opens beianUrls in whatever app handles ACTION_VIEW; when no app can, the
        // ActivityNotFoundException is printed and the tap has no effect.
        mBind.tvBeian.setOnClickListener {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(beianUrls)))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
        // Missing values become "000000", e.g. fbrc_doc "12" with an empty fbrc_cloud gives
        // "FB:12:000000".
        var fbrc_fb_rc = DateUtils.getConfigString("fbrc_doc")
        if(fbrc_fb_rc.isEmpty())
        {
            fbrc_fb_rc ="000000"
        }
        var fbrc_cloud_rc = DateUtils.getConfigString("fbrc_cloud")
        if(fbrc_cloud_rc.isEmpty())
        {
            fbrc_cloud_rc ="000000"
        }
        mBind.tvFbInfo.text = "FB:" + fbrc_fb_rc+":"+fbrc_cloud_rc
        // Both values fall back to "0000" when the preference is unset, and appear in the OW part
        // of tvServiceKeys.
        val app_id_half = SharedPrefsUtils.getString("android_id_last_digits", "0000")
        val weahter_id_half = SharedPrefsUtils.getString("weather_api_key", "0000")
        // Huawei devices read the value from RemoteConfig and all others from OnlyStrings; an
        // empty or "X" result becomes a single space, so the length check below skips it.
        var client_secret = if (TelephonyUtils.getSharedInstance().isHuawei) RemoteConfig.getSharedInstance().getValueAsString("strava_client_secret") else OnlyStrings.getSharedInstance().getString("strava_client_secret")
        if(client_secret.length<=0|| client_secret=="X")
        {
            client_secret =" "
        }
        // Only the last four characters are shown: for a 10-character value endIndex is 10,
        // startIndex 6 and substring(6, 10) keeps the tail. Values of four characters or fewer
        // leave tvServiceKeys with its layout text.
        if (client_secret?.length as Int > 4) {
            val endIndex = (client_secret).length
            val startIndex = endIndex - 4
            val stravaClientSecrets = (client_secret).substring(startIndex, endIndex)
            mBind.tvServiceKeys.text = "OW:" + app_id_half + ":" + weahter_id_half + ":OK,SV:"+stravaClientSecrets+":OK"
        }
        // The key comes from the manifest meta-data entry com.google.android.geo.API_KEY. As
        // above, only its last four characters are shown, as underlined blue "GM:" text that opens
        // the type 3 handler.
        val appInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        val googleMapApiKey = appInfo.metaData.getString("com.google.android.geo.API_KEY")
        if (googleMapApiKey != null) {
            if (googleMapApiKey.length > 4) {
                val endIndex = (googleMapApiKey).length
                val startIndex = endIndex - 4
                val googleMapApiKeyCorrect = (googleMapApiKey).substring(startIndex, endIndex)

                val str = "GM:$googleMapApiKeyCorrect"

                val spannableString = SpannableString(str)
                spannableString.setSpan(UnderlineSpan(), 0, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(ForegroundColorSpan(Color.BLUE), 0, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                mBind.tvMapKey.text = spannableString
                mBind.tvMapKey.setOnClickListener(AboutClickListener(this, type = 3))
            }
        }
        // Theme colours are applied only when the theme defines globalTextColor. A white theme
        // with dark mode on leaves the toolbar untouched. Any other theme paints the toolbar
        // background and title from navBackColor and navTextColor, using white when either is
        // empty or null.
        if (getThemeColor()?.globalTextColor != null) {
            val isBalck = DateUtils.getThemeSettings().isDarkModeOn()
            if (getThemeColor()?.themeName == "white" && isBalck
            ) {

            } else {

                val navBackColor = getThemeColor()?.navBackColor
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(
                    if ((navBackColor).equals("") || TextUtils.isEmpty(
                            navBackColor
                        )
                    )
                        ContextCompat.getColor(this, R.color.white) else
                        Color.parseColor(navBackColor))
                val navTextColor = getThemeColor()?.navTextColor
                mBind.includeToolbar.tvTitle.setTextColor(
                    if ((navTextColor).equals("") || TextUtils.isEmpty(
                            navTextColor
                        )
                    ) ContextCompat.getColor(this, R.color.white) else Color.parseColor(
                        navTextColor
                    )
                )
            }
            // Each label colour goes through parseColorOrDefault, so a view gets the theme's gray
            // or global text colour, or that helper's fallback.
            mBind.tvAboutLabel.setTextColor(DateUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            mBind.tvVersionCode.setTextColor(DateUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            mBind.tvVersion.setTextColor(DateUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvBeian.setTextColor(DateUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvSecurityVersion.setTextColor(DateUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            mBind.tvFbInfo.setTextColor(DateUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            mBind.tvServiceKeys.setTextColor(DateUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            mBind.tvMapKey.setTextColor(DateUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            mBind.tvRequestLog.setTextColor(DateUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            // Exactly two background colours give a left-to-right gradient; any other list size
            // uses the first entry as a solid colour.
            if (getBackGroundColorLists()?.size == 2) {
                //渐变
                val colors = intArrayOf(DateUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                    DateUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1)))
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.layoutBackground.background = gradientDrawable
            } else {
                mBind.layoutBackground.setBackgroundColor(DateUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))
            }


        }
        // The back icon is tinted unless navImageColor is empty or the theme is white; a null
        // navImageColor passes this check and its tint falls back to white.
        if (getThemeColor()?.navImageColor != "" && getThemeColor()?.themeName != "white") {
            val navImageColor = getThemeColor()?.navImageColor
            mBind.includeToolbar.ivBack.setColorFilter(
                if ((navImageColor).equals("") || TextUtils.isEmpty(
                        navImageColor
                    )
                ) ContextCompat.getColor(this, R.color.white) else Color.parseColor(
                    navImageColor
                )
            )
        }
        mBind.tvRequestLog.setOnClickListener(AboutClickListener(this, type = 2))
        // This runs after the theme block, so for the two listed package names the toolbar colour
        // set here replaces the theme's: black in night mode and ColorRes.colorStatusBar
        // otherwise, with white title text.
        val appPackage = DateUtils.getAppPackageName(OSportApplication.getAppContext())
        if(appPackage=="com.dradanor.fitness4kids"||appPackage=="com.abyxfit.abyxfitkiddo") {
            if(SharedPrefsUtils.getBoolean("IS_NIGHT",false)) {
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(
                    ContextCompat.getColor(OSportApplication.getAppContext(), R.color.black)
                )
            }else{
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(
                    ContextCompat.getColor(OSportApplication.getAppContext(), ColorRes.colorStatusBar)
                )
            }
            mBind.includeToolbar.tvTitle.setTextColor(DateUtils.parseColorOrDefault("#ffffff"))
        }
    }

    override fun onClick(v: View) {
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLogger.logDebug("onDestroy")
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume, so changing the is_request_log preference elsewhere shows or hides
        // tvRequestLog when the user returns.
        mBind.tvRequestLog.visibility = if(SharedPrefsUtils.getBoolean("is_request_log",false)) View.VISIBLE else View.GONE
        AppLogger.logDebug("onResume")
    }

    override fun onStop() {
        super.onStop()
        AppLogger.logDebug("onStop")
    }
}
