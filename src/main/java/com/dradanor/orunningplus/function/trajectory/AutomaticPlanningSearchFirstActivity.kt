/*
 * Screen for picking a route's start, end and extra points on a Google map, and for launching a
 * route search between them. initView builds the map fragment, requests the last known location,
 * applies theme colours and wires every view's click listener. After that, state arrives through
 * event-bus messages handled in onGetEvent, which update the shared fields endLatLng, myLatLng,
 * the names and the markers. googleMap stays null until onMapReady runs, so marker code must wait
 * for it. The bus is registered in onStart and released in onDestroy, which also closes the
 * loading dialog and cancels the coroutine scope.
 */
package com.dradanor.orunningplus.function.trajectory

import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.EventBus
import app.callbacks.Subscribe
import app.lambdas.DelegateFunction0
import app.reminder.ViewHelper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.dradanor.orunningplus.function.connect.ConnectProgress
import com.huawei.agconnect.appmessaging.display.ScreenActionClickListener
import com.jieli.component.utils.ComponentUtils
import com.dradanor.orunningplus.ColorDrawableIds
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.AutomaticExitTimePointBean
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningHistorySearchCompanyBean
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningHistorySearchFamilyBean
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningRecordBean
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningStartEndSearchBean
import com.dradanor.orunningplus.databinding.ActivityAutomaticPlanningSearchFirstBinding
import com.dradanor.orunningplus.function.main.clockface.ClockFaceTimerTask
import com.dradanor.orunningplus.function.regionMap.MapReadyCallback
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.view.them.ThemeTextView
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.queryFirst
import event.EventMessage
import io.realm.RealmList
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import com.google.android.gms.location.LocationServices
import logging.ValueLogger
import com.google.android.gms.maps.CameraUpdateFactory
import mapcore.GoogleMap
import mapcore.OnCameraIdleListener
import mapcore.OnMapReadyCallback
import maps.RoutePlanningHolder
import com.google.android.gms.maps.model.Marker
import org.greenrobot.eventbus.ThreadMode
import schema.MessageHandler
import res.StringRes
import java.util.Timer

/**
 * Acts as its own coroutine scope, backed by scopeHolder, and receives map-ready and camera-idle
 * callbacks from the map layer. Most fields are mutable state shared by the event handler, the map
 * callbacks and the click listeners, which are built with a reference to this activity.
 */
class AutomaticPlanningSearchFirstActivity() : BaseActivity<ActivityAutomaticPlanningSearchFirstBinding>(), OnMapReadyCallback, OnCameraIdleListener, CoroutineScope {
    /**
     * MainScope runs on the main thread with a SupervisorJob, so one failed child does not cancel
     * the others; onDestroy cancels it as a whole.
     */
    val scopeHolder = MainScope();
    var lastLocation: Location? = null;
    var mapMarker: Marker? = null;
    var pendingPoint: LatLng? = null;
    var leftImage: ImageView? = null;
    var rightImage: ImageView? = null;
    lateinit var fusedLocationClient: FusedLocationProviderClient;
    /**
     * Written nowhere in the code shown here, so it keeps its initial value of 0.
     */
    var lastUpdateTime = 0L;
    var googleMap: GoogleMap? = null;
    var myLocationMarker: Marker? = null;
    var endMarker: Marker? = null;
    var startMarker: Marker? = null;
    var routePoints: ArrayList<LatLng>? = null;
    var myLatLng: LatLng? = null;
    var startLatLng: LatLng? = null;
    var endLatLng: LatLng? = null;
    var startName: String? = null;
    var endName: String? = null;
    /**
     * Starts out as the localized "my location" string; onGetEvent later overwrites it with the
     * chosen start's display name.
     */
    var myLocationName: String? = ComponentUtils.getStringResource(OSportApplication.contextHolder, StringRes.rp_my_location, "getString(...)");
    var locationMarker: Marker? = null;
    var endDetailName: String? = null;
    var startDetailName: String? = null;
    /**
     * These three flags are set to true only in refreshFavoriteIcons and never reset to false in
     * this class, so they stay true once a match has been seen.
     */
    var isHomeMatched: Boolean = false;
    var isCollectMatched: Boolean = false;
    var isCompanyMatched: Boolean = false;
    var isSearchActive = false;
    /**
     * Has the same initial text as myLocationName, so the start shows the localized "my location"
     * label until a search result replaces it.
     */
    var startDisplayName: String? = ComponentUtils.getStringResource(OSportApplication.contextHolder, StringRes.rp_my_location, "getString(...)");
    var endDisplayName: String? = null;
    var selectedStart: LatLng? = null;
    var selectedEnd: LatLng? = null;
    var searchType = 0;
    /**
     * pointLatLngs, pointNames and pointDistances form parallel lists with pointPaths,
     * pointDataList and pointOpenFlags. Every add-point event appends exactly one entry to each,
     * so a single index refers to the same point in all six.
     */
    val pointLatLngs = RealmList<LatLng>();
    val pointNames = RealmList<String?>();
    val pointDistances = RealmList<Int>();
    /**
     * Camera zoom used by onMapReady; showMyLocation and the search handler pass the same value,
     * 15f, as a literal.
     */
    val zoomLevel = 15f;
    /**
     * Built once, when the activity is constructed, from the current user's stored latitude and
     * longitude. It is not refreshed later.
     */
    var defaultLatLng = HealthDataManager.lock.let {
        val model = ViewHelper.getCurrentUserInfo();
        LatLng(model.latitude, model.longitude)
    };
    var pointDataList: ArrayList<String?> = ArrayList();
    var pointPaths: ArrayList<String?> = ArrayList();
    /**
     * Holds 1 for an open point and 0 otherwise, converted from the bean's boolean in onGetEvent.
     */
    var pointOpenFlags: ArrayList<Int> = ArrayList();
    val loadingDialog: ConnectProgress = ConnectProgress();
    /**
     * -1 and -2 are the platform's MATCH_PARENT width and WRAP_CONTENT height.
     */
    val popupWindow = PopupWindow(-1, -2);
    var pathPoints = ArrayList<LatLng>();

