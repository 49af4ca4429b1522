/*
 * Drives the sport tab: it lists the chosen sport type's records for a selected month, offers a
 * 20-month strip and a popup grid for picking the type, themes the toolbars and background from
 * configured colors, and refreshes a Strava token when auto-sharing is on. initInjector creates
 * the presenter and must run before any query, so most presenter uses first check that it is
 * initialized. Record loads start from lazyLoadData, viewResume and bus events, each calling
 * queryRecordsByDate with the shared sportType and selectedDate. The HealthView callback
 * showSportRecords then hands the actual loading to SportLoadSuspend inside the fragment's
 * lifecycle scope.
 */
package com.dradanor.orunningplus.function.main.sport

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jieli.component.utils.ComponentUtils
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.PatriarchBean
import com.dradanor.orunningplus.bean.SportModelItem
import com.dradanor.orunningplus.bean.SportMonthBean
import com.dradanor.orunningplus.databinding.FragmentSportBinding
import com.dradanor.orunningplus.function.details.ixbeBexDetails.TokenRefreshObserver
import com.dradanor.orunningplus.function.dialNewDesign.MonthClickListener
import com.dradanor.orunningplus.function.main.sport.mvp.SportLoadSuspend
import com.dradanor.orunningplus.function.main.sport.mvp.SportTypePresenter
import com.dradanor.orunningplus.function.sportStatistics.SportStatisticsActivity
import com.dradanor.orunningplus.function.strava.StravaService
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.utils.RetrofitManager
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.utils.SportResourceLoader
import com.vicpin.krealmextensions.queryFirst
import app.today.HealthView
import app.database.RealmDatabase
import event.EventMessage
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.ui.listener.DispatchClickListener
import popup.DismissListener
import res.StringRes
import io.reactivex.rxjava3.schedulers.Schedulers
import app.dispatch.RealmWriteAction
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.dradanor.db.model.SportModel
import java.util.Date
import kotlinx.coroutines.launch

class SportFragment : BaseFragment<FragmentSportBinding>(), HealthView, View.OnClickListener {

    /**
     * Assigned only in initInjector; every other use except showSportRecords checks isInitialized
     * first, since touching an unassigned lateinit property throws.
     */
    lateinit var mPresenter: SportTypePresenter

    /** The presenter once initInjector has created it; null before. */
    val presenter: SportTypePresenter?
        get() = if (this::mPresenter.isInitialized) mPresenter else null
    /**
     * Sport type sent with selectedDate to each query and to SportLoadSuspend; starts at 0.
     */
    var sportType = 0
    /**
     * The list given to SportAdapter when initView builds the record list.
     */
    val sportItems = ArrayList<SportModel>()
    /**
     * One popup reused by every showPopupWindow call: full width, content height; onDestroy
     * dismisses it.
     */
    val popupWindow = PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    /**
     * Starts at the current moment; its month and year form the tvCounter label in initView.
     */
    var selectedDate = Date()
    var adapter: SportAdapter? = null
    /**
     * Read once when the fragment is constructed; when false, initView hides lineSport.
     */
    val isSportEnabled = DateUtils.getInstances().sportState()
    /**
     * While null, showPopupWindow shows the popup with a grid that has no adapter.
     */
    var sportModels: LinkedHashSet<SportModelItem>? = null
    val isWhiteTheme = DateUtils.getInstances().whiteTheme
    /**
     * A STRAVA_SHARE_SUCCESS event requeries only when its Int data equals this id; -1 is the
     * starting value.
     */
    var stravaShareId:Int = -1;

