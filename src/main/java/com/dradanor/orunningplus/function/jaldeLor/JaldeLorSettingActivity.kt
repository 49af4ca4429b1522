/*
 * Settings screen for the daily quote feature. initView reads the stored switches, notification
 * time and quote language into the views and attaches their listeners. initTheme applies the theme
 * colours and keeps the picker colours in toolbarColor and titleTextColor. initData splits the
 * stored time into hour and minute, hides rows the device does not support, and may start one
 * server request for more quotes. The listener objects built with `this` share the activity's
 * public fields (hour, minute, langIndex, languageList, nameList and the switch flags). initData
 * reads notificationTime, which initView loads, so hour and minute stay 0 unless initView has run
 * first.
 */
package com.dradanor.orunningplus.function.jaldeLor

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import mainthread.MainScheduler
import com.just.agentweb.R
import com.dradanor.db.model.JaldeLorTextModel
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityJaldeLorSettingBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.dialNewDesign.MonthClickListener
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.LanguageUtils
import com.dradanor.orunningplus.utils.RetrofitManager
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.pickerView.builder.OptionsPickerBuilder
import com.dradanor.orunningplus.view.pickerView.view.OptionsPickerView
import config.AgcRemoteConfig
import config.FirebaseConfig
import config.PreferenceSwitchListener
import app.database.RealmDatabase
import java.net.URL
import kotlin.jvm.internal.Ref
import app.click.settings.BannerDispatchListener
import network.HttpMethodUtils
import platform.PlatformChecker
import app.quote2.QuoteSaver
import res.StringRes
import schedulers.IoScheduler
import app.jaldelor.DbTaskFunction
import app.jaldelor.PickerCallback
import app.jaldelor.JaldeLorApi
import app.jaldelor.JaldeLorSettingClickListener
import app.jaldelor.JaldeLorManager
import app.jaldelor.JaldeLorSwitchListener

/**
 * Holds the screen's working state in public mutable fields so the separate listener and callback
 * objects given `this` can read and change it.
 */
class JaldeLorSettingActivity : BaseActivity<ActivityJaldeLorSettingBinding>() {
    companion object {
        /**
         * Starting value for pendingValue and pendingStatus.
         */
        const val DEFAULT_FLAG = 0
    }

    /**
     * Notification time split into parts by initData. For example, a stored 615 gives hour 10 and
     * minute 15.
     */
    var hour = 0
    var minute = 0

    var langIndex = 0
    /**
     * Minutes since midnight as stored in preferences. The code treats 0 as not set, so neither
     * the time text nor hour and minute are filled in for 0.
     */
    var notificationTime = 0
    /**
     * Filled in initView from the stored quotes' language list. If it is still empty after that,
     * initView adds "English", so it has at least one entry afterwards.
     */
    var languageList: ArrayList<String?> = ArrayList()
    /** The stored quote languages as "<code>_<name>", in the order of languageList. */
    var nameList: ArrayList<String> = ArrayList()
    /**
     * Returns the same list object as nameList, so a change made through either name is seen
     * through the other.
     */
    val reservedList: ArrayList<String>
        get() = nameList
    val hourUnit = OSportApplication.getAppContext().getString(StringRes.time_unit_h)
    val minuteUnit = OSportApplication.getAppContext().getString(StringRes.minuteshort)
    val jaldeLorKey = "com.dradanor.orunningplusJaldeLor"
    /**
     * Both switch flags are loaded in initView. If either is true, the notification time row is
     * shown.
     */
    var notificationOpen = false
    var smartWatchOpen = false

    /**
     * Shows a picker of up to two columns over the activity's content view. MonthClickListener
     * gets pickerCallback and the same lists cast to String lists, and option2 may be null for a
     * single column. The selected positions are indexes into the lists. The colours come from
     * toolbarColor and titleTextColor, so a call made before initTheme replaces them uses their
     * ColorRes starting values.
     */
    fun showOptionsPicker(
        title: String,
        option1: ArrayList<String?>,
        option2: ArrayList<String?>?,
        selectOption1: Int,
        selectOption2: Int,
        lable1: String?,
        lable2: String?,
        pickerCallback: PickerCallback
    ) {
        val optionsPickerView: OptionsPickerView<String?> = OptionsPickerBuilder(this@JaldeLorSettingActivity,
            MonthClickListener(pickerCallback, this@JaldeLorSettingActivity, option1 as ArrayList<String>, option2 as ArrayList<String>?)
        )
            .setTitleColor(titleTextColor)
            .setSubmitColor(getIconColor())
            .setCancelColor(getIconColor())
            .setTitleText(title)
            .setSubmitText(getString(StringRes.ok))
            .setCancelText(getString(StringRes.button_cancel))
            .setSelectOptions(selectOption1, selectOption2)
            .setLabels(lable1, lable2, null)
            .isCenterLabel(true)
            .setTextColorCenter(getIconColor())
            .setDecorView(window.decorView.findViewById<ViewGroup>(android.R.id.content))
            .setTitleBgColor(toolbarColor)
            .setBgColor(toolbarColor)
            .build()

        // Gives the columns as independent lists, with no third column.
        optionsPickerView.setNPicker(option1,option2, null)
        optionsPickerView.show()
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_today_quote_setting
    }