    /**
     * Exposing the MainScope context lets a bare cancel() in onDestroy stop every coroutine
     * started from this activity.
     */
    override val coroutineContext: CoroutineContext
        get() = scopeHolder.coroutineContext

    /**
     * Re-reads the stored favourite, home and company records and sets the filled or plain icon on
     * P, O and Q by comparing each record's coordinates with endLatLng. When endLatLng is null,
     * nothing matches and the plain icons are shown. A type with no stored record leaves its view
     * untouched.
     */
    fun refreshFavoriteIcons() {
        val collectList = GpsAutomaticPlanningRecordBean().queryAll();
        if (collectList.isNotEmpty()) {
            // Scans the records in order and stops at the first match, which gets the filled icon.
            // Each record checked before the match resets P to the plain icon, so P ends up filled
            // exactly when some record equals endLatLng.
            for (collect in collectList) {
                val isSame = if (endLatLng != null && collect.collectionRecordLatLng != null) {
                    CommonUtils.isSameLatLng(CommonUtils.realmListToLatLng(collect.collectionRecordLatLng)!!, endLatLng!!);
                } else false;
                if (isSame) {
                    isCollectMatched = true;
                    getMBind().P.setCompoundDrawablesWithIntrinsicBounds(0, DrawableIds.icon_map_icon_collect_p, 0, 0);
                    break;
                } else {
                    getMBind().P.setCompoundDrawablesWithIntrinsicBounds(0, DrawableIds.icon_map_collect, 0, 0);
                }
            }
        }

        // Only the first stored home record is compared, because queryFirst ignores any later
        // ones.
        val home = GpsAutomaticPlanningHistorySearchFamilyBean().queryFirst();
        if (home != null) {
            val isSameHome = if (endLatLng != null && home.historySearchFamilyLatLng != null) {
                CommonUtils.isSameLatLng(CommonUtils.realmListToLatLng(home.historySearchFamilyLatLng!!)!!, endLatLng!!);
            } else false;
            if (isSameHome) {
                isCollectMatched = true;
                getMBind().O.setCompoundDrawablesWithIntrinsicBounds(0, DrawableIds.icon_map_home_p, 0, 0);
            } else {
                getMBind().O.setCompoundDrawablesWithIntrinsicBounds(0, DrawableIds.icon_map_home, 0, 0);
            }
        }

        // The company check follows the same first-record rule as the home check above.
        val company = GpsAutomaticPlanningHistorySearchCompanyBean().queryFirst();
        if (company != null) {
            val isSameCompany = if (endLatLng != null && company.historySearchCompanyLatLng != null) {
                CommonUtils.isSameLatLng(CommonUtils.realmListToLatLng(company.historySearchCompanyLatLng!!)!!, endLatLng!!);
            } else false;
            if (isSameCompany) {
                isCompanyMatched = true;
                getMBind().Q.setCompoundDrawablesWithIntrinsicBounds(0, DrawableIds.icon_map_con_company_p, 0, 0);
            } else {
                getMBind().Q.setCompoundDrawablesWithIntrinsicBounds(0, DrawableIds.icon_map_con_company, 0, 0);
            }
        }

        // The listener is rebuilt on every refresh, which happens from initView, onResume and the
        // event handlers.
        getMBind().r.setOnClickListener(AutomaticPlanningSearchFirstClickListener(this, 0));
    }