    companion object {

        /**
         * Maps the raw type through CommonUtils.mapSportType and looks up the mapped value's
         * string form in SportResourceLoader.shortNames; it returns an empty string when the map
         * is null, lacks the key, or holds null for it.
         */
        fun getSportTypeName(type: Int): String {
            var typeName = ""
            val sportType = CommonUtils.mapSportType(type)
            val shortNames = SportResourceLoader.shortNames

            shortNames?.let {
                if (it.containsKey(sportType.toString())) {
                    val name = it[sportType.toString()]
                    GeoLogUtils.logDebug(LogTags.APP_PREFIX, "SportFragment 顶部item 运动类型名：$name  $sportType  ${shortNames.toString()}")
                    if (name != null) {
                        typeName = name.toString()
                    }
                }
            }
            return typeName
        }
    }

    override fun getLayoutId(): Int = LayoutIds.fragment_sport

    /**
     * The view is attached before buildSportTypeItems runs, so anything that call reports back
     * reaches this fragment.
     */
    override fun initInjector() {
        mPresenter = SportTypePresenter()
        mPresenter.view = this
        mPresenter.buildSportTypeItems()
    }

    override fun initView() {
        registerEventBus(this)
        mBind.tab1.setOnClickListener(this)
        mBind.tvToolbar.setOnClickListener(this)
        mBind.ivStatistics.setOnClickListener(this)
        mBind.tab2.setOnClickListener(this)
        mBind.title3.text = getString(StringRes.sport_total) + "(" + getString(StringRes.sport_unit_times) + ")"

        mBind.tab2.setColorFilter(ContextCompat.getColor(OSportApplication.getAppContext(), ColorRes.toolbarIconColor))
        mBind.ivStatistics.setColorFilter(ContextCompat.getColor(OSportApplication.getAppContext(), ColorRes.toolbarIconColor))

        mBind.refreshLayout.setOnClickListener(DispatchClickListener(this, 18))
        mBind.recyclerView.layoutManager = LinearLayoutManager(activity)
        adapter = SportAdapter(LayoutIds.item_sport, sportItems)
        adapter?.onItemClickListener = SportItemClickListener(this, 1)
        mBind.recyclerView.adapter = adapter
        // Collects 20 months, starting at the current one and stepping back one month per pass;
        // only the first (current) entry is flagged true.
        val monthList = mutableListOf<SportMonthBean>()
        var date = Date()
        for (i in 1..20) {
            if (i == 1){
                monthList.add(SportMonthBean(date,true))
            } else {
                monthList.add(SportMonthBean(date, false))
            }
            // The non-null assertion throws if previousMonth returns null.
            date = DateUtils.previousMonth(date)!!
        }
        // 最早的月份在前，当前月份在最后
        val theCurrentMonth = monthList.asReversed()


        val dateAdapter = DateSelectAdapter(LayoutIds.item_layout_date, theCurrentMonth)
        val months = arrayOf(
            ShareUtils.getAppString(StringRes.shortjanuary),
            ShareUtils.getAppString(StringRes.shortfebruary),
            ShareUtils.getAppString(StringRes.shortmarch),
            ShareUtils.getAppString(StringRes.shortapril),
            ShareUtils.getAppString(StringRes.longmay),
            ShareUtils.getAppString(StringRes.shortjune),
            ShareUtils.getAppString(StringRes.shortjuly), ShareUtils.getAppString(
                StringRes.shortaugust),
            ShareUtils.getAppString(StringRes.shortseptember),
            ShareUtils.getAppString(StringRes.shortoctober),
            ShareUtils.getAppString(StringRes.shortnovember),
            ShareUtils.getAppString(StringRes.shortdecember))
        // The -1 turns a 1-based month into an array index; a month value of 3 picks months[2],
        // the third name, followed by the year.
        mBind.tvCounter.text = months[DateUtils.getMonth(selectedDate) - 1] + " " + DateUtils.getYear(selectedDate)
        // The listener receives the reversed month list, the adapter and the names, so a tapped
        // month can be marked and labeled with the same strings.
        dateAdapter.setOnItemClickListener(MonthClickListener(this, theCurrentMonth, dateAdapter , months, 1))
        mBind.dateView.adapter = dateAdapter

        val layoutManager = LinearLayoutManager(activity)
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        // Position 19, the current month, is placed at the strip's leading edge with no offset.
        layoutManager.scrollToPositionWithOffset(theCurrentMonth.size - 1, 0)
        mBind.dateView.layoutManager = layoutManager
        // Hides the divider of the last item, the current month; the safe call leaves everything
        // unchanged when no view is returned for that position.
        val view = dateAdapter.getViewByPosition(19, ViewIds.view_line)
        view?.visibility = View.GONE

        // Only with auto-share enabled: a stored token that is empty, "null" or "null null" is
        // only logged, otherwise a refresh runs when a refresh token exists.
        if (SharedPrefsUtils.getBoolean("STRAVA_AUTO_SHARE", false)){
            val accessToken = SharedPrefsUtils.getString("STRAVA_TOKEN", "")
            if (accessToken != "" && accessToken != "null" && accessToken != "null null"){
                GeoLogUtils.logDebug(LogTags.APP_PREFIX, "检测token是否过期")
                if (SharedPrefsUtils.getString("REFRESH_TOKEN","") != ""){
                    val clientid = DateUtils.getStravaClientId().toString()
                    val clientSecret = DateUtils.getStravaClientSecret()
                    val refreshToken = SharedPrefsUtils.getString("REFRESH_TOKEN", "")
                    val client = RetrofitManager.instance.createRetrofit(DateUtils.getConfigValue("strava_url")).create(StravaService::class.java)
                    // OAuth refresh grant with the stored client id, secret and refresh token; the
                    // request runs on the IO scheduler and TokenRefreshObserver receives the
                    // result on the main thread.
                    client.refreshToken(clientid, clientSecret, "refresh_token", refreshToken)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(TokenRefreshObserver(this, 1))
                }
            } else {
                GeoLogUtils.logDebug(LogTags.APP_PREFIX, "token为空")
            }
        }

        // Navigation icon and tab text colors are skipped when the user's theme is named "white"
        // and the white theme flag is set; any empty color string falls back to white.
        if (getnavImageColor1() != ""){
            if (!(getThemeColor()?.themeName == "white" && isWhiteTheme)){
                mBind.tab2?.setColorFilter(if(getnavImageColor1() != "" && !TextUtils.isEmpty(getnavImageColor1())) Color.parseColor(getnavImageColor1()) else Color.WHITE)
                mBind.ivStatistics?.setColorFilter(if(getnavImageColor1() != "" && !TextUtils.isEmpty(getnavImageColor1())) Color.parseColor(getnavImageColor1()) else Color.WHITE)
                mBind.tab1?.setTextColor(if(getnavTextColor1() != "" && !TextUtils.isEmpty(getnavTextColor1())) Color.parseColor(getnavTextColor1()) else Color.WHITE)
            }
        }

        if (getNavBackColor1() != ""){
            if (!(getThemeColor()?.themeName == "white" && isWhiteTheme)){
                mBind.rvToolbar.setBackgroundColor(if (getNavBackColor1() != "" && !TextUtils.isEmpty(getNavBackColor1())) Color.parseColor(getNavBackColor1()) else Color.WHITE)
            }

            // Two configured colors become a left-to-right gradient.
            if (getBackGroundColorLists()?.size == 2){
                val colors = intArrayOf(
                    if (getBackGroundColorLists()?.get(0) != "" && !TextUtils.isEmpty(getBackGroundColorLists()?.get(0))) Color.parseColor(getBackGroundColorLists()?.get(0)) else Color.WHITE,
                    if (getBackGroundColorLists()?.get(1) != "" && !TextUtils.isEmpty(getBackGroundColorLists()?.get(1))) Color.parseColor(getBackGroundColorLists()?.get(1)) else Color.WHITE
                )
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.viewBackground?.background = gradientDrawable
            } else {
                // Any other list size uses entry 0 as a solid color; a null list yields a null
                // color, which TextUtils.isEmpty treats as empty, so the background becomes white.
                mBind.viewBackground?.let { background ->
                    val color = getBackGroundColorLists()?.get(0)
                    background.setBackgroundColor(if (color != "" && !TextUtils.isEmpty(color)) Color.parseColor(color) else Color.WHITE)
                }
            }
            mBind.rvToolbarChildSport.setBackgroundColor(if (getNavBackColor1() != "" && !TextUtils.isEmpty(getNavBackColor1())) Color.parseColor(getNavBackColor1()) else Color.WHITE)

        }

        // Value texts take the global text color and titles the gray color, both parsed through
        // CommonUtils.parseColor.
        if (getglobalTextColor1() != ""){

            if (!isWhiteTheme){
                mBind.tab1?.setTextColor(if(getnavTextColor1() != "" && !TextUtils.isEmpty(getnavTextColor1())) Color.parseColor(getnavTextColor1()) else Color.WHITE)
            }

            mBind.countSport.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.calorieSport.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.durationSport.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.distanceSport.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.tvValue.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.tvCounter.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))

