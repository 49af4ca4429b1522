/*
 * A screen for picking the start and end points of a planned route. initView applies theme
 * colours, reads the names, coordinates and convert flag from the intent, and wires the three
 * lists, the buttons and the two search views. It also loads saved home, company, record and
 * search-history rows from Realm. searchTrimmedQuery passes typed text to geocoding.
 * returnSelectedLocation uses the shared searchType field to decide whether a chosen place fills
 * the start or the end, may save a history row, posts the result on the event bus and closes the
 * screen.
 */
package com.dradanor.orunningplus.function.trajectory

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.huawei.agconnect.appmessaging.display.ScreenActionClickListener
import com.just.agentweb.R
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningHistorySearchBean
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningHistorySearchCompanyBean
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningHistorySearchFamilyBean
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningRecordBean
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningStartEndSearchBean
import com.dradanor.orunningplus.databinding.ActivityRoutePunctuationSearchBinding
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import com.vicpin.krealmextensions.queryFirst
import com.vicpin.krealmextensions.save
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.querySorted
import event.EventMessage
import app.callbacks.EventDispatcher
import io.realm.RealmList
import io.realm.Sort
import kotlin.jvm.internal.Ref
import res.StringRes as StringIds
import java.util.Date

class AutomaticPlanningRoutePunctuationSearchActivity : BaseActivity<ActivityRoutePunctuationSearchBinding>() {
    /**
     * Set only when a start point is picked in returnSelectedLocation; a later change does not
     * reach the ref built from it in initView.
     */
    var startLatLng: LatLng? = null
    var endLatLng: LatLng? = null

    var startMacName: String? = null
    /**
     * Taken from the intent's "macName" extra; empty or the literal text "null" counts as no end
     * name.
     */
    var macName: String? = ""
    /**
     * Selects which of the two argument orders returnSelectedLocation uses for the posted
     * start/end bean.
     */
    var isConvert: Boolean = false
    var selectCityAdapter: SelectMapCityAdapter? = null
    var searchCityAdapter: SearchMapCityAdapter? = null
    var favoriteCityAdapter: FavoriteMapCityAdapter? = null
    var cityName: String? = null

    /**
     * Starts as the localized "my location" string and is replaced by startMacName when that extra
     * is non-empty.
     */
    var startLocationName: String = OSportApplication.getContext().getString(StringIds.rp_my_location)
    var lastLocationName: String? = null

    // 1 while the end point is being searched, 0 for the start point
    var searchType = 1

    var currentLatLng: LatLng? = null
    /**
     * Seeded from the intent's start coordinates, which default to (0.0, 0.0) when the extras are
     * absent, and replaced by a copy of the start point when one is picked.
     */
    var lastLatLng: LatLng? = null
    var startQueryText: String? = ""
    var lastQueryText: String? = ""
    /**
     * Holds the most recently chosen place text for either search type; it is also the value saved
     * into a new history row.
     */
    var queryText: String? = ""

    init {
        OSportApplication.getContext().getString(StringIds.rp_my_location)
    }

    override fun getLayoutId() = LayoutIds.activity_route_punctuation_search

    /**
     * The empty onClick means clicks are handled by the listener objects attached in initView.
     */
    override fun initData() {}
    override fun initInfo() {}
    override fun onClick(v: View) {}

