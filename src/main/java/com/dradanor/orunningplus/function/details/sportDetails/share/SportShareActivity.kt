/*
 * Builds a shareable summary card for one finished workout: avatar, nickname, date, sport icon and
 * a grid of stat items, shown over either a map of the route or a plain or album-picked
 * background. The stat items arrive as a comma-joined intent extra that initView parses. The
 * workout arrives through an event, which also loads its GPS points from Realm and picks the
 * background mode. The map fragment is created on the first resume, and whichever map-ready
 * callback fires hands the map to TelephonyUtils. If a workout with points is already stored, that
 * callback then draws the pace-colored route on a background dispatcher, switching to the main
 * thread for each map call. onDestroy undoes the event registration, the map fragment, the
 * coroutine scope and the picker launcher.
 */
package com.dradanor.orunningplus.function.details.sportDetails.share

import android.Manifest
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.TextUtils
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.GridLayoutManager

import app.util2.PackageUtils

import com.bumptech.glide.Glide
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.OnMapReadyCallback
import com.dradanor.db.model.GpsModel
import com.dradanor.db.model.SportModel
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.ContextHolder
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.PatriarchBean
import com.dradanor.orunningplus.databinding.ActivitySportShareBinding
import com.dradanor.orunningplus.manager.UserManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.LogUtils
import com.dradanor.orunningplus.utils.PreferenceUtils
import com.dradanor.orunningplus.utils.ThemeManager
import com.vicpin.krealmextensions.queryFirst

import database.RealmManager

import event.MessageEvent

import io.realm.kotlin.ext.query

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import maps.MapHandle
import maps.MapReadyCallback

import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode

import permission.PermissionRequester

import app.device.TelephonyUtils

/**
 * Implements both MapReadyCallback and OnMapReadyCallback so that either map provider's ready
 * callback reaches the same drawing path. It is also its own CoroutineScope, backed by job.
 */
class SportShareActivity : BaseActivity<ActivitySportShareBinding>(), MapReadyCallback, CoroutineScope, OnMapReadyCallback {

    companion object{
        /**
         * Start index for reading the stat-item triples in initView.
         */
        const val DEFAULT_INDEX=0

        /** The share screen's pace line, as its load jobs call it. */
        suspend fun drawPaceLine(activity: SportShareActivity, sportPm: SportModel, gpsList: List<GpsModel>) =
            activity.drawPaceLine(sportPm, gpsList)
    }