            mBind.title1.setTextColor(CommonUtils.parseColor(getgrayTextColor1()))
            mBind.title2.setTextColor(CommonUtils.parseColor(getgrayTextColor1()))
            mBind.title3.setTextColor(CommonUtils.parseColor(getgrayTextColor1()))
            mBind.title4.setTextColor(CommonUtils.parseColor(getgrayTextColor1()))
            mBind.tvCount?.setTextColor(CommonUtils.parseColor(getgrayTextColor1()))

        }

        if (!isSportEnabled) {
            mBind.lineSport?.visibility = View.GONE
        }

        // The kids variant swaps in its own toolbar and shows the avatar there.
        if (ShareUtils.isKidsApp()){
            mBind.rvToolbar.visibility = View.GONE
            mBind.rvToolbarChildSport.visibility = View.VISIBLE
            updateAvatar()
        }

    }

    /**
     * Returns early before initInjector has run, and queries only for a logged-in user; viewResume
     * and the bus events requery without the login check.
     */
    override fun lazyLoadData() {
        if (!this::mPresenter.isInitialized) return

        if (ManagerHolder.getUserManager().isLoggedIn()) {
            mPresenter.queryRecordsByDate(sportType, selectedDate)
        }
    }

    /**
     * The statistics icon opens SportStatisticsActivity; the kids toolbar anchors the type popup
     * to itself, and every other clicked view, such as tab1, tab2 or tvToolbar, anchors it below
     * rvToolbar.
     */
    override fun onClick(v: View?) {
        val viewId = v?.id
        when (viewId) {
            ViewIds.iv_statistics -> {
                startTo(SportStatisticsActivity::class.java)
            }

            ViewIds.rv_toolbar_child_sport -> {
                showPopupWindow(mBind.rvToolbarChildSport)
            }

            else -> {
                showPopupWindow(mBind.rvToolbar)
            }
        }
    }

    /**
     * The popup is dismissed first so its window does not outlive the fragment; bus unregistration
     * follows super.onDestroy.
     */
    override fun onDestroy() {
        popupWindow.dismiss()
        super.onDestroy()
        unRegisterEventBus(this)
    }

    /**
     * Clearing the view keeps the presenter from holding a detached fragment.
     */
    override fun onDetach() {
        super.onDetach()
        if (this::mPresenter.isInitialized) {
            mPresenter.view = null
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) {
        // Type updates and a matching Strava share success requery the current type and date;
        // enabling auto sharing starts a sync; a family message with a non-null name redraws the
        // avatar.
        when (event.type) {
            "UPDATE_TYPE_SPORT" -> {
                if (this::mPresenter.isInitialized) {
                    mPresenter.queryRecordsByDate(sportType, selectedDate)
                }
            }

            "STRAVA_SHARE_SUCCESS" -> {
                val id = event.data as Int
                if (id == stravaShareId) {
                    if (this::mPresenter.isInitialized) {
                        mPresenter.queryRecordsByDate(sportType, selectedDate)
                    }
                }
            }

            "STRAVA_OPEN_AUTO_SHARING" ->{
                syncStravaShare()
            }

            "children_main_message" -> {
                val name = event.data as PatriarchBean
                if (name.name != null){
                    updateAvatar()
                }
            }

        }
    }

    /**
     * Deliberately empty; this screen shows no alerts.
     */
    override fun showAlert(message: String, optionTrue: Boolean, index: Int, isSuccess: Boolean) {
    }

    /**
     * Inflates a fresh content view on each call and paints it with the same background rule
     * initView uses, then lists the sport types in a four-column grid whose clicks use code 0,
     * where the record list uses 1.
     */
    fun showPopupWindow(view: View) {
        val popupView = LayoutInflater.from(context).inflate(LayoutIds.pop_sport_model, null)
        if (getNavBackColor1() != ""){
            if (getBackGroundColorLists()?.size == 2){
                val colors = intArrayOf(
                    if (getBackGroundColorLists()?.get(0) != "" && !TextUtils.isEmpty(getBackGroundColorLists()?.get(0))) Color.parseColor(getBackGroundColorLists()?.get(0)) else Color.WHITE,
                    if (getBackGroundColorLists()?.get(1) != "" && !TextUtils.isEmpty(getBackGroundColorLists()?.get(1))) Color.parseColor(getBackGroundColorLists()?.get(1)) else Color.WHITE
                )
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                popupView.background = gradientDrawable
            } else {
                val color = getBackGroundColorLists()?.get(0)
                popupView.setBackgroundColor(if (color != "" && !TextUtils.isEmpty(color)) Color.parseColor(color) else Color.WHITE)
            }
        }

        val recyclerModel = popupView.findViewById<RecyclerView>(ViewIds.rv_sport_model)
        val models = sportModels
        if (models != null){
            val modeTypeAdapter = SportModeSelectAdapter(LayoutIds.item_sport_model, models.toMutableList())
            recyclerModel.layoutManager = GridLayoutManager(activity,4)
            recyclerModel.adapter = modeTypeAdapter
            modeTypeAdapter.onItemClickListener = SportItemClickListener(this, 0)
        }

        popupWindow.contentView = popupView
        // Outside-touch plus focus lets a tap outside close the popup; with clipping off the
        // window may extend beyond the screen bounds.
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.isClippingEnabled = false
        // The content view is replaced even when the popup is already open; it is only shown again
        // when closed.
        if (!popupWindow.isShowing) {
        popupWindow.showAsDropDown(view)
        }
        popupWindow.setOnDismissListener(DismissListener(1))
    }

    /**
     * Lists the selected sport type's records of the date's month with their totals, as
     * SportLoadSuspend queries them and SportUiUpdate shows them (the presenter's records, of every
     * month, are not used).
     */
    override fun showSportRecords(date: Date, records: List<SportModel>) {
        // Launched in lifecycleScope, so the load is cancelled once the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch { SportLoadSuspend(sportType, mPresenter, ComponentUtils.currentValue(), date)(this) }
    }

    /**
     * Requeries on each resume once the presenter exists.
     */
    override fun viewResume() {
        if (this::mPresenter.isInitialized) {
            mPresenter.queryRecordsByDate(sportType, selectedDate)
        }
    }

    /** 同步strava数据 */
    fun syncStravaShare(){
        GeoLogUtils.logDebug(LogTags.APP_PREFIX, "SportFragment stravaSharing")
        val userId = ManagerHolder.getSettingsManager().getUserInfo().userId
        // Passes the settings user's id, code 25 and this fragment to a RealmWriteAction run
        // through writeBlocking.
        RealmDatabase.db.writeBlocking(RealmWriteAction(25, userId, this))
    }

    /**
     * A stored selection "0" to "11" shows the matching preset, "3" giving preset04; the default
     * "12" or any other value falls to the custom-photo branch.
     */
    fun updateAvatar() {
        when (SharedPrefsUtils.getString("avatar_selection","12")) {
            "0" -> {
                mBind.reciviewName.setBackgroundResource(DrawableIds.portrait_preset01)
                mBind.reciviewName.visibility = View.VISIBLE
                mBind.namePathView.visibility = View.GONE
            }

            "1" -> {
                mBind.reciviewName.setBackgroundResource(DrawableIds.portrait_preset02)
                mBind.reciviewName.visibility = View.VISIBLE
                mBind.namePathView.visibility = View.GONE
            }

            "2" -> {
                mBind.reciviewName.setBackgroundResource(DrawableIds.portrait_preset03)
                mBind.reciviewName.visibility = View.VISIBLE
                mBind.namePathView.visibility = View.GONE
            }

            "3" -> {
                mBind.reciviewName.setBackgroundResource(DrawableIds.portrait_preset04)
                mBind.reciviewName.visibility = View.VISIBLE
                mBind.namePathView.visibility = View.GONE
            }

            "4" -> {
                mBind.reciviewName.setBackgroundResource(DrawableIds.portrait_preset05)
                mBind.reciviewName.visibility = View.VISIBLE
                mBind.namePathView.visibility = View.GONE
            }

            "5" -> {
                mBind.reciviewName.setBackgroundResource(DrawableIds.portrait_preset06)
                mBind.reciviewName.visibility = View.VISIBLE
                mBind.namePathView.visibility = View.GONE
            }

            "6" -> {
                mBind.reciviewName.setBackgroundResource(DrawableIds.portrait_preset07)
                mBind.reciviewName.visibility = View.VISIBLE
                mBind.namePathView.visibility = View.GONE
            }

            "7" -> {
                mBind.reciviewName.setBackgroundResource(DrawableIds.portrait_preset08)
                mBind.reciviewName.visibility = View.VISIBLE
                mBind.namePathView.visibility = View.GONE
            }

            "8" -> {
                mBind.reciviewName.setBackgroundResource(DrawableIds.portrait_preset09)
                mBind.reciviewName.visibility = View.VISIBLE
                mBind.namePathView.visibility = View.GONE


            }

            "9" -> {
                mBind.reciviewName.setBackgroundResource(DrawableIds.portrait_preset10)
                mBind.reciviewName.visibility = View.VISIBLE
                mBind.namePathView.visibility = View.GONE


            }

            "10" -> {
                mBind.reciviewName.setBackgroundResource(DrawableIds.portrait_preset11)
                mBind.reciviewName.visibility = View.VISIBLE
                mBind.namePathView.visibility = View.GONE


            }

            "11" -> {
                mBind.reciviewName.setBackgroundResource(DrawableIds.portrait_preset12)
                mBind.reciviewName.visibility = View.VISIBLE
                mBind.namePathView.visibility = View.GONE

            }

            else -> {
                // Loads the stored photo with Glide only when the first PatriarchBean has an icon
                // path and the name_path flag is true; otherwise it reverts to the first preset
                // image.
                val patriarch = PatriarchBean().queryFirst(androidx.work.impl.utils.SharedFunction(28))
                mBind.reciviewName.visibility = View.GONE
                mBind.namePathView.visibility = View.VISIBLE
                val iconPath = patriarch?.iconPath
                if (iconPath != null && SharedPrefsUtils.getBoolean("name_path", false)) {
                    val context = OSportApplication.getAppContext()
                    Glide.with(context).load(iconPath).into(mBind.namePathView)
                }else{
                    mBind.reciviewName.visibility = View.VISIBLE
                    mBind.namePathView.visibility = View.GONE
                    mBind.reciviewName.setBackgroundResource(DrawableIds.portrait_preset01)
                }
            }
        }
    }

}