    fun showMyLocation(point: LatLng) {
        // The map must be ready, or the !! throws. The previous location marker is removed, and
        // the new one is kept in myLocationMarker and locationMarker.
        val map = googleMap!!;
        myLocationMarker?.remove();
        val options = MarkerOptions();
        options.position(point);
        options.draggable(true);
        options.icon(RoutePlanningHolder.fromResource(DrawableIds.icon_locate_cyc));
        myLocationMarker = map.addMarker(options);
        myLatLng = point;
        locationMarker = myLocationMarker;
        googleMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(point, 15f));
    }

    /**
     * Sends a route request from start to end, shows a loading dialog, and schedules a one-shot
     * timer task to fire 10 seconds later. The direction flag is 1 for modes 1 and 3 and 0
     * otherwise; for example, mode 2 gives 0.
     */
    fun startSearch(start: LatLng, end: LatLng, mode: Int) {
        GeoLogUtils.logDebug("开始搜索");
        val direction = if (mode == 1 || mode == 3) 1 else 0;
        val mapService = MapServiceHelper();

        mapService.requestRoute(direction, start, end, AutomaticPlanningSearchCallback(this, 4), DelegateFunction0(this, 9) as () -> Unit);

        // A new Timer is made on each call, so calling this twice schedules two separate 10-second
        // tasks.
        val timer = Timer();
        val listener = PlanningLocationListener(this);
        timer.schedule(ClockFaceTimerTask(listener, 2), 10000);
        val loadingText = ComponentUtils.getStringResource(OSportApplication.contextHolder, StringRes.srl_header_loading, "getString(...)");
        loadingDialog.show(this, loadingText);
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_automatic_planning_search_first;
    }

    /**
     * Steps run in this order: add the map fragment, ask for the last location, apply the theme,
     * reset the route state, then attach the listeners. refreshFavoriteIcons runs before the
     * listeners on P, O and Q are set.
     */
    override fun initView() {
        val mapFragment = SupportMapFragment();
        // The fragment's map is delivered asynchronously through getMapAsync. Until it arrives,
        // googleMap is null and map-dependent code skips its work.
        supportFragmentManager.beginTransaction().add(ViewIds.map_automatic_planning_measurement_search, mapFragment).commit();
        mapFragment.getMapAsync(MapReadyCallback(this, 4));

        // The outer check uses the application context and needs fine location. The inner check
        // uses the activity and accepts fine or coarse. Both must pass before the last-location
        // request is made, and without a fine grant no request is made at all.
        if (ContextCompat.checkSelfPermission(OSportApplication.contextHolder.getAppContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                fusedLocationClient.getLastLocation().addOnCompleteListener(PlanningLocationListener(this));
            }
        }

        // Text colours are applied whenever a global text colour exists.
        if (getThemeColor()?.getGlobalTextColor() != null) {
            val whiteMode = DateUtils.getThemeConfig().isWhiteMode();
            // Nav backgrounds are skipped only when the theme is named "white" and white mode is
            // also on. Either condition alone still applies them.
            if (getThemeColor()?.getThemeName() != "white" || !whiteMode) {
                getMBind().v.setBackgroundColor(CommonUtils.parseColorOrDefault(getThemeColor()?.getNavBackColor()));
                getMBind().d.setBackgroundColor(CommonUtils.parseColorOrDefault(getThemeColor()?.getNavBackColor()));
                getMBind().y.setBackgroundColor(CommonUtils.parseColorOrDefault(getThemeColor()?.getNavBackColor()));
                getMBind().x.setBackgroundColor(CommonUtils.parseColorOrDefault(getThemeColor()?.getNavBackColor()));
                getMBind().w.setBackgroundColor(CommonUtils.parseColorOrDefault(getThemeColor()?.getNavBackColor()));
                getMBind().f.setBackgroundColor(CommonUtils.parseColorOrDefault(getThemeColor()?.getNavBackColor()));
            }

            getMBind().j.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor()));
            getMBind().j.setHintTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.getGrayTextColor()));
            getMBind().i.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor()));
            getMBind().i.setHintTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.getGrayTextColor()));
            getMBind().P.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor()));
            getMBind().O.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor()));
            getMBind().Q.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor()));
            getMBind().S.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor()));
            getMBind().R.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor()));
            getMBind().s.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor()));
            getMBind().N.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor()));
            getMBind().M.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor()));
            getMBind().K.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor()));
            getMBind().L.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor()));
            getMBind().J.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor()));
            getMBind().H.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor()));
            getMBind().I.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor()));
            getMBind().G.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor()));
        }

        // The tint falls back to white when the colour string is empty. Color.parseColor receives
        // the configured string unchanged.
        if (getThemeColor()?.getNavImageColor() != "" && getThemeColor()?.getThemeName() != "white") {
            getMBind().m.setColorFilter(if (getThemeColor()?.getNavImageColor() == "" || TextUtils.isEmpty(getThemeColor()?.getNavImageColor())) Color.WHITE else Color.parseColor(getThemeColor()?.getNavImageColor()!!));
            getMBind().n.setColorFilter(if (getThemeColor()?.getNavImageColor() == "" || TextUtils.isEmpty(getThemeColor()?.getNavImageColor())) Color.WHITE else Color.parseColor(getThemeColor()?.getNavImageColor()!!));
            getMBind().l.setColorFilter(if (getThemeColor()?.getNavImageColor() == "" || TextUtils.isEmpty(getThemeColor()?.getNavImageColor())) Color.WHITE else Color.parseColor(getThemeColor()?.getNavImageColor()!!));
        }

        // Exactly two configured colours produce a left-to-right gradient on C. Any other case
        // uses the first entry alone, and a null list or a blank first entry gives white.
        if (getBackGroundColorLists() != null && getBackGroundColorLists()?.size == 2) {
            val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                if (getBackGroundColorLists()?.get(0) == "" || TextUtils.isEmpty(getBackGroundColorLists()?.get(0))) Color.WHITE else Color.parseColor(getBackGroundColorLists()?.get(0)!!),
                if (getBackGroundColorLists()?.get(1) == "" || TextUtils.isEmpty(getBackGroundColorLists()?.get(1))) Color.WHITE else Color.parseColor(getBackGroundColorLists()?.get(1)!!)
            ));
            getMBind().C.setBackground(gradientDrawable);
        } else {
            getMBind().C.setBackgroundColor(if (getBackGroundColorLists()?.get(0) == "" || TextUtils.isEmpty(getBackGroundColorLists()?.get(0))) Color.WHITE else Color.parseColor(getBackGroundColorLists()?.get(0)!!));
        }

        // Starts with an empty route list, so calculateTotalDistance returns 0.0 until points are
        // added.
        routePoints = ArrayList<LatLng>();
        val mapMarkers = ArrayList<Marker>();

        // On a fresh activity both fields are still null, so f starts hidden; the event handlers
        // make it visible later.
        if (endLatLng != null && myLatLng != null) {
            getMBind().f.setVisibility(View.VISIBLE);
        } else {
            getMBind().f.setVisibility(View.GONE);
        }

        // In night mode the light-status-bar flag is cleared, so status icons are drawn light.
        // Otherwise the flag asks for dark icons over a light bar.
        if (SharedPrefsUtils.getBoolean("IS_NIGHT", false)) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE;
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }

        val layoutManager = LinearLayoutManager(this);
        layoutManager.orientation = LinearLayoutManager.VERTICAL;

        getMBind().k.setLayoutManager(layoutManager);
        // k starts with a vertical linear layout and no adapter.
        getMBind().k.setAdapter(null);

        getMBind().a.setOnClickListener(AutomaticPlanningSearchFirstClickListener(this, 14));
        getMBind().e.setOnClickListener(AutomaticPlanningSearchFirstClickListener(this, 4));
        getMBind().F.setOnClickListener(AutomaticPlanningSearchFirstClickListener(this, 5));
        getMBind().A.setOnClickListener(AutomaticPlanningSearchFirstClickListener(this, 6));
        getMBind().z.setOnClickListener(AutomaticPlanningSearchFirstClickListener(this, 7));
        getMBind().q.setOnClickListener(AutomaticPlanningSearchFirstClickListener(this, 8));

        // The Ref holders capture the values that selectedStart and selectedEnd have at this
        // moment, which are null on a fresh activity. Assigning the fields later does not change
        // what this listener holds.
        val start = Ref.ObjectRef<LatLng?>();
        start.element = selectedStart;
        val end = Ref.ObjectRef<LatLng?>();
        end.element = selectedEnd;
        getMBind().u.setOnClickListener(ScreenActionClickListener(this, start, 9, end));

        getMBind().J.setOnClickListener(AutomaticPlanningSearchFirstClickListener(this, 9));
        getMBind().H.setOnClickListener(AutomaticPlanningSearchFirstClickListener(this, 10));
        getMBind().I.setOnClickListener(AutomaticPlanningSearchFirstClickListener(this, 11));
        getMBind().G.setOnClickListener(AutomaticPlanningSearchFirstClickListener(this, 15));

        // Only the button for the current searchType is highlighted here; a value outside 0 to 3
        // highlights none.
        when (searchType) {
            0 -> getMBind().J.setBackgroundResource(ColorDrawableIds.bg_main_green);
            1 -> getMBind().H.setBackgroundResource(ColorDrawableIds.bg_main_green);
            2 -> getMBind().I.setBackgroundResource(ColorDrawableIds.bg_main_green);
            3 -> getMBind().G.setBackgroundResource(ColorDrawableIds.bg_main_green);
        }

        getMBind().T.setOnClickListener(AutomaticPlanningSearchFirstClickListener(this, 16));
        getMBind().D.setOnClickListener(AutomaticPlanningSearchFirstClickListener(this, 17));
        getMBind().t.setOnClickListener(AutomaticPlanningSearchFirstClickListener(this, 18));
        getMBind().m.setOnClickListener(AutomaticPlanningSearchFirstClickListener(this, 19));
        getMBind().n.setOnClickListener(AutomaticPlanningSearchFirstClickListener(this, 20));

        refreshFavoriteIcons();

        getMBind().P.setOnClickListener(AutomaticPlanningSearchFirstClickListener(this, 21));
        getMBind().O.setOnClickListener(AutomaticPlanningSearchFirstClickListener(this, 1));
        getMBind().Q.setOnClickListener(AutomaticPlanningSearchFirstClickListener(this, 2));
        getMBind().b.setOnClickListener(AutomaticPlanningSearchFirstClickListener(this, 3));

        getMBind().E.setOnSeekBarChangeListener(TrajectorySeekBarListener(this, 2));
    }

    override fun initData() {
        // Empty implementation
    }

    override fun initInfo() {
        // Empty implementation
    }

    override fun onCameraIdle() {
        // Empty implementation
    }

    override fun onClick(v: View) {
        // Empty implementation
    }

    /**
     * super.onDestroy runs first. Then the bus registration made in onStart is removed, a visible
     * loading dialog is dismissed, and the coroutine scope is cancelled.
     */
    override fun onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        cancel();
    }

    /**
     * Runs on the main thread, so views and markers can be changed directly. Each message type is
     * handled separately, and unknown types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) {
        when (event.type) {
            "end_type_gps_point_add_points_save" -> {
                // pendingPoint must already be set when this message arrives, or the !! below
                // throws before anything is appended.
                val point = event.data as AutomaticExitTimePointBean;
                val name = point.name;
                GeoLogUtils.logDebug("输出addPointsNameaddPointsName￥" + name + "  " + pendingPoint);
                pointLatLngs.add(pendingPoint!!);
                pointNames.add(name);
                // The distance is multiplied by 1000 and truncated, so a result of 1.2345 is
                // stored as 1234.
                pointDistances.add((ShareUtils.trackDistanceTo(pathPoints, pendingPoint!!) * 1000).toInt());
                val path = point.getPath();
                val data = point.getData();
                val isOpen = if (point.isOpen()) 1 else 0;
                pointPaths.add(path);
                pointDataList.add(data);
                pointOpenFlags.add(isOpen);

                // The marker is a layout inflated with the point's name and turned into a bitmap;
                // it is added only if the map is ready. No reference to the marker is kept.
                val markerView = LayoutInflater.from(this).inflate(LayoutIds.layout_map_cicle_add_point_view, null);
                markerView.findViewById<ThemeTextView>(ViewIds.tv_index_add_point).setText(name.toString());
                val icon = DateUtils.shareUtils.viewToBitmapDescriptor(this, markerView);
                val options = MarkerOptions();
                options.position(pendingPoint!!);
                options.draggable(false);
                options.icon(icon);
                googleMap?.addMarker(options);
            }
            "end_type_gps_count_search2" -> {
                // The start fields are always overwritten, with null if the bean has no start. The
                // end fields, names, camera and end marker change only when the bean carries an
                // end coordinate.
                val searchBean = event.data as GpsAutomaticPlanningStartEndSearchBean;
                startName = searchBean.startHistorySearchName;
                startDetailName = searchBean.startHistorySearchNameDetailName;
                startLatLng = searchBean.startHistorySearchLatLng;
                endName = searchBean.endHistorySearchName;
                endDetailName = searchBean.endhistorySearchNameDetailName;
                if (searchBean.endhistorySearchLatLng != null) {
                    endLatLng = searchBean.endhistorySearchLatLng;

                    // A missing start name falls back to the "my location" text, so the start
                    // field and its display name never show null here.
                    if (startName == null) {
                        startName = myLocationName;
                    }
                    startName?.let { startDisplayName = it };
                    if (endName != null) {
                        endDisplayName = endName;
                    } else {
                        endDisplayName = ComponentUtils.getStringResource(OSportApplication.contextHolder, StringRes.rp_my_location, "getString(...)");
                    }
                    getMBind().j.setText(startName);
                    getMBind().i.setText(endName);
                    myLocationName = startDisplayName;
                    ValueLogger.log("输出locationAddress=", myLocationName);
                    val index = 1;
                    // Index 1 and the start coordinate go to a runnable that runs on the main
                    // looper 1.5 seconds later.
                    val dispatchTask = DispatchRunnable(index, startLatLng, this);
                    Handler(Looper.getMainLooper()).postDelayed(dispatchTask, 1500);
                    selectedStart = startLatLng;
                    selectedEnd = endLatLng;
                    getMBind().F.setText(endName);
                    googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(endLatLng!!, 15f));
                    // The previous end marker is removed before a new one is added, so at most one
                    // end marker is tracked. If the map is not ready, endMarker becomes null.
                    endMarker?.remove();
                    endMarker = googleMap?.let {
                        val options = MarkerOptions();
                        options.position(endLatLng!!);
                        options.draggable(false);
                        options.icon(RoutePlanningHolder.fromResource(DrawableIds.icon_end));
                        it.addMarker(options)
                    };
                }
                // These visibility changes run even when the bean has no end coordinate.
                getMBind().c.setVisibility(View.VISIBLE);
                getMBind().g.setVisibility(View.GONE);
                getMBind().v.setVisibility(View.GONE);
                getMBind().f.setVisibility(View.VISIBLE);
                GeoLogUtils.logDebug("searchFamilyBeansearchCompanyBean" + startLatLng + " --" + endLatLng + startName + " " + startDetailName + " " + endName + "  " + endDetailName);
            }
            "end_type_gps_count_favorite" -> {
                val favoriteBean = event.data as GpsAutomaticPlanningRecordBean;
                endName = favoriteBean.collectionRecordName;
                endDetailName = favoriteBean.collectionRecordDetailName;
                if (favoriteBean.collectionRecordLatLng != null) {
                    val latLngList = favoriteBean.collectionRecordLatLng;
                    // The stored list holds latitude at index 0 and longitude at index 1. A list
                    // shorter than two entries, or a null element, sets endLatLng to null rather
                    // than leaving it unchanged.
                    endLatLng = if (latLngList != null && latLngList.size >= 2) {
                        val lat = latLngList[0] as Double?;
                        val lng = latLngList[1] as Double?;
                        if (lat != null && lng != null) LatLng(lat, lng) else null;
                    } else null;
                    getMBind().F.setText(endName);
                    refreshFavoriteIcons();
                }
            }
            "end_type_gps_count_my_location" -> {
                // Clears the end and location markers, switches the visible panels, and re-centres
                // on the known location. showMyLocation is skipped when myLatLng is still null.
                endMarker?.remove();
                myLocationMarker?.remove();
                getMBind().c.setVisibility(View.GONE);
                getMBind().v.setVisibility(View.VISIBLE);
                getMBind().g.setVisibility(View.GONE);
                getMBind().f.setVisibility(View.GONE);
                myLatLng?.let { showMyLocation(it) };
            }
            "end_type_gps_count_path_home" -> {
                val homeBean = GpsAutomaticPlanningHistorySearchFamilyBean().queryFirst();
                // Without a current location or a stored home record, the handler only re-centres
                // on the current location, if one is known. A home record with no coordinates
                // changes nothing, but f is still shown.
                if (myLatLng == null || homeBean == null) {
                    myLatLng?.let { showMyLocation(it) };
                } else if (homeBean.historySearchFamilyLatLng != null) {
                    val latLngList = homeBean.historySearchFamilyLatLng;
                    endLatLng = if (latLngList != null && latLngList.size >= 2) {
                        val lat = latLngList[0] as Double?;
                        val lng = latLngList[1] as Double?;
                        if (lat != null && lng != null) LatLng(lat, lng) else null;
                    } else null;
                    getMBind().F.setText(homeBean.historySearchFamilyName);
                    endName = homeBean.historySearchFamilyName;
                    refreshFavoriteIcons();
                }
                getMBind().f.setVisibility(View.VISIBLE);
            }
            "end_type_gps_count_corporation" -> {
                val companyBean = GpsAutomaticPlanningHistorySearchCompanyBean().queryFirst();
                GeoLogUtils.logDebug("GpsAutomaticPlanningHistorySearchCompanyBean" + myLatLng + "  count" + companyBean);
                // Handled the same way as the home message, using the first stored company record.
                if (myLatLng == null || companyBean == null) {
                    myLatLng?.let { showMyLocation(it) };
                } else if (companyBean.historySearchCompanyLatLng != null) {
                    val latLngList = companyBean.historySearchCompanyLatLng;
                    endLatLng = if (latLngList != null && latLngList.size >= 2) {
                        val lat = latLngList[0];
                        val lng = latLngList[1];
                        if (lat != null && lng != null) LatLng(lat, lng) else null;
                    } else null;
                    getMBind().F.setText(companyBean.historySearchCompanyName);
                    endName = companyBean.historySearchCompanyName;
                    refreshFavoriteIcons();
                }
                getMBind().f.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Stores the map for the rest of the activity, hides the built-in location button, and enables
     * the blue location dot when either location permission is granted.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap;
        val mapContainer = getMBind().B;
        // Hide the map's built-in location button
        val locationButton = (mapContainer.findViewById<View>(Integer.parseInt("1")).parent as View).findViewById<View>(Integer.parseInt("2"));
        locationButton.setVisibility(View.GONE);

        val canLocate = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED;
        if (canLocate) {
            googleMap.setMyLocationEnabled(true);
        }
        getMBind().b.setVisibility(View.VISIBLE);

        // This runs only if a location was already recorded before the map became ready. Because
        // let is inline, the return exits onMapReady itself, so the info window adapter is not set
        // when a location exists but permission is missing.
        lastLocation?.let { location ->
            if (!canLocate) {
                return;
            }
            GeoLogUtils.logDebug("输出latitude￥" + location);
            myLatLng = LatLng(location.latitude, location.longitude);
            // Disabled while the location lies inside the bounding box checked here
            this.googleMap?.setMyLocationEnabled(location.longitude < 72.004 || location.longitude > 137.8347 ||
                location.latitude < 0.8293 || location.latitude > 55.8271);
            this.googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), zoomLevel));
        }
        // Reached when there is no stored location or permission is granted.
        this.googleMap?.setInfoWindowAdapter(MessageHandler(this, 14));
    }

    /**
     * Re-reads the stored records each time the activity resumes, so the icons follow any change
     * made while it was paused.
     */
    override fun onResume() {
        super.onResume();
        refreshFavoriteIcons();
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState);
    }

    override fun onStart() {
        super.onStart();
        // The check keeps repeated onStart calls from registering this subscriber twice; it stays
        // registered until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Sums the distance between each pair of neighbouring route points. For three points this adds
     * two segments, A to B and B to C. With zero or one point the range is empty and the result is
     * 0.0. routePoints must not be null, and initView makes sure of that.
     */
    fun calculateTotalDistance(): Double {
        var totalDistance = 0.0;
        for (i in 0 until routePoints!!.size - 1) {
            totalDistance += ShareUtils.calcDistance(routePoints!![i], routePoints!![i + 1]);
        }
        return totalDistance;
    }

    companion object {
        @JvmField
        val defaultState = 0
    }
}