    // Draws the track point by point, coloring it by pace and marking every kilometer
    suspend fun drawPaceLine(sportPm: SportModel, gpsList: List<GpsModel>) {
        LogUtils.d("setPaceLine $sportPm $gpsList")
        val sportingTime = sportPm.sportTime
        // Average sport time per GPS point. A segment's speed below is its length times 3600
        // divided by this value: with sportTime 3600 and 1200 points, pace is 3, and a 0.01
        // segment gives 0.01*3600/3 = 12.
        val pace = sportingTime.toFloat() / gpsList.size
        // first() throws on an empty list, so callers must pass at least one point; both
        // onMapReady overrides check this before launching.
        var lastModel = gpsList.first()
        var paceIndex = 0
        var paceITem = 0f

        // Map calls are switched to the main thread, while the loop itself stays on the caller's
        // dispatcher (Default when started from onMapReady).
        withContext(Dispatchers.Main) {
            TelephonyUtils.getInstance().moveCamera(gpsList)
        }

        var paceTime = 0L
        var distance = 0f

        for (index in gpsList.indices) {
            val gpsModel = gpsList[index]
            paceTime += gpsModel.duration

            // At index 0, lastModel is the point itself, so the first segment has zero length and
            // a speed of zero.
            val temlen = CommonUtils.calculateDistance(
                lastModel.latitude,
                lastModel.longitude,
                gpsModel.latitude,
                gpsModel.longitude
            ) / 1000

            distance = distance.plus(temlen)

            val paceTem = temlen * 3600 / pace
            // The second point's speed becomes the first comparison baseline; until then paceITem
            // is still 0.
            if (index == 1) {
                paceITem = paceTem
            }
            // Entered when the speed leaves the baseline's pace level, or on the last point. Only
            // then are the color changed and the baseline moved, so consecutive points of one
            // level share a color.
            if (!(TelephonyUtils.getInstance().isSamePaceLevel(paceITem, paceTem)
                        && index != gpsList.size - 1)
            ) {
                // On the last point, the point is added before the color change as well as after
                // it, so it is added twice.
                if (index == gpsList.size - 1) {
                    withContext(Dispatchers.Main) { TelephonyUtils.getInstance().addTrackPoint(gpsModel.longitude, gpsModel.latitude) }
                }

                withContext(Dispatchers.Main) {
                    TelephonyUtils.getInstance().changePaceColor(paceITem, paceTem)
                }
                paceITem = paceTem
            }
            withContext(Dispatchers.Main) { TelephonyUtils.getInstance().addTrackPoint(gpsModel.longitude, gpsModel.latitude) }

            //公里
            if (distance > 1f) {
                // Subtracting rather than resetting keeps the overshoot: 0.98 plus a 0.05 segment
                // gives 1.03, which places marker 1 and carries 0.03 into the next kilometer. A
                // single point adds at most one marker, so any extra from a long jump waits in
                // distance for later points.
                distance -= 1f
                paceIndex++
                withContext(Dispatchers.Main) {
                    TelephonyUtils.getInstance().addKilometerMarker(this@SportShareActivity, gpsModel, paceIndex)
                }
            }
            lastModel = gpsModel
        }
    }

    /**
     * Backs this activity's CoroutineScope, and cancel() in onDestroy ends it. The pace line is
     * launched on lifecycle.coroutineScope instead, not on this scope.
     */
    val job = MainScope()

    override val coroutineContext: CoroutineContext
        get() = job.coroutineContext

    /**
     * Set by onGetEvent and read by the onMapReady overrides; if the map becomes ready before this
     * is set, no line is drawn from there.
     */
    var sportModel: SportModel? = null

    var gpsList: List<GpsModel>? = null
    var bgType:Int = 0//0运动数据 1默认 2插入相册图片

    private var isFirstResume = true
    override fun getLayoutId(): Int = R.layout.activity_sport_share



    /**
     * Read once when the activity is constructed, so later changes to the current user do not
     * reach this screen.
     */
    private val userInfo: UserInfoModel = UserManager.getCurrentUserInfo()