    var pendingValue: Int = DEFAULT_FLAG
    var pendingStatus: Int = DEFAULT_FLAG
    /**
     * Starts as a ColorRes value. initTheme replaces it with a parsed colour int when the theme
     * has a global text colour. showOptionsPicker uses it as the title and body background.
     */
    var toolbarColor=ColorRes.colorPrimary
    var titleTextColor =ColorRes.white_date_text_color

    /**
     * Each switch is set to its stored state before its listener is attached, so restoring the
     * state does not fire the listener.
     */
    override fun initView() {
        notificationOpen = SharedPrefsUtils.getBoolean("is_today_quote_notfication_is_open", false)
        smartWatchOpen = SharedPrefsUtils.getBoolean("today_quote_smart_watch_is_open", false)
        notificationTime = SharedPrefsUtils.getInt("today_quote_notfication_time", 0)
        if (notificationTime > 0) {
            // Zero-padded as the time picker shows it, e.g. 615 gives "10:15" and 545 gives "09:05".
            mBind.tvNotificationTime.text = String.format("%02d:%02d", notificationTime / 60, notificationTime % 60)
        }
        mBind.cbHomeOpen.isChecked = SharedPrefsUtils.getBoolean("today_quote_home_open", false)
        mBind.cbHomeOpen.setOnCheckedChangeListener(PreferenceSwitchListener(16))
        mBind.cbNotification.isChecked = notificationOpen
        mBind.cbNotification.setOnCheckedChangeListener(JaldeLorSwitchListener(this, 0))
        // The notification time is used by both the notification and the smart watch features, so
        // its row shows when either one is on.
        mBind.rlJaldeLorSettingNotficationTime.visibility = if (this.notificationOpen || this.smartWatchOpen) View.VISIBLE else View.GONE
        mBind.cbSmartWatch.isChecked = smartWatchOpen
        mBind.cbSmartWatch.setOnCheckedChangeListener(JaldeLorSwitchListener(this, 1))

        mBind.cbShowAuthor.isChecked = SharedPrefsUtils.getBoolean("today_quote_notfication_is_author", true)
        mBind.cbShowAuthor.setOnCheckedChangeListener(PreferenceSwitchListener(17))

        // These locals hide the hour and minute fields. They hold the picker labels "00"–"23" and
        // "00"–"59".
        val hour = ArrayList<String>()
        val minute = ArrayList<String>()
        // A single pass fills both lists, and hours are added only while i is below 24.
        for (i in 0 until 60) {
            minute.add(if (i > 9) i.toString() else "0$i")
            if (i < 24) {
                hour.add(if (i > 9) i.toString() else "0$i")
            }
        }

        mBind.tvNotificationTime.setOnClickListener(com.huawei.agconnect.appmessaging.display.ScreenActionClickListener(this,hour,11,minute))

        // Fills the language list from the stored quotes
        val addLanguages = BannerDispatchListener(this, 3)
        // Takes the first unused quote of any language. The language names come from its
        // quoteLangList, and nothing is added when there is no such quote or the list is null.
        val quoteModel = RealmDatabase.db.query(JaldeLorTextModel::class, "isUse == $0", false).first().find()
        if (quoteModel != null) {
            val languages = quoteModel.quoteLangList
            if (languages != null) {
                addLanguages.invoke(languages)
            }
        }
        val languages = this.languageList
        val size = languages.size
        var languageName = "English"
        // size was read before this check, so "English" is added only when the stored quotes gave
        // no languages.
        if (size < 1) {
            languages.add("English")
        }
        // A stored index larger than the list size is cut down to the size. For example, 5 with 3
        // languages becomes 3.
        langIndex = SharedPrefsUtils.getInt("today_quote_notfication_lang_int", 0)
        if (langIndex > languages.size) {
            langIndex = languages.size
        }
        val tvLanguage = mBind.tvLanguage
        val savedLanguage = SharedPrefsUtils.getString("today_quote_notfication_lang", "English")
        try {
            // The stored value looks like "<code>_<name>"; show the part after the last underscore
            val matchResult = Regex("(.*)_([^_]*)").find(savedLanguage)
            if (matchResult != null) {
                languageName = matchResult.groupValues[2]
            }
        } catch (e: Exception) {
        }
        tvLanguage.text = languageName
        mBind.tvLanguage.setOnClickListener(JaldeLorSettingClickListener(this, 1))
    }

