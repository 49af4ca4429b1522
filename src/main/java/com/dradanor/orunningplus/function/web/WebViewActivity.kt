/*
 * Shows a web page or a bundled HTML document in an AgentWeb-managed WebView, taking the URL,
 * title and share option from the launching Intent. initData picks what to load: the given URL,
 * or, for the "PP" and "VB" url types under two package names, a translated file stored under
 * IntentKeys.agpsDir or a bundled asset in the user's language. UrlInterceptClient filters the
 * WebView's navigations and may call openPdf and finish this screen, while WebViewClickListener
 * reads agentWeb to step back or close. Activity lifecycle calls are forwarded to AgentWeb's
 * webLifeCycle.
 */
package com.dradanor.orunningplus.function.web

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import constants.IntentKeys
import com.just.agentweb.AgentWeb
import com.just.agentweb.R
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityWebViewBinding
import com.dradanor.orunningplus.databinding.ToolbarCommonBinding
import com.dradanor.orunningplus.function.trajectory.ActivityBackKeyListener
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.AppLogger
import app.format.CommonUtils
import app.util2.PackageUtils
import app.view.animation.MiscUtils
import java.io.File

class WebViewActivity : BaseActivity<ActivityWebViewBinding>() {
    /**
     * Stays null until initData creates the WebView, so every reader, including the click listener
     * and the lifecycle methods, must null-check it.
     */
    var agentWeb: AgentWeb?=null
    companion object{

        /**
         * Asks the system for an app that views the Uri as application/pdf, and
         * FLAG_ACTIVITY_NO_HISTORY keeps that viewer off the back stack once the user leaves it.
         * Both callers finish this activity right after, whether or not a viewer was found.
         */
        fun openPdf(activity: WebViewActivity, uri: Uri) {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/pdf")
                flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            }
            try {
                AppLogger.logDebug("用户可以打开 PDF 的应用")
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // Without a PDF handler, the untyped VIEW intent lets a browser open the link. If
                // that fails too, the failure is only logged.
                try {
                    // 尝试打开默认处理 http/https 的应用（如浏览器）
                    val fallbackIntent = Intent(Intent.ACTION_VIEW, uri)
                    activity.startActivity(fallbackIntent)
                } catch (e: Exception) {
                    AppLogger.logDebug("用户没有安装可以打开 PDF 的应用")
                }
            }
        }
    }
    override fun getLayoutId(): Int {
       return LayoutIds.activity_web_view
    }

    /**
     * Nothing loads when the Intent has no URL extra or the device has no WebView provider, and in
     * both cases agentWeb stays null.
     */
    override fun initData() {
        AppLogger.logDebug("initData ${intent}")
        intent?.let { intent ->
            val url = intent.getStringExtra(IntentKeys.URL)
            val isShow = intent.getBooleanExtra(IntentKeys.SHOW_SHARE, false)
            val title = intent.getStringExtra(IntentKeys.TITLE) ?: ""
            // Only with SHOW_SHARE set does the view become visible and get its two click
            // listeners, and the share listener receives the page title.
            if (isShow) {
                mBind.d.visibility = View.VISIBLE
                mBind.f.setOnClickListener(com.google.android.material.snackbar.SharedClickListener(10, this, title))
                // 1: 关闭页面
                mBind.e.setOnClickListener(WebViewClickListener(this, 1))
            }
            url?.let {
                // getCurrentWebViewPackage returns null when no WebView implementation is
                // available, and then this branch only logs.
                if (WebView.getCurrentWebViewPackage() == null) {
                    AppLogger.logDebug("webView是未安装的")
                }else{
                    AppLogger.logDebug("webView是已经安装的")
                    val urlInterceptClient = UrlInterceptClient(this)
                    // Starts as the Intent's URL and is replaced only in the PP and VB cases
                    // below, for the two listed package names.
                    var url2Load = url
                    intent?.let {
                        val urlType = it.getStringExtra("url_type")
                        if (urlType == "PP"){
                            val brand = PackageUtils.getPackageName(OSportApplication, DateUtils.commonUtils)
                            if (brand == "com.dradanor.silvercrestwatch" || brand == "com.dradanor.crivitwatch"){
                                val languageStr = DateUtils.getLanguage()
                                val agpsDir = IntentKeys.agpsDir
                                // agpsDir is created first so that the per-language subfolder can
                                // be made inside it.
                                if (!agpsDir.exists()){
                                    agpsDir.mkdirs()
                                }
                                // For language "de" this gives <agpsDir>/PrivacyPolicy/de, and the
                                // folder is created when missing.
                                var assetPath = "${agpsDir.absolutePath}${File.separator}PrivacyPolicy${File.separator}"
                                assetPath += languageStr
                                val noExist = !DateUtils.isFolderExists(assetPath)
                                if (noExist){
                                    DateUtils.createFolder(assetPath)
                                }
                                val directory = File(assetPath)
                                val files = directory.listFiles()
                                // Only the first entry is used, and File.listFiles gives no order,
                                // so a folder holding several files may yield any of them. A null
                                // or empty listing leaves cFile empty.
                                val cFile = if (files.isNullOrEmpty()) "" else files[0].name
                                var fileToCheck = CommonUtils.concatThree(
                                    assetPath,
                                    File.separator,
                                    cFile
                                )
                                //判断文件是否存在
                                val fileExists = MiscUtils.fileExists(fileToCheck)
                                // With cFile empty the checked path is just the folder plus a
                                // separator, so the name test keeps an empty folder from ever
                                // becoming the page to load.
                                if (fileExists && cFile != ""){
                                   //存在对应的翻译文件
                                    url2Load = fileToCheck
                                }else{
                                    fileToCheck = String.format(
                                        "file:///android_asset/html/%s/privacy_policy.htm",
                                        languageStr
                                    )
                                    val langList = AppContextHolder.getAppContext().assets.list("html") // 获取 assets/html 下的所有文件/文件夹名
                                    if (langList == null) {
                                        fileToCheck = "file:///android_asset/html/en/privacy_policy.htm"
                                    } else {
                                        // The language asset is kept only when assets/html has an
                                        // entry with exactly that name. Otherwise, or when the
                                        // listing is null, the English page is loaded.
                                        fileToCheck = if (langList.contains(languageStr)) {
                                            fileToCheck//资产文件夹存在对应的语言文件夹加载本地文件
                                        } else {
                                            //以英文为默认语言
                                            "file:///android_asset/html/en/privacy_policy.htm"
                                        }
                                    }
                                    url2Load = fileToCheck
                                }
                            }
                        }
                        // Same steps as the PP case, using the Vulnerability folder under agpsDir
                        // and the htmlVulnerability assets with vulnerability.htm, again with
                        // English as the fallback.
                        if (urlType == "VB"){
                            val brand = PackageUtils.getPackageName(OSportApplication, DateUtils.commonUtils)
                            if (brand == "com.dradanor.silvercrestwatch" || brand == "com.dradanor.crivitwatch"){
                                val languageStr = DateUtils.getLanguage()
                                val agpsDir = IntentKeys.agpsDir
                                if (!agpsDir.exists()){
                                    agpsDir.mkdirs()
                                }
                                var assetPath = "${agpsDir.absolutePath}${File.separator}Vulnerability${File.separator}"
                                assetPath += languageStr
                                val noExist = !DateUtils.isFolderExists(assetPath)
                                if (noExist){
                                    DateUtils.createFolder(assetPath)
                                }
                                val directory = File(assetPath)
                                val files = directory.listFiles()
                                val cFile = if (files.isNullOrEmpty()) "" else files[0].name
                                var fileToCheck = CommonUtils.concatThree(
                                    assetPath,
                                    File.separator,
                                    cFile
                                )
                                //判断文件是否存在
                                val fileExists = MiscUtils.fileExists(fileToCheck)
                                if (fileExists && cFile != ""){
                                    //存在对应的翻译文件
                                    url2Load = fileToCheck
                                }else{
                                    fileToCheck = String.format(
                                        "file:///android_asset/htmlVulnerability/%s/vulnerability.htm",
                                        languageStr
                                    )
                                    val langList = AppContextHolder.getAppContext().assets.list("htmlVulnerability") // 获取 assets/htmlVulnerability 下的所有文件/文件夹名
                                    if (langList == null) {
                                        fileToCheck = "file:///android_asset/htmlVulnerability/en/vulnerability.htm"
                                    } else {
                                        fileToCheck = if (langList.contains(languageStr)) {
                                            fileToCheck//资产文件夹存在对应的语言文件夹加载本地文件
                                        } else {
                                            //以英文为默认语言
                                            "file:///android_asset/htmlVulnerability/en/vulnerability.htm"
                                        }
                                    }
                                    url2Load = fileToCheck
                                }
                            }
                        }
                    }
                    // MATCH_PARENT for both width and height. urlInterceptClient decides
                    // which navigations the WebView may follow.
                    agentWeb = AgentWeb.with(this)
                        .setAgentWebParent(mBind.a,
                            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                        .useDefaultIndicator()
                        .setWebViewClient(urlInterceptClient)
                        .setMainFrameErrorView(LayoutIds.layout_webview_error, -1)
                        .createAgentWeb()
                        .ready()
                        .go(url2Load)//访问URL网页
                    AppLogger.logDebug("WebViewActivity 访问  $url2Load")
                    agentWeb?.let {
                        it.webCreator?.webView?.settings?.apply {
                            setCacheMode(WebSettings.LOAD_DEFAULT);
                            setUseWideViewPort(true);
                            setDisplayZoomControls(false)
                            setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                            setLoadsImagesAutomatically(true)
                            setNeedInitialFocus(true)
                            setUseWideViewPort(true);
                            // Together with the wide viewport, overview mode starts the page
                            // zoomed out to the screen width.
                            setLoadWithOverviewMode(true);
                            setDomStorageEnabled(true)
                            // Pinch zoom is enabled while setDisplayZoomControls(false) above
                            // keeps the on-screen zoom buttons hidden.
                            setBuiltInZoomControls(true)
                            setSupportZoom(true)
                            setAllowFileAccess(true)
                            setAllowFileAccessFromFileURLs(false)
                            setAllowUniversalAccessFromFileURLs(false)
                        }
                        
                        it.webCreator?.webView?.setOnKeyListener(ActivityBackKeyListener(this, 2))
                    }
                }

            }
        }
    }

    override fun initInfo() {
    }

    override fun onClick(v: View) {

    }

    override fun initToolbar(toolbar: ToolbarCommonBinding, title: String, enableUpBack: Boolean) {
        super.initToolbar(toolbar, title, enableUpBack)
        // 0: 网页能后退则后退，否则关闭页面
        mBind.b.a.setOnClickListener(WebViewClickListener(this, 0))
    }

    /**
     * Colours views of the toolbar binding from the current theme. An empty or missing colour
     * string falls back to white, while a non-empty value that Color.parseColor cannot read throws
     * IllegalArgumentException.
     */
    override fun initView() {
        val title = intent?.getStringExtra("activity_action_title") ?: ""
        initToolbar(mBind.b, title, true)
        //可以在此处修改页面的样式
        //根据用户选择的样式显示对应的风格
        getThemeColor()?.let {themeColor->
            themeColor.getGlobalTextColor()?.run {
                // When the white theme is combined with dark mode, the nav text and back colours
                // are not applied and the layout's colours remain.
                val isDarkTheme = DateUtils.getThemeConfig().isDarkTheme()
                //对于白色主题的特殊处理
                if(getThemeColor()?.getThemeName() == "white"&&isDarkTheme){
                }else{
                    mBind.b.e.setTextColor(
                        getThemeColor()?.getNavTextColor()?.let {
                            if (it == "" || TextUtils.isEmpty(it))
                                ContextCompat.getColor(this@WebViewActivity, R.color.white)
                            else
                                Color.parseColor(it)
                        } ?: ContextCompat.getColor(this@WebViewActivity, R.color.white)
                    )
                    mBind.b.c.setBackgroundColor(
                        getThemeColor()?.getNavBackColor()?.let {
                            if (it == "" || TextUtils.isEmpty(it))
                                ContextCompat.getColor(this@WebViewActivity, R.color.white)
                            else
                                Color.parseColor(it)
                        } ?: ContextCompat.getColor(this@WebViewActivity, R.color.white)
                    )
                }
            }
        }

        // The tint is applied only when the nav image colour is not an empty string and the theme
        // is not white. A null colour passes both tests and is tinted white.
        if (getThemeColor()?.getNavImageColor() != "") {
            //对于白色主题的特殊处理
            if (getThemeColor()?.getThemeName() != "white") {
                mBind.b.a.setColorFilter(
                    getThemeColor()?.getNavImageColor()?.let {
                        if (it == "" || TextUtils.isEmpty(it))
                            ContextCompat.getColor(this, R.color.white)
                        else
                            Color.parseColor(it)
                    } ?: ContextCompat.getColor(this, R.color.white)
                )
            }
        }


    }
    /**
     * AgentWeb's WebView is released before the activity's own teardown runs.
     */
    override fun onDestroy() {
        agentWeb?.let { it.webLifeCycle.onDestroy() }
        super.onDestroy()
    }
    /**
     * Forwarded to AgentWeb, and a no-op while agentWeb is still null.
     */
    override fun onResume() {
        agentWeb?.webLifeCycle?.onResume();
        super.onResume();
    }
    override fun onPause() {
        agentWeb?.webLifeCycle?.onPause();
        super.onPause();
    }
    /**
     * The home item closes the screen, and the item is still passed on to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