    override fun initView() {
        if (themeColor?.globalTextColor != null) {
            val globalTheme = ThemeSettings.getInstance().isGlobalTheme()
            // The nav bar background is recoloured unless the theme is "white" while the global
            // theme is on; an empty or null navBackColor falls back to white.
            if (themeColor?.themeName != "white" || !globalTheme) {
                mBind.titleLayout.setBackgroundColor(if (themeColor?.navBackColor == "" || TextUtils.isEmpty(themeColor?.navBackColor)) resources.getColor(R.color.white) else Color.parseColor(themeColor?.navBackColor))
                mBind.searchBarLayout.setBackgroundColor(if (themeColor?.navBackColor == "" || TextUtils.isEmpty(themeColor?.navBackColor)) resources.getColor(R.color.white) else Color.parseColor(themeColor?.navBackColor))
            }
            mBind.tvCancel.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.tvHistoryRecord.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.tvHome.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.tvCompany.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.tvHistoryTitle.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.tvFavoriteTitle.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.contentLayout.setBackgroundColor(CommonUtils.parseColorOrDefault(themeColor?.homeCellBackColor))
        }
        // A null navImageColor passes this check, and TextUtils.isEmpty then yields white for both
        // icons.
        if (themeColor?.navImageColor != "") {
            if (themeColor?.themeName != "white") {
                mBind.ivBack.setColorFilter(if (themeColor?.navImageColor == "" || TextUtils.isEmpty(themeColor?.navImageColor)) resources.getColor(R.color.white) else Color.parseColor(themeColor?.navImageColor))
                mBind.ivNavIcon.setColorFilter(if (themeColor?.navImageColor == "" || TextUtils.isEmpty(themeColor?.navImageColor)) resources.getColor(R.color.white) else Color.parseColor(themeColor?.navImageColor))
            }
        }

        // Exactly two entries give a left-to-right gradient. A null list, one entry or more than
        // two entries use only the first colour, and an empty or missing first entry gives white;
        // Color.parseColor throws IllegalArgumentException on text it cannot parse.
        if (backGroundColorLists != null && backGroundColorLists!!.size == 2) {
            val colors = intArrayOf(if (backGroundColorLists?.get(0) == "" || TextUtils.isEmpty(backGroundColorLists?.get(0))) resources.getColor(R.color.white) else Color.parseColor(backGroundColorLists?.get(0)), if (backGroundColorLists?.get(1) == "" || TextUtils.isEmpty(backGroundColorLists?.get(1))) resources.getColor(R.color.white) else Color.parseColor(backGroundColorLists?.get(1)))
            val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
            mBind.headerBackground.background = gradientDrawable;
        } else {
            mBind.headerBackground.setBackgroundColor(if (backGroundColorLists?.get(0) == "" || TextUtils.isEmpty(backGroundColorLists?.get(0))) resources.getColor(R.color.white) else Color.parseColor(backGroundColorLists?.get(0)))
        }
        macName = intent.getStringExtra("macName")
        isConvert = intent.getBooleanExtra("isConvert", false)
        GeoLogUtils.logDebug("isConvert==" + isConvert)
        startMacName = intent.getStringExtra("startMacName")
        // Both coordinates default to 0.0, so a missing pair yields LatLng(0.0, 0.0) rather than
        // null.
        val lastLong = intent.getDoubleExtra("startlnglastLong", 0.0)
        val lastLat = intent.getDoubleExtra("startlnglastLat", 0.0)
        lastLatLng = LatLng(lastLat, lastLong)
        if (intent.getStringExtra("city") != null) {
            intent.getStringExtra("city")
        }
        // A macName of "null" is treated as absent, so lastLocationName keeps its previous value
        // and the end search view is not prefilled.
        if (!TextUtils.isEmpty(macName) && macName != "null") {
            lastLocationName = macName
        }
        GeoLogUtils.logDebug("输出startMacName" + startMacName + " -latlngStartName- " + startLocationName + "  -macName- " + macName + " -latlnglastName- " + lastLocationName)

        if (!TextUtils.isEmpty(startMacName)) {
            startLocationName = startMacName!!
            startMacName!!
        }
        // Dark status-bar icons are used unless the stored "IS_NIGHT" flag is true.
        if (!SharedPrefsUtils.getBoolean("IS_NIGHT", false)) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }


        val selectCityLayoutManager = LinearLayoutManager(this@AutomaticPlanningRoutePunctuationSearchActivity)
        selectCityLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mBind.rvSelectCity.layoutManager = selectCityLayoutManager
        mBind.rvSelectCity.adapter = selectCityAdapter


        val searchCityLayoutManager = LinearLayoutManager(this@AutomaticPlanningRoutePunctuationSearchActivity)
        searchCityLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mBind.rvSearchHistory.layoutManager = searchCityLayoutManager
        mBind.rvSearchHistory.adapter = searchCityAdapter


