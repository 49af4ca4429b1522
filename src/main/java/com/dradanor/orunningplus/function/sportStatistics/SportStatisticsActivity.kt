/*
 * Shows sport statistics for one sport type, with a toolbar label for the current type and a popup
 * grid of the sport types found by HealthRecordQuery. initView binds a new presenter to the
 * activity and takes the first queried entry's type as both the initial and the selected type. It
 * then labels the toolbar, creates three statistics fragments for a ViewPager, and applies theme
 * colors with white or default fallbacks. Tapping the label calls showPopupWindow, which queries
 * again and fills a 4-column grid in one shared PopupWindow. initView must run before
 * showPopupWindow, which reads the lateinit mPresenter, and onDestroy dismisses the popup and
 * detaches the presenter's view.
 */
package com.dradanor.orunningplus.function.sportStatistics

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.util2.PackageUtils
import app.callbacks2.MultiCallback
import app.landevio.CommonDialogListener
import app.landevio.SelectBarClickListener
import app.landevio.StatisticsPresenter
import app.landevio.StatisticsView
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.SportModelItem
import com.dradanor.orunningplus.databinding.ActivitySportStatisticsBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.main.sport.SportModeSelectAdapter
import com.dradanor.orunningplus.function.sportStatistics.week.WeekStatisFragment
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SportResourceLoader
import res.StringRes

/**
 * 运动统计页
 */
