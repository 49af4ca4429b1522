/*
 * Lets the user pick a route's start and end points as HMS map coordinates and sends the pair back
 * through an event. initView themes the screen, reads the incoming names, start coordinates and
 * the isConvert flag from the intent, and wires two search boxes, a geocode result list, a
 * search-history list, home and company shortcuts and a record stepper. Typing in a box sets
 * searchType to that box and calls searchPlace, whose results fill selectAdapter. Every pick path
 * ends in selectPlace, which reads searchType to decide whether the start or end fields change,
 * saves a history row for a new name, posts the start/end bean on EventBus and finishes the
 * activity.
 */
package com.dradanor.orunningplus.function.trajectory

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.huawei.hms.maps.model.LatLng
import com.just.agentweb.R
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.GeocodeResponse
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningHistorySearchBean
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningHistorySearchCompanyBean
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningHistorySearchFamilyBean
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningRecordBean
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningStartEndSearchBean
import com.dradanor.orunningplus.databinding.ActivityRoutePunctuationSearchBinding
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.vicpin.krealmextensions.getRealmInstance
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.queryFirst
import com.vicpin.krealmextensions.save
import event.EventMessage
import io.realm.RealmList
import io.realm.Sort
import app.map.track.TrackMapPresenter
import app.callbacks.EventBus
import res.StringRes
import java.util.Date

/**
 * Each end of the route is tracked twice, startLatLng with selectedLatLng and lastLatLng with
 * endLatLng; selectPlace sets both members of a pair to the same point, and the swap button
 * exchanges both pairs.
 */
class AutomaticPlanningRoutePunctuationSearchActivityHms : BaseActivity<ActivityRoutePunctuationSearchBinding>(){
    var selectedLatLng: LatLng? = null
    var endLatLng: LatLng? = null
    private var startMacName: String? = null
    /**
     * Read from the intent extra of the same name; when true, selectPlace posts the bean with the
     * start and end coordinates in swapped slots.
     */
    var  isConvert = false

   var selectAdapter: SelectMapCityAdapter? = null
    private  var searchAdapter: SearchMapCityAdapter? = null
    var favoriteAdapter: FavoriteMapCityAdapter? = null


    var lastQueryText: String? = null

    /**
     * Name of the end point: seeded from the macName extra, replaced by each end pick, and shown
     * in the end box.
     */
    var lastName: String? = null
    private var lastLatLng: LatLng? = null
    var startLatLng: LatLng? = null

    private var macName: String? = ""
    /**
     * Default start label; the startMacName extra replaces it when non-empty, and each start pick
     * replaces it again.
     */
    var startName = OSportApplication.getContext().getString(StringRes.rp_my_location)

    /**
     * Which field a pick fills: MODE_START for the start box, MODE_LAST for the end box. Each
     * box's text-change listener sets it, so it follows the box whose text changed last.
     */
    var searchType = MODE_LAST
    /**
     * startQuery and endQuery are both set to the picked start name in selectPlace and stay empty
     * until a start is picked.
     */
    var startQuery = ""
    var endQuery = ""
    var query: String? = ""

    init {
        OSportApplication.getContext().getString(StringRes.rp_my_location)
    }

    override fun onClick(v: View) {

    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_route_punctuation_search
    }

    override fun initData() {

    }

    override fun initInfo() {

    }