    private fun initTheme() {
        // Nothing is recoloured unless the theme defines a global text colour.
        getThemeColor()?.globalTextColor?.let {
            val isEnabled = DateUtils.getInstance().isEnabled
            // The toolbar keeps its colours only for the "white" theme when isEnabled is true. In
            // every other case an empty or missing colour turns to white.
            if (getThemeColor()?.themeName != "white" || !isEnabled){
                val navTextColor = getThemeColor()?.navTextColor
                mBind.includeToolbar.tvTitle.setTextColor(if (navTextColor != "" && !TextUtils.isEmpty(navTextColor)) Color.parseColor(navTextColor) else Color.WHITE)
                val navBackColor = getThemeColor()?.navBackColor
                mBind.includeToolbar.toolbarBackground.setBackgroundColor(if (navBackColor != "" && !TextUtils.isEmpty(navBackColor)) Color.parseColor(navBackColor) else Color.WHITE)

            }
            mBind.tvQuoteTitle.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))

            mBind.tvQuoteSubtitle.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))

            mBind.tvAuthorHint.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))

            mBind.tvNotificationTime.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))

            mBind.tvNotificationLabel.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))

            mBind.tvLanguage.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))

            mBind.tvAuthorLabel.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))

            mBind.tvSmartWatchLabel.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))

            mBind.includeToolbar.tvRight.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.navTextColor))

            // With exactly two background colours the view gets a left-to-right gradient.
            // Otherwise the first colour is used as a plain fill, and a null list passes null to
            // parseColorOrDefault.
            if (null != getBackGroundColorLists() && getBackGroundColorLists()!!.size == 2) {
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)), CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))))
                mBind.backgroundView.background = gradientDrawable
            } else {
                mBind.backgroundView.setBackgroundColor(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))
            }

        }
        getThemeColor()?.navImageColor?.let {
            if (getThemeColor()?.themeName != "white") {
                val navImageColor = getThemeColor()?.navImageColor
                mBind.includeToolbar.ivBack.setColorFilter(if (navImageColor != "" && !TextUtils.isEmpty(navImageColor)) Color.parseColor(navImageColor) else Color.WHITE)
            }
        }

        // These package-specific overrides run after the theme colours, so they replace the
        // toolbar background and back icon tint that were set above.
        if (packageName=="com.dradanor.crivitwatch") {
            mBind.includeToolbar.toolbarBackground.setBackgroundColor(
                ContextCompat.getColor(OSportApplication.getAppContext(), R.color.black)
            )

            ChildTaskUtils.setImageTint(
                R.color.white,
                mBind.includeToolbar.ivBack
            )
        }

        if (packageName=="com.dradanor.silvercrestwatch" && getThemeColor()?.themeName == "white") {
            mBind.includeToolbar.toolbarBackground.setBackgroundColor(
                ContextCompat.getColor(OSportApplication.getAppContext(), ColorRes.toolbarBg)
            )

            ChildTaskUtils.setImageTint(
                R.color.white,
                mBind.includeToolbar.ivBack
            )
        }
        // The picker colours are taken from the theme's cell background and text colours, and
        // white is used when a colour is empty or missing.
        getThemeColor()?.globalTextColor?.let {
            val homeCellBackColor = getThemeColor()?.homeCellBackColor
            toolbarColor=if (homeCellBackColor != "" && !TextUtils.isEmpty(homeCellBackColor)) Color.parseColor(homeCellBackColor) else Color.WHITE
            val globalTextColor = getThemeColor()?.globalTextColor
            titleTextColor=if (globalTextColor != "" && !TextUtils.isEmpty(globalTextColor)) Color.parseColor(globalTextColor) else Color.WHITE
        }
    }

    override fun initData() {
        initTheme()
        initToolbar(mBind.includeToolbar, getString(StringRes.main_settings), true)
        if (notificationTime > 0) {
            hour = notificationTime / 60
            minute = notificationTime % 60

        }

        // When the DEVICE_WORD_DAY flag is off, the smart watch and language rows are hidden.
        if (!SharedPrefsUtils.getBoolean("DEVICE_WORD_DAY", false)) {
            mBind.layoutSmartWatch.visibility = View.GONE
            mBind.layoutLanguage.visibility = View.GONE
        }

        DbTaskFunction(0)
        // The quote language follows the app's current language and is used by both queries and
        // the request below.
        JaldeLorManager.quoteLang = LanguageUtils.getLanguage()
        JaldeLorTextModel()
        val model = RealmDatabase.db.query(JaldeLorTextModel::class, "isUse == $0 AND quoteLang == $1", false, JaldeLorManager.quoteLang).first().find()
        val unusedQuotes = RealmDatabase.db.query(JaldeLorTextModel::class, "isUse == $0 AND quoteLang == $1", false, JaldeLorManager.quoteLang).find()
        // The first unused quote of this language gives the refill thresholds. Without one, the
        // defaults are a minimum of 7 and a maximum of 50.
        val minCount = model?.quotesUnusedMinimum ?: 7
        // Kept in a Ref holder so the same mutable value can be handed to QuoteSaver.
        val requestCount = Ref.ObjectRef<Int?>()
        requestCount.element = model?.quotesStoredMaximum
        if (requestCount.element == null) {
            requestCount.element = 50
        }
        // Ask the server for more quotes when few unused ones are left, at most once every 15 seconds
        if (unusedQuotes.size <= minCount) {
            // The request runs when the count of unused quotes is at or below the minimum: with a
            // minimum of 7, 7 left triggers it and 8 does not. The timestamp is updated before the
            // URL is checked, so even an unusable URL uses up the 15-second window.
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - JaldeLorManager.lastRequestTime >= 15000L) {
                JaldeLorManager.lastRequestTime = currentTimeMillis
                val serverParameter = OSportApplication.serverParameter
                // The quotes URL comes from remote config, with the source chosen by platform.
                val configUrl = if (PlatformChecker.getInstance().isHuawei) {
                    AgcRemoteConfig.getValueAsString("dq_get_quotes_url")
                } else {
                    FirebaseConfig.getString("dq_get_quotes_url")
                }
                var quotesUrl = ""
                // An empty value or "X" counts as unset, and then no request is made.
                if (configUrl.length > 0 && configUrl != "X") {
                    quotesUrl = configUrl
                }
                val language = JaldeLorManager.quoteLang
                // requestInFlight is set before the URL is parsed so that a second request cannot
                // start meanwhile. If parsing fails, onFailure clears the flag again.
                if (quotesUrl.length > 0 && (quotesUrl.startsWith("https") or quotesUrl.startsWith("http")) && !JaldeLorManager.requestInFlight) {
                    JaldeLorManager.requestInFlight = true
                    runCatching { URL(quotesUrl) }.onSuccess { url ->
                        val api = RetrofitManager.getRetrofit(url.protocol + "://" + url.host).create(JaldeLorApi::class.java)
                        // A getMethod result of 0 sends the request through getQuoteText, and any
                        // other result uses postQuoteText. The call runs on the IO scheduler and
                        // results arrive on the main thread. QuoteSaver gets the unused list and
                        // the count holder, and JaldeLorManager handles errors.
                        val urlString = url.toString()
                        (if (HttpMethodUtils.getMethod(urlString) == 0)
                            api.getQuoteText(quotesUrl, serverParameter.getValueMap(), serverParameter.getCrcValueMap(), language)
                        else
                            api.postQuoteText(quotesUrl, serverParameter.getValueMap(), serverParameter.getCrcValueMap(), language))
                            .subscribeOn(IoScheduler.IO)
                            .observeOn(MainScheduler.mainThread())
                            .subscribe(QuoteSaver(unusedQuotes, requestCount, false), JaldeLorManager)
                    }.onFailure { JaldeLorManager.requestInFlight = false }
                }
            }
        }

        // The author row is hidden when the no-author preference is set.
        if (SharedPrefsUtils.getBoolean("today_quote_no_author", false)) {
            mBind.layoutAuthor.visibility = View.GONE
        }
        // The toolbar's right-hand text becomes the save action, and its clicks go to
        // JaldeLorSettingClickListener with 0, while the language row uses 1.
        val tvSave = mBind.includeToolbar.tvRight
        tvSave.text = OSportApplication.getAppContext().resources.getString(StringRes.reminders_save)
        mBind.includeToolbar.tvRight.setOnClickListener(JaldeLorSettingClickListener(this, 0))
    }

    override fun initInfo() {

    }

    override fun onClick(v: View) {

    }

}
