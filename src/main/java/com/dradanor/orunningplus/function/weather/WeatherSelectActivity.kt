/*
 * Screen listing cities' weather, with a city search field and a toolbar and background coloured
 * by the theme. initView builds the NewWeatherAdapter over weatherList and sets up the search box,
 * and initData creates a WeatherPresenter, points it at this screen and asks it to refresh. When a
 * row's send button posts an "update_weather" EventMessage, onGetEvent replaces every stored
 * weather record with that city, flagged as the one to send, and then shows the stored list in
 * priority order. The event subscription and the presenter's link to this screen last until
 * onDestroy.
 */
package com.dradanor.orunningplus.function.weather

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.jieli.component.utils.ComponentUtilsAliases
import com.just.agentweb.R
import com.dradanor.db.model.NewWeatherDataModel
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityWeatherSelectBinding
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.utils.ThemeColor
import com.dradanor.orunningplus.view.CustomProgressDialog
import app.database.RealmDatabase
import event.EventMessage
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.StringRes
import app.weather.WeatherCallback
import app.weather.WeatherHelper
import app.weather.WeatherPresenter
import app.weather.WeatherView
import com.dradanor.orunningplus.function.contact.ContactSearchQueryListener

class WeatherSelectActivity() : BaseActivity<ActivityWeatherSelectBinding>(), WeatherView {

    lateinit var mPresenter: WeatherPresenter
    lateinit var dialog: CustomProgressDialog
    lateinit var weatherAdapter: NewWeatherAdapter
    var cityList: MutableList<out Any?> = ArrayList()
    val weatherList: ArrayList<NewWeatherDataModel> = ArrayList()
    var isKoreanLocale:Boolean = false

    val dataCache = WeatherHelper()

    override fun getLayoutId(): Int{

        return LayoutIds.activity_weather_select
    }