    override fun initView() {
        // Text colors and the cell background are themed only when the theme defines
        // globalTextColor; inside that, the header backgrounds h and i are skipped only for the
        // white theme in light mode.
        themeColor?.let {
            if (it.globalTextColor != null) {
                //设置标题背景
                val isLightMode = DateUtils.getDisplaySettings().isLightMode
                if ("white" != themeColor?.themeName || !isLightMode) {
                    val titleBackColor = themeColor?.navBackColor
                    // An empty or null color string falls back to white; any other string goes to
                    // Color.parseColor.
                    mBind.h.setBackgroundColor( if (titleBackColor != "" && !TextUtils.isEmpty(titleBackColor)) Color.parseColor(titleBackColor ?: "") else ContextCompat.getColor(this, R.color.white))
                    val subTitleBackColor = themeColor?.navBackColor
                    mBind.i.setBackgroundColor( if (subTitleBackColor != "" && !TextUtils.isEmpty(subTitleBackColor)) Color.parseColor(subTitleBackColor ?: "") else ContextCompat.getColor(this, R.color.white))
                }
                mBind.v.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
                mBind.r.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
                mBind.t.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
                mBind.s.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
                mBind.q.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
                mBind.u.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
                mBind.a.setBackgroundColor(CommonUtils.parseColorOrDefault(themeColor?.homeCellBackColor))
                }
             }

        //设置标题图标颜色 themeColor?.navImageColor
        if ("" != themeColor?.navImageColor) {
            if ("white" != themeColor?.themeName) {
                val backImageColor = themeColor?.navImageColor
                mBind.d.setColorFilter( if (backImageColor != "" && !TextUtils.isEmpty(backImageColor)) Color.parseColor(backImageColor ?: "") else ContextCompat.getColor(this, R.color.white))
                val otherImageColor = themeColor?.navImageColor
                mBind.c.setColorFilter(if (otherImageColor != "" && !TextUtils.isEmpty(otherImageColor)) Color.parseColor(otherImageColor ?: "") else ContextCompat.getColor(this, R.color.white))
               }
          }


        //背景颜色设置
        if (backGroundColorLists?.size == 2) {
            //设置多背景
            val firstColor = backGroundColorLists?.get(0)
            val startColor = if (firstColor != "" && !TextUtils.isEmpty(firstColor)) Color.parseColor(firstColor ?: "") else ContextCompat.getColor(this, R.color.white)
            val secondColor = backGroundColorLists?.get(1)
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                    startColor,
                    if (secondColor != "" && !TextUtils.isEmpty(secondColor)) Color.parseColor(
                        secondColor ?: ""
                    ) else ContextCompat.getColor(this, R.color.white)
                )
            )