        val favoriteCityLayoutManager = LinearLayoutManager(this@AutomaticPlanningRoutePunctuationSearchActivity)
        favoriteCityLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mBind.rvFavorite.layoutManager = favoriteCityLayoutManager
        mBind.rvFavorite.adapter = favoriteCityAdapter

        mBind.ivBack.setOnClickListener(RoutePunctuationSearchClickListener(this, 0))
        mBind.llSwitch.setOnClickListener(RoutePunctuationSearchClickListener(this, 1))
        mBind.tvCancel.setOnClickListener(RoutePunctuationSearchClickListener(this, 2))


        // Each ref holds the first saved home or company row, or null when none exists, and is
        // handed to that button's listener.
        val searchFamilyBean = Ref.ObjectRef<GpsAutomaticPlanningHistorySearchFamilyBean?>()
        searchFamilyBean.element = GpsAutomaticPlanningHistorySearchFamilyBean().queryFirst()
        val searchCompanyBean = Ref.ObjectRef<GpsAutomaticPlanningHistorySearchCompanyBean?>()
        searchCompanyBean.element = GpsAutomaticPlanningHistorySearchCompanyBean().queryFirst()
        mBind.tvHome.setOnClickListener(  AutomaticPlanningRoutePunctuationClickListener(searchFamilyBean, this, 0))
        mBind.tvCompany.setOnClickListener(  AutomaticPlanningRoutePunctuationClickListener(searchCompanyBean, this, 1))


        // The loop only logs whether each saved record's point matches currentLatLng; it reads
        // nothing back into the screen.
        val searchCompanyBeans =GpsAutomaticPlanningRecordBean().queryAll()
        for (searchCompanyBean2 in searchCompanyBeans){
            if(currentLatLng!=null && searchCompanyBean2.collectionRecordLatLng!=null) {
                val searchLatLng = CommonUtils.realmListToLatLng(searchCompanyBean2.collectionRecordLatLng)!!
                GeoLogUtils.logDebug("searchCompanyBean2=￥￥"+ searchLatLng+"+++"+currentLatLng+" ++"+ CommonUtils.isSameLatLng(searchLatLng,currentLatLng!!))
            }
        }

        // Newest entries come first because the history is sorted by date descending.
        val dbList = GpsAutomaticPlanningHistorySearchBean().querySorted("date",Sort.DESCENDING)
        searchCityAdapter = SearchMapCityAdapter(LayoutIds.item_automatic_planning_search_history_layout, dbList)
        searchCityAdapter!!.setOnItemClickListener(RoutePunctuationSearchItemClickListener(this, 2))
        mBind.rvSearchHistory.adapter=searchCityAdapter
        searchCityAdapter!!.notifyDataSetChanged()


        val searchAllHistoryListBean = Ref.ObjectRef<List<GpsAutomaticPlanningRecordBean>>()
        // Records are sorted oldest first and passed with an empty flag ref to the history-record
        // button.
        searchAllHistoryListBean.element = GpsAutomaticPlanningRecordBean().querySorted("date",Sort.ASCENDING)
        val historyFlag = Ref.BooleanRef()
        mBind.tvHistoryRecord.setOnClickListener(ScreenActionClickListener(searchAllHistoryListBean, historyFlag, 6, this))

        mBind.headerBackground.setOnClickListener(RoutePunctuationSearchClickListener(this, 3))

        // Both search views are expanded and unfocused here; focus goes to svEnd only at the end
        // of initView.
        mBind.svStart.onActionViewExpanded()
        mBind.svStart.clearFocus()
        mBind.svStart.setOnQueryTextListener(RouteSearchQueryListener(this))
        mBind.svEnd.onActionViewExpanded()
        mBind.svEnd.clearFocus()
        mBind.svEnd.setOnQueryTextListener(AutomaticPlanningRoutePunctuationQueryListener(this))