class SportStatisticsActivity : BaseActivity<ActivitySportStatisticsBinding>() ,
    StatisticsView, View.OnClickListener {
    /**
     * Created in initView with its view set to this activity, and read back in showPopupWindow
     * through presenter.view. onDestroy clears the view only when initView got far enough to
     * assign it.
     */
    lateinit var mPresenter: StatisticsPresenter

    /**
     * The three WeekStatisFragment pages the ViewPagerAdapter serves by index. They are filled
     * once in initView.
     */
    val fragments = ArrayList<Fragment>()

    /**
     * Starts at 2 and becomes the first queried entry's type in initView, before the fragments are
     * built. Each fragment receives the value at construction, so when showPopupWindow later
     * resets this field, that change does not reach the existing fragments through their
     * constructor.
     */
    var selectedSportType= 2//选中的运动


    /**
     * The type whose grid item is marked selected. initView sets it from the first queried entry,
     * or leaves it at 2 when the query is empty. The empty branch of showPopupWindow forces it
     * back to 2.
     */
    var initialSportType= 2
    /**
     * Null until the first popup opens. Each open points it at the RecyclerView in a freshly
     * inflated popup layout.
     */
    var sportModelRecycler: RecyclerView?=null

    override fun getLayoutId() =LayoutIds.activity_sport_statistics

    override fun initData() {}

    override fun initInfo() {}
    /**
     * A single popup for the life of the activity, built at field init because this constructor
     * takes no Context. Its content is replaced on each open, and onDestroy dismisses it so no
     * window stays attached after the activity is gone.
     */
    val popupWindow = PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)


    /**
     * The order matters: the presenter and its view are set first, then the type label, then the
     * pages, then the theme colors, which may override the default icon tints set earlier in this
     * method.
     */
    override fun initView() {

        // showPopupWindow casts this view back to SportStatisticsActivity, so it must stay this
        // activity until onDestroy nulls it.
        mPresenter=StatisticsPresenter().apply { view = this@SportStatisticsActivity }

        // The first entry of this list decides the initial type. For example, a list with types
        // [6, 2] makes 6 the initial and selected type.
        val list = HealthRecordQuery.getSportModels()
        mPresenter.items = list
        // With an empty list, initialSportType keeps its default of 2.
        if (!list.isEmpty()){
            initialSportType=list.first().sportType
        }
        selectedSportType=initialSportType

        // Runs only when the query returned entries. With an empty list, tvSportMode keeps its
        // layout text until the popup's empty branch writes the run name.
        if (list.isEmpty()==false) {

            // -999 marks a type with no built-in string. Such a type falls back to the name from
            // sportMap, or to an empty label when there is none. Type 5 reuses the run string
            // here.
            var sportTypeId = when (list.first().sportType) {

                1 -> StringRes.sport_type_walk
                2 -> StringRes.sport_type_run
                3 -> StringRes.sport_type_runindoor

                4 -> StringRes.sport_type_hiking
                5 -> StringRes.sport_type_run

                6 -> StringRes.sport_type_cycing
                7 -> StringRes.sport_type_swim

                17 -> StringRes.sport_type_rower
                18 -> StringRes.sport_type_elliptical
                19 -> StringRes.sport_type_stairClimber
                20 -> StringRes.sport_type_workout
                21 -> StringRes.sport_type_golf
                else ->-999
            }
            getMBind().tvSportMode.text  =if (sportTypeId==-999){
                // Performs the same mapped-key lookup as getSportTypeName. The key is the string
                // form of the mapped type, and a missing map, key or value yields "".
                var  sportType   = CommonUtils.mapSportType(initialSportType)

                SportResourceLoader.sportMap?.let {map->
                    if (map.containsKey(sportType.toString())) {
                        ChildTaskUtils.logAndGet(
                            "SportFragment 顶部item 运动类型名：",
                            map[sportType.toString()],
                            sportType, map
                        ) as String? ?: ""
                    }else {
                        ""
                    }
                } ?: ""

            }else{
                // Reached for types 1 to 7 and 17 to 21, which have a fixed string resource.
                getString(sportTypeId)
            }
        }

        // The labels appear in the order week, month, year, which is also the order of the
        // fragments built below with indexes 1, 2 and 3.
        getMBind().timeFrameCondition.setText(StringRes.week,StringRes.month,StringRes.year)
        getMBind().timeFrameCondition.setOnClickListener(SelectBarClickListener(this))



        intent.getIntExtra("TodayDataType", 70)

        //先传入 selectedSportType
        fragments.add(WeekStatisFragment(1,selectedSportType ))
        fragments.add(WeekStatisFragment(2,selectedSportType ))
        fragments.add(WeekStatisFragment(3,selectedSportType ))
        // The adapter serves the fragments list directly, so the page count is 3 and page 0 is the
        // fragment created with index 1.
        getMBind().statisticsViewpager.adapter = ViewPagerAdapter(supportFragmentManager)
        // A limit of 3 is more than the two neighbours any of the three pages can have, so all
        // pages stay created while the user swipes.
        getMBind().statisticsViewpager.offscreenPageLimit = 3

        // The same listener handles all four views. onClick dispatches only on the share, back and
        // sport-label ids.
        getMBind().tvSportMode.setOnClickListener(this)
        getMBind().ivBack.setOnClickListener(this)
        getMBind().ivShare.setOnClickListener(this)
        getMBind().ivSetting.setOnClickListener(this)

        // Sets a default tint for the three toolbar icons from the toolbarIconColor resource. The
        // navImageColor block at the end of initView may replace it.
        OSportApplication.getContextHolder().run {
            getMBind().ivShare.setColorFilter(
                ContextCompat.getColor(
                AppContextHolder.getAppContext(),
                ColorRes.toolbarIconColor))

            getMBind().ivSetting.setColorFilter(
                ContextCompat.getColor(
                AppContextHolder.getAppContext(),
                ColorRes.toolbarIconColor))

            getMBind().ivBack.setColorFilter(ContextCompat.getColor(
                AppContextHolder.getAppContext(),
                ColorRes.toolbarIconColor))
        }

        // The title is shown and colored only when the app's own package name equals this fixed
        // string. For every other package the title keeps its layout visibility.
        if (this.packageName=="com.dradanor.radleylondon"){
            //只有该包名才展示标题
            getMBind().tvTitle.visibility= View.VISIBLE
            // Runs only when the theme reports a global text color. Both values fall back to
            // white, so when navTextColor and navBackColor are both empty, the title is white text
            // on white.
            getThemeColor()?.getGlobalTextColor()?.let {
                // Color.parseColor throws on text it cannot parse, so only non-empty values reach
                // it. For example, "" gives Color.WHITE, while "#FF0000" gives opaque red.
                getMBind().tvTitle.setTextColor(if (getThemeColor()?.navTextColor == "" || android.text.TextUtils.isEmpty(getThemeColor()?.navTextColor)) Color.WHITE else Color.parseColor(
                    getThemeColor()?.navTextColor
                ))
                // Uses the same empty-to-white rule as the title text, applied to navBackColor.
                getMBind().tvTitle.setBackgroundColor(if (getThemeColor()?.navBackColor == "" || android.text.TextUtils.isEmpty(getThemeColor()?.navBackColor)) Color.WHITE else Color.parseColor(
                    getThemeColor()?.navBackColor
                ))


            }
        }


        //改变ui色值，没有时用默认值

        getThemeColor()?.getGlobalTextColor()?.let {

            // The whole block runs only when getGlobalTextColor is non-null. isCustomThemeColor
            // here also controls whether the sport label gets the nav text color below.
            var isCustomThemeColor = DateUtils.getThemeSettings().isCustomThemeColor

            // The toolbar background is skipped only when the theme is "white" and the custom
            // theme color is on. For example, themeName "white" with the custom color off still
            // sets it.
            if (getThemeColor()?.themeName!="white" || isCustomThemeColor ==false){

                getMBind().rvToolbar.setBackgroundColor(if (getThemeColor()?.navBackColor == "" || android.text.TextUtils.isEmpty(getThemeColor()?.navBackColor)) Color.WHITE else Color.parseColor(
                    getThemeColor()?.navBackColor
                ))
            }

            // Used only in the comparison below, against one fixed package name.
            var  topPackageName= PackageUtils.getTopPackageName(OSportApplication.getContextHolder(), DateUtils.NestedUtils)


            if (isCustomThemeColor == true  &&  topPackageName != "com.dradanor.gojiactive") {

            }else{
                // Reached when the custom theme color is off, or when the top package equals the
                // fixed name. parseColorOrDefault supplies a color when navTextColor is missing.
                getMBind().tvSportMode.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.navTextColor));
            }

            //设置渐变色
            if (getBackGroundColorLists() != null && getBackGroundColorLists()?.size == 2) {
                // Runs when the background list has exactly two entries. The first color becomes
                // the left edge of the page gradient and the second the right edge.
                var bgColors=   intArrayOf(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                    CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))
                )
                // A LEFT_RIGHT GradientDrawable spreads the two colors evenly across the width of
                // bgPageStyle.
                var gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, bgColors)

                getMBind().bgPageStyle.setBackground(gradientDrawable)
            }else {
                // For any list size other than two, only the first entry is used, as a solid fill
                // through parseColorOrDefault.
                getMBind().bgPageStyle.setBackgroundColor(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)));
            }
        }

        //设置标题栏图标颜色
        if (getThemeColor()?.navImageColor != "" &&   getThemeColor()?.themeName!="white") {
            // Reached only when navImageColor is not "" and the theme is not "white". A null
            // navImageColor also gets here and falls back to white. A value such as "#000000"
            // tints all three icons black, replacing the earlier toolbarIconColor tint.
            getMBind().ivShare.setColorFilter(if (getThemeColor()?.navImageColor == ""  || android.text.TextUtils.isEmpty(getThemeColor()?.navImageColor)) Color.WHITE else android.graphics.Color.parseColor(
                getThemeColor()?.navImageColor))

            getMBind().ivSetting.setColorFilter(if (getThemeColor()?.navImageColor == ""  || android.text.TextUtils.isEmpty(getThemeColor()?.navImageColor)) Color.WHITE else android.graphics.Color.parseColor(
                getThemeColor()?.navImageColor))

            getMBind().ivBack.setColorFilter(if (getThemeColor()?.navImageColor == ""  || android.text.TextUtils.isEmpty(getThemeColor()?.navImageColor)) Color.WHITE else android.graphics.Color.parseColor(
                getThemeColor()?.navImageColor))



        }
    }



    /**
     * Dispatches on view id. Share opens a confirmation dialog, back closes the activity, and the
     * sport label opens the type grid.
     */
    override fun onClick(v: View) {
        when (v.id) {
            ViewIds.iv_share -> {
                // Asks for confirmation before sharing, using the reminder title and the leave-app
                // share tip, with cancel and OK buttons.
                val dialog = getDialog(
                    AppContextHolder.getAppContext().resources.getString(StringRes.reminder),
                    AppContextHolder.getAppContext().resources.getString(StringRes.leave_app_share_tip)
                )
                    .setNegtive(AppContextHolder.getAppContext().resources.getString(StringRes.picture_cancel))
                    .setPositive(AppContextHolder.getAppContext().resources.getString(StringRes.ok))
                // Button handling is delegated to CommonDialogListener, which receives both the
                // dialog and this activity.
                dialog.setOnClickBottomListener(CommonDialogListener(dialog, this))
                dialog.show(supportFragmentManager, SportStatisticsActivity::class.java.simpleName)
            }
            ViewIds.iv_back -> {
                finish()
            }
            ViewIds.tv_sport_mode -> {
                // Anchors the popup to the toolbar, so it drops down below rvToolbar.
                showPopupWindow(getMBind().rvToolbar)
            }
        }
    }
    /**
     * The popup is dismissed before super.onDestroy so its window does not outlive the activity.
     */
    override fun onDestroy() {
        popupWindow.dismiss()
        super.onDestroy()
        // isInitialized guards the case where the activity is destroyed before initView assigns
        // mPresenter. Clearing the view makes a later showPopupWindow skip building the grid.
        if (::mPresenter.isInitialized) {
            mPresenter.view = null
        }
    }

    /**
     * An inner class, so it reads the activity's fragments list. Pages map one-to-one to list
     * positions.
     */
    inner class ViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }

    /**
     * 显示弹窗
     * @param view popupWindow位置以该控件为参考
     */
    fun showPopupWindow(view: View) {
        // A new view tree is inflated on every open, so the grid and background are rebuilt each
        // time rather than reused.
        val inflater: LayoutInflater = LayoutInflater.from(this)
        val popView = inflater.inflate(LayoutIds.pop_sport_model, null)


        // Rebinds the activity field to this inflation's RecyclerView, which the grid code below
        // fills.
        sportModelRecycler=popView.findViewById(ViewIds.rv_sport_model)

        val rl_bgks = popView.findViewById<RelativeLayout>(ViewIds.rl_bgks)


        // Styles the popup background only when the theme has a name. It uses the same
        // two-entries-gradient or first-entry-solid rule as the page, with an inline white
        // fallback.
        getThemeColor()?.getThemeName()?.let{
            if (getBackGroundColorLists() != null && getBackGroundColorLists()?.size == 2) {

                // Each entry is checked on its own. For example, ["#112233", ""] yields the colors
                // [0xFF112233, Color.WHITE].
                val gradientValue = intArrayOf(
                    if (getBackGroundColorLists()?.get(0) == "" || android.text.TextUtils.isEmpty(getBackGroundColorLists()?.get(0))) Color.WHITE else Color.parseColor(getBackGroundColorLists()?.get(0)),
                    if (getBackGroundColorLists()?.get(1) == "" || android.text.TextUtils.isEmpty(getBackGroundColorLists()?.get(1))) Color.WHITE else Color.parseColor(getBackGroundColorLists()?.get(1))
                )

                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    gradientValue
                )
                rl_bgks.background = gradientDrawable

            } else {
                // For any list size other than two, only the first entry is used, and an empty or
                // null value becomes white.
                rl_bgks.setBackgroundColor(if (getBackGroundColorLists()?.get(0) == "" || android.text.TextUtils.isEmpty(
                        getBackGroundColorLists()
                            ?.get(0)
                    )
                ) Color.WHITE else Color.parseColor(getBackGroundColorLists()?.get(0)))
            }
        }


        // Uses the lateinit field, so this method must not run before initView.
        val presenter = mPresenter
        // The query is rerun on every open instead of reusing mPresenter.items, so the grid
        // reflects current history.
        val list = HealthRecordQuery.getSportModels()

        AppLogger.d("输出list==" + list)

        // If the view has been cleared by onDestroy, the whole grid build is skipped and the popup
        // still shows with an empty list.
        presenter.view?.let { statisticsView ->
            val activity = statisticsView as SportStatisticsActivity
            // mutableSetOf keeps insertion order, so the grid shows items in query order, after
            // the defaults in the empty case.
            val models: MutableSet<SportModelItem> = mutableSetOf()
            // With no history, the grid offers just run and walk, and the forEach below adds
            // nothing because the list is empty.
            if (list.isEmpty()) {
                //如果查询历史没有数据的时候，那么走默认
                activity.initialSportType = 2  // 设置默认选中的运动类型

                // The run item is added as selected without checking any field, which matches the
                // 2 written to initialSportType just above.
                models.add(
                    SportModelItem(
                        isSelected = true,
                        dresSelectedIcon = DrawableIds.sport_type_running,
                        dresIcon = DrawableIds.sport_type_running_gray,
                        name = activity.getString(StringRes.sport_type_run),
                        sportType = 2
                    )
                )

                // Because initialSportType was just set to 2, this comparison is false and walk
                // shows unselected.
                models.add(
                    SportModelItem(
                        isSelected = activity.initialSportType == 1,
                        dresSelectedIcon = DrawableIds.sport_type_walking,
                        dresIcon = DrawableIds.sport_type_walking_gray,
                        name = activity.getString(StringRes.sport_type_walk),
                        sportType = 1
                    )
                )

                // Replaces the label that initView left unset for an empty list.
                activity.getMBind().tvSportMode.text  =activity.getString(StringRes.sport_type_run)


            }


            // A snapshot of initialSportType, compared by the cases for types 1 to 16. It holds
            // the same value as the direct field reads used for 17 and above.
            var sportType= activity.initialSportType

            // Builds one item per queried entry. A downloaded name from getSportTypeName wins, and
            // the built-in string is used only when that lookup returns "".
            list.forEach {
                when (it.sportType) {

                    // Each known case sets a selected icon, an unselected icon and the raw type.
                    // For example, with initialSportType 1, this walk item is the one marked
                    // selected.
                    1 -> models.add(
                        SportModelItem(
                            isSelected = sportType == 1,
                            dresSelectedIcon = DrawableIds.sport_type_walking,
                            dresIcon = DrawableIds.sport_type_walking_gray,
                            name =getSportTypeName(it.sportType).ifEmpty { activity.getString(StringRes.sport_type_walk) } ,
                            sportType =  it.sportType
                        )
                    )

                    2-> models.add(
                        SportModelItem(
                            isSelected = sportType == 2,
                            dresSelectedIcon = DrawableIds.sport_type_running,
                            dresIcon = DrawableIds.sport_type_running_gray,
                            name =getSportTypeName(it.sportType).ifEmpty { activity.getString(StringRes.sport_type_run) } ,
                            sportType =  it.sportType
                        )
                    )

                    3-> models.add(
                        SportModelItem(
                            isSelected = sportType == 3,
                            dresSelectedIcon = DrawableIds.sport_type_runindoor,
                            dresIcon = DrawableIds.sport_type_runindoor_gray,
                            name =getSportTypeName(it.sportType).ifEmpty { activity.getString(StringRes.sport_type_runindoor) } ,
                            sportType =  it.sportType
                        )
                    )
                    4-> models.add(
                        SportModelItem(
                            isSelected = sportType == 4,
                            dresSelectedIcon = DrawableIds.sport_type_hiking,
                            dresIcon = DrawableIds.sport_type_hiking_gray,
                            name =getSportTypeName(it.sportType).ifEmpty { activity.getString(StringRes.sport_type_hiking) } ,
                            sportType =  it.sportType
                        )
                    )

                    // Type 5 reuses the running icons and the run string as its fallback name.
                    5-> models.add(
                        SportModelItem(
                            isSelected = sportType == 5,
                            dresSelectedIcon = DrawableIds.sport_type_running,
                            dresIcon = DrawableIds.sport_type_running_gray,
                            name =getSportTypeName(it.sportType).ifEmpty { activity.getString(StringRes.sport_type_run) } ,
                            sportType =  it.sportType
                        )
                    )

                    6-> models.add(
                        SportModelItem(
                            isSelected = sportType == 6,
                            dresSelectedIcon = DrawableIds.sport_type_cycling,
                            dresIcon = DrawableIds.sport_type_cycling_gray,
                            name =getSportTypeName(it.sportType).ifEmpty { activity.getString(StringRes.sport_type_cycing) } ,
                            sportType =  it.sportType
                        )
                    )
                    7-> models.add(
                        SportModelItem(
                            isSelected = sportType == 7,
                            dresSelectedIcon = DrawableIds.sport_type_swimming,
                            dresIcon = DrawableIds.sport_type_swimming_gray,
                            name =getSportTypeName(it.sportType).ifEmpty { activity.getString(StringRes.sport_type_swim) } ,
                            sportType =  it.sportType
                        )
                    )

                    // Types 8 to 16 use the "2" drawable as the unselected icon rather than a gray
                    // one.
                    8-> models.add(
                        SportModelItem(
                            isSelected = sportType == 8,
                            dresSelectedIcon = DrawableIds.sport_type_badminton,
                            dresIcon = DrawableIds.sport_type_badminton2,
                            name =getSportTypeName(it.sportType).ifEmpty { activity.getString(StringRes.sport_type_badminton) } ,
                            sportType =  it.sportType
                        )
                    )


                    9-> models.add(
                        SportModelItem(
                            isSelected = sportType == 9,
                            dresSelectedIcon = DrawableIds.sport_type_baseball,
                            dresIcon = DrawableIds.sport_type_baseball2,
                            name =getSportTypeName(it.sportType).ifEmpty { activity.getString(StringRes.sport_type_baseball) } ,
                            sportType =  it.sportType
                        )
                    )
                    10-> models.add(
                        SportModelItem(
                            isSelected = sportType == 10,
                            dresSelectedIcon = DrawableIds.sport_type_basketball,
                            dresIcon = DrawableIds.sport_type_basketball2,
                            name =getSportTypeName(it.sportType).ifEmpty { activity.getString(StringRes.sport_type_basketball) } ,
                            sportType =  it.sportType
                        )
                    )

                    11-> models.add(
                        SportModelItem(
                            isSelected = sportType == 11,
                            dresSelectedIcon = DrawableIds.sport_type_football,
                            dresIcon = DrawableIds.sport_type_football2,
                            name =getSportTypeName(it.sportType).ifEmpty { activity.getString(StringRes.sport_type_football) } ,
                            sportType =  it.sportType
                        )
                    )

                    12-> models.add(
                        SportModelItem(
                            isSelected = sportType == 12,
                            dresSelectedIcon = DrawableIds.sport_type_skipping,
                            dresIcon = DrawableIds.sport_type_skipping2,
                            name =getSportTypeName(it.sportType).ifEmpty { activity.getString(StringRes.sport_type_skipping) } ,
                            sportType =  it.sportType
                        )
                    )

                    13-> models.add(
                        SportModelItem(
                            isSelected = sportType == 13,
                            dresSelectedIcon = DrawableIds.sport_type_tabletennis,
                            dresIcon = DrawableIds.sport_type_tabletennis2,
                            name =getSportTypeName(it.sportType).ifEmpty { activity.getString(StringRes.sport_type_tabletennis) } ,
                            sportType =  it.sportType
                        )
                    )

                    14-> models.add(
                        SportModelItem(
                            isSelected = sportType == 14,
                            dresSelectedIcon = DrawableIds.sport_type_volleyball,
                            dresIcon = DrawableIds.sport_type_volleyball2,
                            name =getSportTypeName(it.sportType).ifEmpty { activity.getString(StringRes.sport_type_volleyball) } ,
                            sportType =  it.sportType
                        )
                    )


                    15-> models.add(
                        SportModelItem(
                            isSelected = sportType == 15,
                            dresSelectedIcon = DrawableIds.sport_type_yoga,
                            dresIcon = DrawableIds.sport_type_yoga2,
                            name =getSportTypeName(it.sportType).ifEmpty { activity.getString(StringRes.sport_type_yoga) } ,
                            sportType =  it.sportType
                        )
                    )


                    16-> models.add(
                        SportModelItem(
                            isSelected = sportType == 16,
                            dresSelectedIcon = DrawableIds.sport_type_tennis,
                            dresIcon = DrawableIds.sport_type_tennis2,
                            name =getSportTypeName(it.sportType).ifEmpty { activity.getString(StringRes.sport_type_tennis) } ,
                            sportType =  it.sportType
                        )
                    )


                    // From type 17 on, selection is compared against activity.initialSportType
                    // directly. Because `when` matches by value, the order of the branches below
                    // (such as 23 to 26 after 31) does not change the result.
                    17-> models.add(
                        SportModelItem(
                            isSelected = activity.initialSportType == 17,
                            dresSelectedIcon = DrawableIds.sport_type_rower,
                            dresIcon = DrawableIds.sport_type_rower_unselete,
                            name =getSportTypeName(it.sportType).ifEmpty { activity.getString(StringRes.sport_type_rower) } ,
                            sportType =  it.sportType
                        )

                    )


                    18-> models.add(


                        SportModelItem(
                            isSelected = activity.initialSportType == 18,
                            dresSelectedIcon = DrawableIds.sport_type_elliptical,
                            dresIcon = DrawableIds.sport_type_elliptical_unselete,
                            name =getSportTypeName(it.sportType).ifEmpty { activity.getString(StringRes.sport_type_elliptical) } ,
                            sportType =  it.sportType
                        )
                    )

                    19-> models.add(
                        SportModelItem(
                            isSelected = activity.initialSportType == 19,
                            dresSelectedIcon = DrawableIds.sport_type_stair_climber,
                            dresIcon = DrawableIds.sport_type_stair_climber_unselete,
                            name =getSportTypeName(it.sportType).ifEmpty { activity.getString(StringRes.sport_type_stairClimber) } ,
                            sportType =  it.sportType
                        )
                    )
                    20-> models.add(
                        SportModelItem(
                            isSelected = activity.initialSportType == 20,
                            dresSelectedIcon = DrawableIds.sport_type_workout,
                            dresIcon = DrawableIds.sport_type_workout_unselete,
                            name =getSportTypeName(it.sportType).ifEmpty { activity.getString(StringRes.sport_type_workout) } ,
                            sportType =  it.sportType
                        )
                    )
                    21-> models.add(
                        SportModelItem(
                            isSelected = activity.initialSportType == 21,
                            dresSelectedIcon = DrawableIds.sport_type_golf,
                            dresIcon = DrawableIds.sport_type_golf_unselete,
                            name =getSportTypeName(it.sportType).ifEmpty { activity.getString(StringRes.sport_type_golf) } ,
                            sportType =  it.sportType
                        )
                    )


                    22-> models.add(
                        SportModelItem(
                            isSelected = activity.initialSportType == 22,
                            dresSelectedIcon = DrawableIds.sport_type_gym,
                            dresIcon = DrawableIds.sport_type_gym_unselete,
                            name =getSportTypeName(it.sportType).ifEmpty { activity.getString(StringRes.sport_type_gym) } ,
                            sportType =  it.sportType
                        )
                    )

                    27-> models.add(
                        SportModelItem(
                            isSelected = activity.initialSportType == 27,
                            dresSelectedIcon = DrawableIds.sport_type_spinning,
                            dresIcon = DrawableIds.sport_type_spinning_unselect,
                            name =getSportTypeName(it.sportType).ifEmpty { activity.getString(StringRes.sport_type_spinning) } ,
                            sportType =  it.sportType
                        )
                    )
                    28-> models.add(
                        SportModelItem(
                            isSelected = activity.initialSportType == 28,
                            dresSelectedIcon = DrawableIds.sport_type_pilates,
                            dresIcon = DrawableIds.sport_type_pilates_unselect,
                            name =getSportTypeName(it.sportType).ifEmpty { activity.getString(StringRes.sport_type_pilates) } ,
                            sportType =  it.sportType
                        )
                    )

                    29-> models.add(
                        SportModelItem(
                            isSelected = activity.initialSportType == 29,
                            dresSelectedIcon = DrawableIds.sport_type_aerobic_exercise,
                            dresIcon = DrawableIds.sport_type_aerobic_exercise_unselect,
                            name =getSportTypeName(it.sportType).ifEmpty { activity.getString(StringRes.sport_type_aerobic_exercises) } ,
                            sportType =  it.sportType
                        )
                    )

                    30-> models.add(
                        SportModelItem(
                            isSelected = activity.initialSportType == 30,
                            dresSelectedIcon = DrawableIds.sport_type_boxing,
                            dresIcon =  DrawableIds.sport_type_boxing_unselecte,
                            name =getSportTypeName(it.sportType).ifEmpty { activity.getString(StringRes.sport_type_boxing) } ,
                            sportType =  it.sportType
                        )
                    )
                    31-> models.add(
                        SportModelItem(
                            isSelected = activity.initialSportType == 31,
                            dresSelectedIcon = DrawableIds.sport_type_skating,
                            dresIcon = DrawableIds.sport_type_skating_unselect,
                            name =getSportTypeName(it.sportType).ifEmpty { activity.getString(StringRes.sport_type_skating) } ,
                            sportType =  it.sportType
                        )
                    )

                    // Types 23 to 26 each have their own string, but type 24 reuses the aerobic
                    // exercise icons.
                    23-> models.add(
                        SportModelItem(
                            isSelected = activity.initialSportType == 23,
                            dresSelectedIcon = DrawableIds.sport_type_cricket,
                            dresIcon = DrawableIds.sport_type_cricket_unselect,
                            name =getSportTypeName(it.sportType).ifEmpty { activity.getString(StringRes.sport_type_cricket) } ,
                            sportType =  it.sportType
                        )
                    )


                    // The name falls back to the exercisebike string, while the icons are the same
                    // as type 29's.
                    24->  models.add(
                        SportModelItem(
                            isSelected = activity.initialSportType == 24,
                            dresSelectedIcon = DrawableIds.sport_type_aerobic_exercise,
                            dresIcon =DrawableIds.sport_type_aerobic_exercise_unselect,
                            name =getSportTypeName(it.sportType).ifEmpty { activity.getString(StringRes.sport_type_exercisebike) } ,
                            sportType =  it.sportType
                        )
                    )


                    25-> models.add(
                        SportModelItem(
                            isSelected = activity.initialSportType == 25,
                            dresSelectedIcon = DrawableIds.sport_type_lazycar,
                            dresIcon =  DrawableIds.sport_type_lazycar_unselecte,
                            name =getSportTypeName(it.sportType).ifEmpty { activity.getString(StringRes.sport_type_lazycar) } ,
                            sportType =  it.sportType
                        )
                    )

                    26-> models.add(
                        SportModelItem(
                            isSelected = activity.initialSportType == 26,
                            dresSelectedIcon = DrawableIds.sport_type_rugby,
                            dresIcon = DrawableIds.sport_type_rugby_unselecte,
                            name =getSportTypeName(it.sportType).ifEmpty { activity.getString(StringRes.sport_type_rugby) } ,
                            sportType =  it.sportType
                        )
                    )




                    else -> {


                        // Types without a branch are passed through CommonUtils.mapSportType. The
                        // mapped value, not the raw one, is used as the lookup key, the stored
                        // type and the value compared against initialSportType.
                        var  sportType   = CommonUtils.mapSportType(it.sportType)
                          // Performs the same lookup as getSportTypeName, inlined. There is no
                          // built-in fallback here, so a type missing from sportMap gets an empty
                          // name.
                          var  name= SportResourceLoader.sportMap?.let {map->
                                if (map.containsKey(sportType.toString())) {
                                    ChildTaskUtils.logAndGet(
                                        "SportFragment 顶部item 运动类型名：",
                                        map[sportType.toString()],
                                        sportType, map
                                    ) as String? ?: ""
                                }else {
                                    ""
                                }
                            } ?: ""


                                // Custom types share the generic "all" icons, carry an empty url
                                // and are flagged with isCustomSportType so the adapter can tell
                                // them apart.
                                models.add(
                                    SportModelItem(
                                        isSelected = activity.initialSportType == sportType,
                                        dresSelectedIcon =DrawableIds.sport_type_all,
                                        dresIcon = DrawableIds.sport_type_all_gray,
                                        name =name,
                                        sportType =  sportType,
                                        url="",
                                        isCustomSportType=true

                                    )
                           )
                    }
                }
            }

            // Resets the selected type to the first entry on every open, whatever was chosen
            // before. An empty list leaves it unchanged.
            if (!list.isEmpty()){
                activity.selectedSportType=list.first().sportType
            }

            AppLogger.d("输出models===" +"￥models"+ models)
            // The adapter gets a list copy of the set, in insertion order.
            val dataAdapter: BaseQuickAdapter<SportModelItem, BaseViewHolder> =
                SportModeSelectAdapter(
                    LayoutIds.item_sport_model, models.toList()
                )
            // Four columns. The safe calls do nothing if the layout has no rv_sport_model view.
            activity.sportModelRecycler?.setLayoutManager(GridLayoutManager(activity, 4))
            activity.sportModelRecycler?.adapter = dataAdapter
            // Item clicks go to MultiCallback, built with this activity and the value 15.
            dataAdapter.setOnItemClickListener(
            MultiCallback(
            activity,
            15
            ))

        }



        // 创建弹窗

        with(popupWindow) {
            // The same PopupWindow instance is reused, and its content is swapped for the freshly
            // built view.
            contentView = popView
            // Together with isFocusable, this lets a touch outside the popup or the back key
            // dismiss it.
            isOutsideTouchable = true
            isFocusable = true
            // Allows the popup to extend past the screen edges instead of being clipped to them.
            isClippingEnabled = false

            // Shows the popup only when it is not already visible, so a repeated tap does not show
            // it a second time.
            if (!isShowing) showAsDropDown(view)
        }

    }


    companion object {
        /**
         * Exposed to Java as a plain static field rather than through a getter.
         */
        @JvmField
        val DEFAULT_INDEX = 0

        // 按运动类型取下发的运动名称，没有时返回空串
        @JvmStatic
        fun getSportTypeName(mSportType: Int):String {
            // The type is mapped before lookup, and the map is keyed by the string form of the
            // mapped value.
            var  sportType   = CommonUtils.mapSportType(mSportType)

            // Returns "" when sportMap is null, when the key is absent, or when logAndGet yields
            // null. Callers rely on that with ifEmpty to pick a built-in string.
            return  SportResourceLoader.sportMap?.let {map->
                if (map.containsKey(sportType.toString())) {
                    ChildTaskUtils.logAndGet(
                        "SportFragment 顶部item 运动类型名：",
                        map[sportType.toString()],
                        sportType, map
                    ) as String? ?: ""
                }else {
                    ""
                }
            }?:""
        }
    }


}