            //设置渐变背景颜色起点和终点
            mBind.j.background = gradientDrawable
        } else {
            //设置纯色
            val backColor = backGroundColorLists?.get(0)
            mBind.j.setBackgroundColor( if (backColor != "" && !TextUtils.isEmpty(backColor)) Color.parseColor(backColor ?: "") else ContextCompat.getColor(this, R.color.white))
        }



        macName = intent.getStringExtra("macName")
        isConvert = intent.getBooleanExtra("isConvert",false)
        GeoLogUtils.logDebug(
                "isConvert==$isConvert"
        )
        startMacName = intent.getStringExtra("startMacName")
        // Missing coordinate extras default to 0.0, so without them the start point is latitude 0,
        // longitude 0.
        val  startlnglastLong = intent.getDoubleExtra("startlnglastLong", 0.0)
        val startLat = intent.getDoubleExtra("startlnglastLat", 0.0)
        startLatLng = LatLng(startLat, startlnglastLong)
        if (intent.getStringExtra("city") != null) {
            intent.getStringExtra("city")
        }

        // The literal text "null" is treated like a missing macName, which leaves lastName unset
        // and the end box empty.
        if (!TextUtils.isEmpty(macName) && macName != "null" ) {
            lastName = macName
        }
        GeoLogUtils.logDebug(StringBuilder().append("输出startMacName").append(startMacName).append(" -latlngStartName- " + startName.toString() + "  -macName- " + macName.toString()).append(" -latlnglastName- " + lastName).toString())

    if (!TextUtils.isEmpty(startMacName)) {
            startName = startMacName!!
    }

        // In night mode the light-status-bar flag is cleared so status icons draw light; otherwise
        // dark icons are drawn on a light bar.
        if (SharedPrefsUtils.getBoolean("IS_NIGHT", false)) {
            //code for night mode
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        } else {
            //code for not night mode
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        //对recyclerView 布局管理器
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        mBind.m.layoutManager = linearLayoutManager
        // searchPlace fills this list with the places found. A tapped row fills the field being
        // searched.
        selectAdapter = SelectMapCityAdapter(LayoutIds.item_automatic_planning_search_layout, null)
        selectAdapter!!.setOnItemClickListener { adapter, _, position ->
            val row = adapter.getItem(position) as HashMap<String, String?>
            selectPlace(row["name"], row["lat"]!!, row["lon"]!!)
        }
        mBind.m.adapter = selectAdapter
        val searchLinearLayoutManager = LinearLayoutManager(this)
        searchLinearLayoutManager.orientation = RecyclerView.VERTICAL
        mBind.n.layoutManager = searchLinearLayoutManager
        mBind.n.adapter = searchAdapter
        val favoriteLinearLayoutManager = LinearLayoutManager(this)
        favoriteLinearLayoutManager.orientation = RecyclerView.VERTICAL
        mBind.k.layoutManager = favoriteLinearLayoutManager
        mBind.k.adapter = favoriteAdapter
        mBind.d.setOnClickListener { finish() }
        mBind.b.setOnClickListener { finish() }
        mBind.v.setOnClickListener {
            mBind.p.clearFocus()
        }
        val searchFamillyBean = GpsAutomaticPlanningHistorySearchFamilyBean()
        var searchFamillyBeanAll = searchFamillyBean.queryAll()

        val searchCompanyBean = GpsAutomaticPlanningHistorySearchCompanyBean()
        var searchCompanyBeanAll = searchCompanyBean.queryAll()

        //点击家庭地址
        mBind.t.setOnClickListener {
            // lastOrNull takes the final home entry in queryAll's order; with no entry or no
            // stored coordinates the tap does nothing.
            val familyBean = searchFamillyBeanAll?.lastOrNull()
            val familyLatLng = familyBean?.historySearchFamilyLatLng
            if (familyBean != null && !familyLatLng.isNullOrEmpty()) {
                searchType = MODE_LAST
                // The stored pair holds latitude at index 0 and longitude at index 1. Home and company
                // picks always set the end point.
                selectPlace(familyBean.historySearchFamilyName, familyLatLng[0].toString(), familyLatLng[1].toString())
            }
        }
        //点击公司地址
        mBind.s.setOnClickListener {
            // Same rules as the home shortcut, applied to the company records.
            val companyBean = searchCompanyBeanAll?.lastOrNull()
            val companyLatLng = companyBean?.historySearchCompanyLatLng
            if (companyBean != null && !companyLatLng.isNullOrEmpty()) {
                searchType = MODE_LAST
                selectPlace(companyBean.historySearchCompanyName, companyLatLng[0].toString(), companyLatLng[1].toString())
            }
        }


        //历史点记录
        val historyspots = GpsAutomaticPlanningRecordBean().queryAll()
        if (!historyspots.isEmpty()) {
            for (bean in historyspots) {
                if (lastLatLng != null && bean.collectionRecordLatLng != null) {
                    val recordLatLng = CommonUtils.realmListToLatLng(bean.collectionRecordLatLng)!!
                    val lastGoogleLatLng = TrackMapPresenter.toGoogleLatLng(lastLatLng)!!
                    val isSameLatLng = CommonUtils.isSameLatLng(recordLatLng, lastGoogleLatLng)
                    GeoLogUtils.logDebug("searchCompanyBean2=￥￥$recordLatLng+++$lastLatLng ++$isSameLatLng")
                }
            }
        }

        //显示搜索历史记录，按日期倒序
        val historyBean = GpsAutomaticPlanningHistorySearchBean()
        // copyFromRealm returns unmanaged copies, so the list stays usable after use closes the
        // Realm instance.
        val searchHistoryBeanList = historyBean.getRealmInstance().use { realm ->
            realm.copyFromRealm(realm.where(historyBean.javaClass).findAll().sort("date", Sort.DESCENDING))
        }
        searchAdapter = SearchMapCityAdapter(LayoutIds.item_automatic_planning_search_history_layout, searchHistoryBeanList)
        // Tapping a history entry reuses its saved query text and coordinates, and selectPlace
        // fills whichever box searchType names.
        searchAdapter!!.setOnItemClickListener { adapter, _, position ->
            val simple = adapter.getItem(position) as GpsAutomaticPlanningHistorySearchBean?
            val historyLatLng = simple?.latLng
            if (simple != null && !historyLatLng.isNullOrEmpty()) {
                selectPlace(simple.query, historyLatLng[0].toString(), historyLatLng[1].toString())
            }
        }
        mBind.n.adapter = searchAdapter
        searchAdapter!!.notifyDataSetChanged()

        //历史点记录，按日期正序
        val recordBean = GpsAutomaticPlanningRecordBean()
        // Copied out of Realm for the same reason as the history list, so the click handler can
        // read it later.
        var recordList = recordBean.getRealmInstance().use { realm ->
            realm.copyFromRealm(realm.where(recordBean.javaClass).findAll().sort("date", Sort.ASCENDING))
        }
        // recordIndex walks the records oldest first, one per tap, and advances even past a record
        // without coordinates. With three records, taps reach indices 0, 1 and 2, and a fourth
        // does nothing; since a successful pick finishes the screen, later records are reached
        // only past ones without coordinates. The pick is labelled with the current lastName.
        var recordIndex = 0
        mBind.r.setOnClickListener {
            if (recordIndex < recordList.size) {
                val recordLatLng = recordList[recordIndex].collectionRecordLatLng
                recordIndex++
                if (!recordLatLng.isNullOrEmpty()) {
                    selectPlace(lastName, recordLatLng[0].toString(), recordLatLng[1].toString())
                }
            }
        }
        mBind.j.setOnClickListener {
            mBind.o.clearFocus()
            mBind.p.clearFocus()
        }

        //起点搜索框
        mBind.o.onActionViewExpanded()
        mBind.o.clearFocus()
        mBind.o.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(text: String): Boolean {
                // Returning false leaves SearchView's default submit handling in place after focus
                // is cleared.
                mBind.o.clearFocus()
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Any text change, including a setQuery call that changes the text, makes the
                // start box the target. Empty text starts no search and leaves the current rows in
                // place.
                searchType = MODE_START
                if (newText.isNotEmpty()) {
                    searchPlace(newText)
                }
                return false
            }
        })


        //终点搜索框
        mBind.p.onActionViewExpanded()
        mBind.p.clearFocus()
        mBind.p.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(text: String): Boolean {
                mBind.p.clearFocus()
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Mirrors the start box: any text change makes the end box the target of the next
                // pick.
                searchType = MODE_LAST
                if (newText.isNotEmpty()) {
                    searchPlace(newText)
                }
                return false
            }
        })


        // Filling the start box after its listener is attached runs that listener, so searchType
        // turns MODE_START and a geocode search for startName starts; the end box below then does
        // the same for lastName.
        mBind.o.setQuery(startName, false)

        if (!TextUtils.isEmpty(lastName)) {
            mBind.p.setQuery(lastName, false)
        }

        //交换起点和终点
        mBind.g.setOnClickListener {
            val tempLatLng = startLatLng
            startLatLng = lastLatLng
            lastLatLng = tempLatLng
            val tempSelected = selectedLatLng
            selectedLatLng = endLatLng
            endLatLng = tempSelected
            val startText = mBind.o.query
            mBind.o.setQuery(mBind.p.query, false)
            mBind.p.setQuery(startText, false)
        }

        GeoLogUtils.logDebug("endValueTagendValueTag" + "${searchType} ￥${startName}")
        mBind.p.requestFocus()
        // Reset after the setQuery calls above, which may have left MODE_START, so a pick made
        // without typing fills the end point.
        searchType = MODE_LAST
    }

    /**
     * 选中地点后更新起点或终点，保存搜索历史并返回结果
     */
    fun selectPlace(name: String?, latitude: String, longitude: String) {
        query = name
        // Only MODE_LAST fills the end box and every other value the start box, while the
        // coordinate branch below keys on MODE_START; the two agree as long as searchType holds
        // one of the two constants.
        if (searchType == MODE_LAST) {
            mBind.p.setQuery(name, false)
            lastName = name
            query = name
        } else {
            mBind.o.setQuery(name, false)
            // For a start pick, startQuery and endQuery both take the start name; a null name
            // leaves all three start strings unchanged.
            if (name != null) {
                startName = name
                startQuery = name
                endQuery = name
            }
        }
        if (searchType == MODE_START) {
            selectedLatLng = LatLng(latitude.toDouble(), longitude.toDouble())
            startLatLng = LatLng(selectedLatLng?.latitude!!, selectedLatLng?.longitude!!)
        } else {
            lastLatLng = LatLng(latitude.toDouble(), longitude.toDouble())
            endLatLng = LatLng(latitude.toDouble(), longitude.toDouble())
        }
        //没有相同的搜索记录时保存
        if (query != null && GpsAutomaticPlanningHistorySearchBean().queryFirst { equalTo("query", query) } == null) {
            val picked = if (searchType == MODE_START) startLatLng else lastLatLng
            GpsAutomaticPlanningHistorySearchBean(
                    date = Date(),
                    latLng = RealmList(picked?.latitude, picked?.longitude),
                    cityfo = if (searchType == MODE_START) startName else lastName,
                    query = query
            ).save()
        }
        // The bean holds the start point, startQuery, endQuery, the end point, lastName and query,
        // with both points converted by toGoogleLatLng.
        var searchStartEndForSearchCountBean = GpsAutomaticPlanningStartEndSearchBean(
                TrackMapPresenter.toGoogleLatLng(startLatLng),
                startQuery,
                endQuery,
                TrackMapPresenter.toGoogleLatLng(lastLatLng),
                lastName,
                query
        )
        // With isConvert the end point fills the first coordinate slot and the start point the
        // fourth, lastName and query move to the second and third slots, and macName fills the
        // last two.
        if(isConvert){
            searchStartEndForSearchCountBean = GpsAutomaticPlanningStartEndSearchBean(
                    TrackMapPresenter.toGoogleLatLng(lastLatLng),
                    lastName,
                    query,
                    TrackMapPresenter.toGoogleLatLng(startLatLng),
                    macName,
                    macName
            )
        }
        // The pick leaves the screen through this EventBus message, and finish right after means
        // each launch sends at most one pick.
        EventBus.getDefault().post(EventMessage("end_type_gps_count_search2", searchStartEndForSearchCountBean))
        finish()
        GeoLogUtils.logDebug("输出sportTypesportTypelatlnglast=$startLatLng++ $startQuery +\n$endQuery++$lastLatLng ++$lastName++$query")
    }

    /**
     * 开始搜索城市
     *
     * @param newText 搜索关键字
     */
    fun searchPlace(newText: String?) {
        // Characters at or below a space are trimmed from both ends; a null argument becomes the
        // text "null" through toString.
        val keyword = newText.toString().trim { it <= ' ' }
        // Each place found becomes a row of its name, lat and lon, and the rows replace the list in
        // selectAdapter. Failures are ignored and leave the list unchanged.
        MapServiceHelper().geocodeCity(keyword, { results: List<GeocodeResponse?>? ->
            if (results != null) selectAdapter?.setNewData(results.mapTo(ArrayList<HashMap<String, String?>>()) { hashMapOf("name" to it?.display_name, "lat" to it?.lat, "lon" to it?.lon) })
        }, { _: Any? -> })
    }

    /**
     * MODE_START and MODE_LAST are the two values searchType takes; only MODE_START is visible
     * outside this class.
     */
    companion object {
        const val MODE_START = 0
        private const val MODE_LAST = 1
    }
}