        // The start view always shows startLocationName, while the end view is filled only when an
        // end name is known.
        mBind.svStart.setQuery(startLocationName, false)
        if (!TextUtils.isEmpty(lastLocationName)) {
            mBind.svEnd.setQuery(lastLocationName, false)
        }

        // The refs copy the current field values once, so later assignments to startLatLng or
        // endLatLng do not update what the plan-route listener holds.
        val startLatLngRef = Ref.ObjectRef<LatLng?>()
        startLatLngRef.element = startLatLng
        val endLatLngRef = Ref.ObjectRef<LatLng?>()
        endLatLngRef.element = endLatLng
        mBind.btnPlanRoute.setOnClickListener(ScreenActionClickListener(this, startLatLngRef, 5, endLatLngRef))
        GeoLogUtils.logDebug("endValueTagendValueTag" + searchType + " ￥" + startLocationName)
        mBind.svEnd.requestFocus()
        // The end point is the default target until something sets searchType to 0.
        searchType = 1

    }

    /**
     * Kotlin's toString on a null query gives the text "null", and the trim strips every leading
     * and trailing character up to and including a space.
     */
    fun searchTrimmedQuery(queryString: String?) {
        val query = queryString.toString().trim { it <= ' ' }
        MapServiceHelper().geocodeCity(query, RoutePunctuationSearchCallback(this, 0), RealmWriteBlockTask(0) as Function1<*, Unit>)
    }

    fun returnSelectedLocation(query: String?, name: String, doubleLongi: String) {
        queryText = query
        if (searchType == 1) {
            mBind.svEnd.setQuery(query, false)
            lastLocationName = query
            queryText = query
        } else {
            mBind.svStart.setQuery(query, false)
            // A null query still sets the start view but leaves the start name and both query
            // texts unchanged.
            if (query != null) {
                startLocationName = query
                startQueryText = query
                lastQueryText = query
            }
        }
        if (searchType == 0) {
            startLatLng = LatLng(name.toDouble(), doubleLongi.toDouble())
            // A copy is made so that lastLatLng tracks the picked start point.
            lastLatLng = LatLng(startLatLng!!.latitude, startLatLng!!.longitude)
        } else {
            currentLatLng = LatLng(name.toDouble(), doubleLongi.toDouble())
            endLatLng = LatLng(name.toDouble(), doubleLongi.toDouble())
        }
        if(queryText!=null  ){
            val dbList = GpsAutomaticPlanningHistorySearchBean().queryFirst(RoutePunctuationSearchCallback(this, 2))
            // A history row is written only when this lookup returns null. It stores the
            // selected point's coordinates and name, and queryText.
            if(dbList == null){
                // The saved name is startLocationName for a start pick and lastLocationName for an
                // end pick.
                val picked = if (searchType == 0) startLatLng else currentLatLng
                GpsAutomaticPlanningHistorySearchBean(date = Date(),
                    lastLatLng=RealmList(picked?.latitude, picked?.longitude),lastLocationName= if (searchType == 0) startLocationName else lastLocationName, queryText=queryText).save()
            }
        }
        // Without convert, the bean receives lastLatLng and the two query texts first, then the
        // end coordinates and names. With convert, it receives the end coordinates and name first,
        // then lastLatLng, with macName in both name slots.
        if (!isConvert) {
            EventDispatcher.getInstance().post(EventMessage("end_type_gps_count_search2", GpsAutomaticPlanningStartEndSearchBean(lastLatLng,startQueryText,lastQueryText,currentLatLng,lastLocationName ,queryText )))
        } else {
            EventDispatcher.getInstance().post(EventMessage("end_type_gps_count_search2", GpsAutomaticPlanningStartEndSearchBean(currentLatLng,lastLocationName ,queryText,lastLatLng,macName,macName )))
        }
        // finish() only schedules closing the activity, so the log line after it still runs.
        finish()
        GeoLogUtils.logDebug("输出sportType" + "sportTypelatlnglast=" + lastLatLng + "++ " +startQueryText+" +\n"+ lastQueryText+ "++" + currentLatLng + " ++" + lastLocationName + "++" + queryText)
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
