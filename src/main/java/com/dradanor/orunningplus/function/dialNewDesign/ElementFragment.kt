/*
 * Shows a four-column grid of the watch-face elements a user can put on a custom dial, and lets a
 * click switch an element on or off. When the page is built, it reads the dial being edited and
 * marks the elements that dial already uses. It then drops entries the connected device does not
 * support, before the adapter is given the list. A click on any entry but weather flips that
 * entry's selected flag and redraws its cell. A click on weather opens the weather selection
 * screen if GPS is on, and otherwise opens the location permission screen.
 */
package com.dradanor.orunningplus.function.dialNewDesign

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.graphics.Bitmap
import androidx.recyclerview.widget.GridLayoutManager
import dial.DialElementType
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentDialDesignElementSelectBinding
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import com.dradanor.orunningplus.utils.getAppString

class ElementFragment :
    BaseFragment<FragmentDialDesignElementSelectBinding>() {
    /** The designer that hosts this page, also when the framework has recreated the page. */
    val customDialActivity: CustomDialActivity get() = requireActivity() as CustomDialActivity

    val elementCache = HashMap<DialElementType, Bitmap>()

    /** The element views placed on the dial, by element type ordinal (3 the time, 12 the text). */
    val elementViewMap = HashMap<Int, android.view.View>()
    /**
     * Position in the list as displayed, which can be shorter than the full list after unsupported
     * entries are removed; it is set on each click before the element is toggled.
     */
    var selectedIndex = 0

    /** Location services (GPS) are on. */
    private val isEnableGps: Boolean
        get() = (requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .isProviderEnabled(LocationManager.GPS_PROVIDER)
    /** The entry at selectedIndex, the one the last click chose. */
    val currentElementModel: ElementItem get() = elements[selectedIndex]

    /**
     * Read once, when the fragment is created.
     */
    private val supportsHeartRate = DateUtils.getInstance().isSupportHeartRate()

    /**
     * The order matters: initView marks positions 0 to 2 from the dial's image paths and uses
     * fixed positions 9 and 10 for weather and battery. With dial version 2, the weather and
     * battery entries use the value and percent element types instead.
     */
    private val elements = arrayListOf(
        ElementItem(
            selected = false,
            elementType = DialElementType.WALLPAPER,
            selectedIcon = R.mipmap.dial_design_wallpaper,
            unselectedIcon = R.mipmap.dial_design_wallpaper_default,
            title = getAppString(R.string.watchface_wallpaper)
        ),
        ElementItem(
            selected = false,
            elementType = DialElementType.DIAL,
            selectedIcon = R.mipmap.dial_design_scale,
            unselectedIcon = R.mipmap.dial_design_scale_default,
            title = getAppString(R.string.watchface_dial)
        ),
        ElementItem(
            selected = false,
            elementType = DialElementType.POINTER,
            selectedIcon = R.mipmap.dial_design_pointer,
            unselectedIcon = R.mipmap.dial_design_pointer_default,
            title = getAppString(R.string.watchface_pointer)
        ),
        ElementItem(
            selected = false,
            elementType = DialElementType.NUMBER,
            selectedIcon = R.mipmap.dial_design_number,
            unselectedIcon = R.mipmap.dial_design_number_default,
            title = getAppString(R.string.watchface_digital)
        ),
        ElementItem(
            selected = false,
            elementType = DialElementType.DATE,
            selectedIcon = R.mipmap.dial_design_date,
            unselectedIcon = R.mipmap.dial_design_date_default,
            title = getAppString(R.string.date)
        ),
        ElementItem(
            selected = false,
            elementType = DialElementType.STEP,
            selectedIcon = R.mipmap.dial_design_step,
            unselectedIcon = R.mipmap.dial_design_step_default,
            title = getAppString(R.string.welcome_setmysetp_title)
        ),
        ElementItem(
            selected = false,
            elementType = DialElementType.HEART_RATE,
            selectedIcon = R.mipmap.dial_design_hr,
            unselectedIcon = R.mipmap.dial_design_hr_default,
            title = getAppString(R.string.manage_hr)
        ),
        ElementItem(
            selected = false,
            elementType = DialElementType.DISTANCE,
            selectedIcon = R.mipmap.dial_design_distance,
            unselectedIcon = R.mipmap.dial_design_distance_default,
            title = getAppString(R.string.manage_distance)
        ),
        ElementItem(
            selected = false,
            elementType = DialElementType.CALORIES,
            selectedIcon = R.mipmap.dial_design_calories,
            unselectedIcon = R.mipmap.dial_design_calories_default,
            title = getAppString(R.string.sport_detail_calories)
        ),
        ElementItem(
            selected = false,
            elementType = if (SharedPrefsUtils.getInt("oplayer_device_dial_version", 0) == 2) DialElementType.WEATHER_VALUE else DialElementType.WEATHER,
            selectedIcon = R.mipmap.dial_design_weather,
            unselectedIcon = R.mipmap.dial_design_weather_default,
            title = getAppString(R.string.settings_weather)
        ),
        ElementItem(
            selected = false,
            elementType = if (SharedPrefsUtils.getInt("oplayer_device_dial_version", 0) == 2) DialElementType.ELECTRICITY_PERCENT else DialElementType.ELECTRICITY,
            selectedIcon = R.mipmap.dial_design_bat,
            unselectedIcon = R.mipmap.dial_design_bat_default,
            title = getAppString(R.string.watchface_electric_quantity)
        ),
        ElementItem(
            selected = false,
            elementType = DialElementType.WEEK,
            selectedIcon = R.mipmap.dial_design_week,
            unselectedIcon = R.mipmap.dial_design_week_default,
            title = getAppString(R.string.week)
        ),
        ElementItem(
            selected = false,
            elementType = DialElementType.CUSTOM_TEXT,
            selectedIcon = R.mipmap.dial_design_text,
            unselectedIcon = R.mipmap.dial_design_text_default,
            title = getAppString(R.string.watchface_display_text)
        ),
    )

    /**
     * Assigned in initView; toggleCurrentElement and refreshElements do nothing until then.
     */
    lateinit var adapter: ElementSelectAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_dial_design_element_select
    }

    override fun initInjector() {
    }

    /**
     * The dial's existing elements are marked before any entries are removed, because the marking
     * uses positions in the full thirteen-entry list and the selected flag then stays on the item
     * object when later entries shift.
     */
    override fun initView() {
        val dialId = customDialActivity.dialId

        // For a dial id of 1 the lookup is skipped, so every element starts unselected.
        if (dialId != 1L) {
            val dial = HealthRecordQuery.queryDialById(dialId)
            ThemeSettings.logDebug(
                "queryZdDialModel：${dial}"
            )
            val elementList = HealthRecordQuery.queryDialElementsByDialId(dialId)
            com.jieli.component.utils.ComponentUtilsAliases.y("zdDialElementModel：", elementList)

            // Wallpaper, scale and pointer are marked from the dial record, not from its element
            // rows, each only when the matching image path is set.
            if (dial != null) {
                if (!dial.backgroundPath.isNullOrEmpty()) {
                    elements[0].selected = true
                }
                if (!dial.scalePath.isNullOrEmpty()) {
                    elements[1].selected = true
                }
                if (!dial.hourPointerPath.isNullOrEmpty()) {
                    elements[2].selected = true
                }
            }
            elementList.forEach {
                // Element types become list positions: type 17 goes to 10 (battery) and 18 goes to
                // 9 (weather). Any other type is used as the position itself, so type 5 marks
                // elements[5], the step entry.
                val index = when (it.type) {
                    17 -> {
                        10     // electricity item
                    }

                    18 -> {
                        9       // weather item
                    }

                    else -> {
                        it.type
                    }
                }
                elements[index].selected = true
            }
        }

        SharedPrefsUtils.getInt("oplayer_device_dial_version", 0)

        // Position of the weather entry in the displayed list, so a click on it opens the weather
        // flow; it is 9 in the full list and moves down by one for each earlier entry that is
        // removed.
        var weatherIndex = 9

        // Removing the pointer entry (position 2) moves weather from 9 to 8.
        SharedPrefsUtils.getBoolean("POINTER_SUPPORT_NOT", false).also {
            if(it){
                weatherIndex = 8
                elements.removeIf { it.elementType == DialElementType.POINTER }
            }
        }


        // Heart rate sits before weather, so removing it moves weather one more place: with both
        // pointer and heart rate removed, weatherIndex ends at 7.
        if (!SharedPrefsUtils.getBoolean("device_support_hr", false)) {
            elements.removeIf { it.elementType == DialElementType.HEART_RATE }
            weatherIndex--
        }

        if (!supportsHeartRate) {
            elements.removeIf { it.elementType == DialElementType.HEART_RATE_CHART }
        }
        mBind.itemRecycler.layoutManager = GridLayoutManager(context, 4)
        adapter = ElementSelectAdapter(R.layout.item_dial_design_element, elements)
        mBind.itemRecycler.adapter = adapter
        // position is the adapter position, which matches an index in elements because the adapter
        // shares this same list.
        adapter.setOnItemClickListener { adapter, view, position ->

            selectedIndex = position
            // The weather entry is never toggled here; its click only opens the weather or
            // permission screen.
            if (position != weatherIndex) {
                // 通知适配器更新
                toggleCurrentElement()

            } else {
                // When GPS is off, the permission screen is started for a result using its GPS
                // request code, instead of going straight to weather selection.
                if (isEnableGps) {
                    startActivity(Intent(context, com.dradanor.orunningplus.function.weather.WeatherSelectActivity::class.java))
                }else {
                    startActivityForResult(
                        Intent(
                            requireContext(),
                            LocationPermissionActivity::class.java
                        ),
                        LocationPermissionActivity.REQUEST_ACTION_FOR_ADD_GPS_DEVICE
                    )
                }
            }
        }
        customDialActivity.dialAdapter = {
            this@ElementFragment.apply {
            }

        }

    }

    /**
     * Flips the selected flag of the last clicked entry and redraws only that cell; selectedIndex
     * must be a valid position in elements.
     */
    fun toggleCurrentElement() {
        if (::adapter.isInitialized) {
            val current = elements[selectedIndex]
            elements[selectedIndex].selected = !current.selected
            adapter.notifyItemChanged(selectedIndex)
        }
    }

    /** Redraws the element list after the dial's wallpaper, scale or pointer changed. */
    fun refreshElements() {
        // Rebinds every cell from the current flags without changing any of them.
        if (::adapter.isInitialized) {
            adapter.notifyDataSetChanged()
        }
    }

    override fun lazyLoadData() {
    }

    override fun viewResume() {
    }
}