    override fun initView() {
        registerEventBus(this)
        initToolbar(mBind.includeToolbar,getString(StringRes.settings_weather),true)
        // 读取失败时也提示打开定位
        var isLocationOff = true
        try {
            isLocationOff = Settings.Secure.getInt(contentResolver, Settings.Secure.LOCATION_MODE) == Settings.Secure.LOCATION_MODE_OFF
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }
        if (isLocationOff) {
            showLocationDialog()
        }
        dialog = CustomProgressDialog(this)
        mBind.recyList.layoutManager = LinearLayoutManager(this)
        // The adapter holds weatherList itself, which the search box puts back when cleared. Its
        // progress dialog is this screen's: a send click shows it and onGetEvent dismisses it.
        weatherAdapter = NewWeatherAdapter(LayoutIds.item_weather, weatherList).apply {
            progressDialog = this@WeatherSelectActivity.dialog
            sendWeatherListener = WeatherCallback(this@WeatherSelectActivity, 1)
            openLoadAnimation(2)
        }
        mBind.recyList.adapter = weatherAdapter

        weatherAdapter.onItemClickListener = { view , position ->
        }

        weatherAdapter.onItemLongClickListener= { view , position ->
        }
        val localeTag = CommonUtils.getLocaleTag()
        // Only the Korean locale tag loads the city list from the bundled asset JSON. In every
        // other locale cityList stays empty.
        if(localeTag == "ko_KR"){
            isKoreanLocale = true
            cityList = ShareUtils.jsonToList(ShareUtils.readAssetText("citylistoutput.json")).toMutableList()
        }
        // Shows the search field already expanded but without input focus.
        mBind.weatherSearch.onActionViewExpanded()
        mBind.weatherSearch.clearFocus()
        mBind.weatherSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // The city search itself: ContactSearchQueryListener's weather kind (any kind above 3).
            override fun onQueryTextSubmit(query: String?): Boolean {
                return ContactSearchQueryListener(this@WeatherSelectActivity, 4).onQueryTextSubmit(query)
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Clearing the text, or a null text, puts back the full weatherList. Returning
                // false leaves the SearchView to do its default handling.
                if (newText.isNullOrEmpty()) weatherAdapter.setNewData(weatherList)
                return false
            }
        })

        // Theme colours are applied only when the theme has a global text colour. In each colour
        // below, an empty or null string falls back to the white colour resource, and any other
        // string goes to Color.parseColor, which throws on a string it can't parse.
        if(themeColor?.globalTextColor != null){
            val themeColorHolder = ThemeColor.lazyHolder
            val isLightMode = DateUtils.getAppConfig().isLightMode()
            // The toolbar keeps its own colours only for the white theme in light mode.
            if (themeColor?.themeName != "white" || !isLightMode) {
                mBind.includeToolbar.apply {
                    val navTextColor = themeColor?.navTextColor
                    tvTitle.setTextColor(if (navTextColor == "" || TextUtils.isEmpty(navTextColor)) ContextCompat.getColor(this@WeatherSelectActivity, R.color.white) else Color.parseColor(navTextColor))
                    val navBackColor = themeColor?.navBackColor
                    toolbarLayout.setBackgroundColor(if (navBackColor == "" || TextUtils.isEmpty(navBackColor)) ContextCompat.getColor(this@WeatherSelectActivity, R.color.white) else Color.parseColor(navBackColor))
                }
            }

            val backGroundColorLists = backGroundColorLists
            // Exactly two colours give a left-to-right gradient. Otherwise the first colour is
            // used as a solid fill, or white when there is no list.
            if(backGroundColorLists != null && backGroundColorLists.size == 2){
                val startColor = this.backGroundColorLists?.get(0)
                val endColor = this.backGroundColorLists?.get(1)
                val colors = intArrayOf(
                    if (startColor == "" || TextUtils.isEmpty(startColor)) ContextCompat.getColor(this, R.color.white) else Color.parseColor(startColor),
                    if (endColor == "" || TextUtils.isEmpty(endColor)) ContextCompat.getColor(this, R.color.white) else Color.parseColor(endColor)
                )
                val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,colors)
                mBind.backGround.background = drawable
            } else {
                val startColor = this.backGroundColorLists?.get(0)
                mBind.backGround.setBackgroundColor(if (startColor == "" || TextUtils.isEmpty(startColor)) ContextCompat.getColor(this, R.color.white) else Color.parseColor(startColor))
            }
        }


        // The right toolbar icon is tinted unless the icon colour is an empty string or the theme
        // is white. A null icon colour passes this test and tints the icon white.
        if (themeColor?.navImageColor != ""
            &&
            (themeColor?.themeName != "white")
        ) {
            val navImageColor = themeColor?.navImageColor
            mBind.includeToolbar.ivRight.setColorFilter(if (navImageColor == "" || TextUtils.isEmpty(navImageColor)) ContextCompat.getColor(this, R.color.white) else Color.parseColor(navImageColor))
        }


    }

    override fun initData() {
        mPresenter = WeatherPresenter()
        // The view is set before the refresh starts, so the presenter has this screen during the
        // refresh. A failing refresh is only printed.
        mPresenter.view = this
        try {
            mPresenter.refreshWeather()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initInfo() {

    }

    override fun onClick(v: View) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) {
        // 检查事件类型是否与我们要处理的类型匹配
        if (event.action == "update_weather") {
            AppLogger.logDebug("Eventbus update weather")
            val data: NewWeatherDataModel = event.data as NewWeatherDataModel
            ComponentUtilsAliases.x("当前发送的天气数据：",weatherList)
            // These are two separate transactions. The first deletes every stored weather record
            // and the second stores only the chosen city, so afterwards the store holds that one
            // flagged record.
            RealmDatabase.db.writeBlocking {
                delete(NewWeatherDataModel::class)
            }
            RealmDatabase.db.writeBlocking {
                // The sent city is the weather to send: the watch's request and the connect's send look it up by this flag.
                data.isCurrentSendWeather = true
                copyToRealm(data)
            }
            // Closes the dialog that the row's send click opened.
            if (dialog.isShowing) dialog.dismiss()
            val presenter = mPresenter
            // Reads the stored records back in prioritizeCities order and shows them. Nothing is
            // shown once onDestroy has cleared the presenter's view.
            val list = WeatherPresenter.prioritizeCities(
                RealmDatabase.db.query(NewWeatherDataModel::class, "TRUEPREDICATE").find().toList()
            )
            val weatherView = presenter.view
            if (weatherView != null) {
                val activity = weatherView as WeatherSelectActivity
                activity.runOnUiThread { activity.weatherAdapter.setNewData(list) }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this@WeatherSelectActivity)
        // The isInitialized check covers a destroy that happens before initData ran. Clearing the
        // view drops the presenter's hold on this screen.
        if (::mPresenter.isInitialized) mPresenter.view = null
    }

}