    /**
     * Event registration comes first here, before the toolbar, background and stat grid are set
     * up.
     */
    override fun initView() {
        registerEventBus(this)
        initToolbar(mBind.includeToolbar,getString(R.string.plan_share),true)
        if (getThemeColor()?.globalBackgroundColor != null){
            val isDarkMode = ThemeManager.getInstance().isDarkMode()
            // The layout's toolbar colors are kept only for the white theme in dark mode. Every
            // other case applies the theme's toolbar and title colors, falling back to the white
            // resource when a value is empty or null.
            if (getThemeColor()?.themeName != "white" || !isDarkMode ){
                val toolbarColor = getThemeColor()?.toolbarColor
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(
                    if (toolbarColor != "" && !TextUtils.isEmpty(toolbarColor)) Color.parseColor(toolbarColor)
                    else ContextCompat.getColor(this, com.just.agentweb.R.color.white)
                )
                val toolbarTextColor = getThemeColor()?.toolbarTextColor
                mBind.includeToolbar.tvTitle.setTextColor(
                    if (toolbarTextColor != "" && !TextUtils.isEmpty(toolbarTextColor)) Color.parseColor(toolbarTextColor)
                    else ContextCompat.getColor(this, com.just.agentweb.R.color.white)
                )
            }
            mBind.tvNickname.setTextColor(CommonUtils.parseColor("#ffffff"))
            mBind.tvDate.setTextColor(CommonUtils.parseColor("#ffffff"))
            val backGroundColorLists = getBackGroundColorLists()
            // Exactly two entries make a left-to-right gradient; any other count uses only the
            // first entry as a flat color.
            if (backGroundColorLists !=null && backGroundColorLists.size == 2){
                val startColor = CommonUtils.parseColor(getBackGroundColorLists()?.get(0))
                val endColor = CommonUtils.parseColor(getBackGroundColorLists()?.get(1))
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,  // 渐变方向
                    intArrayOf(
                        startColor,
                        endColor
                    )
                )
                mBind.viewBackground.background = gradientDrawable
            }else{
                mBind.viewBackground.setBackgroundColor(CommonUtils.parseColor(getBackGroundColorLists()?.get(0)))
            }
        }
        // A null toolbarIconColor also passes the != "" test, then falls back to the white
        // resource because TextUtils.isEmpty(null) is true.
        if (getThemeColor()?.toolbarIconColor != "" && getThemeColor()?.themeName != "white" ){
            val iconColor = getThemeColor()?.toolbarIconColor
            mBind.includeToolbar.ivBack.setColorFilter(
                if (iconColor != "" && !TextUtils.isEmpty(iconColor)) Color.parseColor(iconColor)
                else ContextCompat.getColor(this, com.just.agentweb.R.color.white)
            )
        }
        // Each control gets its own code, 0 to 3, in a ShareClickListener bound to this activity.
        mBind.ivShare.setOnClickListener(
            ShareClickListener(
                this,
                0
            )
        )
        mBind.llBackgroundDefault.setOnClickListener(
            ShareClickListener(
                this,
                1
            )
        )
        mBind.llBackgroundMap.setOnClickListener(
            ShareClickListener(
                this,
                2
            )
        )
        mBind.llBackgroundAlbum.setOnClickListener(
            ShareClickListener(
                this,
                3
            )
        )
        // The extra is a flat, comma-joined list of triples, so "a,b,c,d,e,f" yields two
        // SportItemData. Its item count must be a multiple of three, since each step reads index+1
        // and index+2.
        val s: String? = intent?.getStringExtra("shareSportItemDataList")
        s?.let {
            val shareSportItemDataList= mutableListOf<SportItemData>()
            val split: List<String> = it.split(",")
            val count = split.size
            for (index in DEFAULT_INDEX..count-1 step 3) {
                shareSportItemDataList.add(
                    SportItemData(
                        split[index],
                        split[index+1],
                        split[index+2]
                    )
                )
            }
            val list:MutableList<SportItemData> =shareSportItemDataList.toList().toMutableList()
            // Two columns with reverseLayout set, so the items are laid out in reverse order.
            mBind.rvSportItems.layoutManager = GridLayoutManager(this,2).apply {
                reverseLayout=true
            }
            mBind.rvSportItems.adapter = SportItemAdapter(R.layout.item_sport_share, list)
        }
    }

    override fun onResume() {
        super.onResume()
        // Creates the map fragment in rl_map only once per activity instance; later resumes do not
        // add another.
        if (isFirstResume) {
            isFirstResume = false
            TelephonyUtils.getInstance().initMapFragment(supportFragmentManager,R.id.rl_map,this)
        }
    }
    override fun initInfo() {
    }

    override fun initData() {

    }

    /**
     * Registered during construction, as registerForActivityResult requires before the activity is
     * started. A null uri leaves bgType and the background unchanged; a picked image sets bgType
     * to 2 and is loaded into the background image view.
     */
    val pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            uri?.let {
                bgType = 2
                Glide.with(this).load(it).into(mBind.ivBackgroundImage)
            }
        }

    fun pickImage() {
        // Below Android 13, the storage permission is requested first through
        // SportShareImagePermissionCallback. From 13 on, the system photo picker is launched
        // directly, limited to images.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            PermissionRequester.with(this@SportShareActivity).permissions(listOf(Manifest.permission.READ_EXTERNAL_STORAGE))
                .request(SportShareImagePermissionCallback(this))
        }else{
            pickMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
    }
    override fun onClick(v: View) {

    }

    /**
     * True when the workout has no GPS points; it stays true until an event with points arrives.
     */
    var isNotGps = true
    /**
     * Acts only on the SPORT_DATE key, whose data must be a SportModel. The views are updated on
     * the thread that posted the event.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onGetEvent(event: MessageEvent) {
        if (event.key == "SPORT_DATE") {
            sportModel = event.data as SportModel
            LogUtils.d("显示运动报表  $sportModel")

            sportModel?.let { model ->
                val gpsIndex = model.gpsIndex
                LogUtils.d("queryGpsById==$gpsIndex")
                // Loads every GPS point that shares the workout's gpsIndex; an empty result
                // switches the card to the non-map background.
                gpsList = RealmManager.db.query<GpsModel>("gpsIndex == \$0", gpsIndex).find()
                LogUtils.d("运动详情：$model $gpsList")
                isNotGps=gpsList.isNullOrEmpty()
                // With no points, the map, its legend and its option are hidden, the default
                // background is selected (bgType 1) and the highlight border moves to it.
                // Otherwise the map is shown and selected (bgType 0).
                if (isNotGps){
                    mBind.ivBackgroundImage.visibility = View.VISIBLE
                    mBind.flMap.visibility=View.GONE
                    mBind.llBackgroundMap.visibility=View.GONE
                    bgType=1

                    mBind.ivBgMap.setBorderWidth(0)
                    mBind.ivBgDefault.setBorderWidth(4)
                    mBind.llMapLegend.visibility=View.GONE
                }else{
                    mBind.ivBackgroundImage.visibility = View.GONE
                    mBind.flMap.visibility=View.VISIBLE
                    mBind.llBackgroundMap.visibility=View.VISIBLE
                    bgType=0
                    mBind.ivBgMap.setBorderWidth(4)
                    mBind.ivBgDefault.setBorderWidth(0)
                    mBind.llMapLegend.visibility=View.VISIBLE
                }
                LogUtils.d("setData  isNotGps：$isNotGps bgType: $bgType")


                //判断当前包名的类型,对应展示相应的头像和昵称
                val appProcessName = PackageUtils.getPackageName(OSportApplication.Companion, CommonUtils)
                // For two specific package names, the avatar comes from local presets instead of
                // the account. An avatar_selection of "0" to "11" picks a preset; the default "12"
                // matches none, so the stored icon path is tried next, then preset 01.
                if (appProcessName == "com.dradanor.fitness4kids" || appProcessName == "com.abyxfit.abyxfitkiddo"){

                    val selectionNum = PreferenceUtils.getString("avatar_selection", "12")
                    val drawableResId = when (selectionNum) {
                        "0" -> R.drawable.portrait_preset01
                        "1" -> R.drawable.portrait_preset02
                        "2" -> R.drawable.portrait_preset03
                        "3" -> R.drawable.portrait_preset04
                        "4" -> R.drawable.portrait_preset05
                        "5" -> R.drawable.portrait_preset06
                        "6" -> R.drawable.portrait_preset07
                        "7" -> R.drawable.portrait_preset08
                        "8" -> R.drawable.portrait_preset09
                        "9" -> R.drawable.portrait_preset10
                        "10" -> R.drawable.portrait_preset11
                        "11" -> R.drawable.portrait_preset12
                        else -> null // 处理其他情况
                    }


                    if (drawableResId != null){
                        mBind.ivAvatar.setImageResource(drawableResId)
                    }else {
                        val bigBoyData = PatriarchBean().queryFirst { }
                        val iconPath = bigBoyData?.iconPath
                        // The stored icon path is used only when name_path is also true; otherwise
                        // preset 01 is shown.
                        if (iconPath != null && PreferenceUtils.getBoolean("name_path", false)) {
                            val context = ContextHolder.getContext()
                            val load = Glide.with(context).load(iconPath)
                            load.into(mBind.ivAvatar)
                        }else {
                            mBind.ivAvatar.setImageResource(R.drawable.portrait_preset01)
                        }
                    }
                }else {
                    val userAvatar =  userInfo.avatar
                    val userNick=  userInfo.nickName
                    // An empty avatar or nickname leaves the layout's default in place.
                    if (userAvatar != "") {
                        Glide.with(this).load(userAvatar).into(mBind.ivAvatar)
                    }
                    if (userNick!="")mBind.tvNickname.text=userNick
                }
                mBind.tvDate.text= DateUtils.formatDate(model.startTime)
                // Types 1 to 31 map to icons: 2 and 5 share the running icon, and 24 and 29 share
                // the aerobic one. Any other value shows the walking icon.
                val res = when (model.sportType) {
                    1-> R.drawable.sport_type_walking_gray
                    2-> R.drawable.sport_type_running_gray
                    3-> R.drawable.sport_type_runindoor_gray
                    4-> R.drawable.sport_type_hiking_gray
                    5-> R.drawable.sport_type_running_gray
                    6-> R.drawable.sport_type_cycling_gray
                    7-> R.drawable.sport_type_swimming_gray

                    8-> R.drawable.sport_type_badminton2
                    9-> R.drawable.sport_type_baseball2
                    10-> R.drawable.sport_type_basketball2
                    11-> R.drawable.sport_type_football2
                    12-> R.drawable.sport_type_skipping2
                    13-> R.drawable.sport_type_tabletennis2
                    14-> R.drawable.sport_type_volleyball2
                    15-> R.drawable.sport_type_yoga2
                    16-> R.drawable.sport_type_tennis2
                    17-> R.drawable.sport_type_rower_unselete
                    18-> R.drawable.sport_type_elliptical_unselete
                    19-> R.drawable.sport_type_stair_climber_unselete
                    20-> R.drawable.sport_type_workout_unselete
                    21-> R.drawable.sport_type_golf_unselete
                    22-> R.drawable.sport_type_gym_unselete
                    23-> R.drawable.sport_type_cricket_unselect
                    24-> R.drawable.sport_type_aerobic_exercise_unselect
                    25-> R.drawable.sport_type_lazycar_unselecte
                    26-> R.drawable.sport_type_rugby_unselecte
                    27-> R.drawable.sport_type_spinning_unselect
                    28-> R.drawable.sport_type_pilates_unselect
                    29-> R.drawable.sport_type_aerobic_exercise_unselect
                    30-> R.drawable.sport_type_boxing_unselecte
                    31-> R.drawable.sport_type_skating_unselect
                    else -> R.drawable.sport_type_walking_gray
                }

                mBind.ivSportType.setImageResource(res)
            }
        }
    }

    /**
     * Gives the map to TelephonyUtils, then draws only if the workout and its points are already
     * loaded. Drawing is launched on Default so the point loop runs off the main thread.
     */
    override fun onMapReady(map: MapHandle) {

        TelephonyUtils.getInstance().setMap(map)

        if (sportModel != null && !gpsList.isNullOrEmpty()) {
            lifecycle.coroutineScope.launch(Dispatchers.Default) {
                drawPaceLine(sportModel!!, gpsList!!)
            }
        }
    }

    /**
     * Same steps as the MapHandle override, taken when the HuaweiMap callback fires instead.
     */
    override fun onMapReady(map: HuaweiMap) {

        TelephonyUtils.getInstance().setMap(map)

        if (sportModel != null && !gpsList.isNullOrEmpty()) {
            lifecycle.coroutineScope.launch(Dispatchers.Default) {
                drawPaceLine(sportModel!!, gpsList!!)
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
        val fragmentManager = supportFragmentManager
        val fragment = fragmentManager.findFragmentById(R.id.rl_map)
        if (fragment != null && fragment.isVisible) {
            val transaction = fragmentManager.beginTransaction()
            transaction.remove(  fragment)
            transaction.commit()
        }
        // Ends the MainScope behind coroutineContext. A running pace-line job belongs to
        // lifecycle.coroutineScope, which the lifecycle cancels on destroy.
        cancel()
        pickMediaLauncher.unregister()
    }
}
