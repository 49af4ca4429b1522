/*
 * Handles search-box input for five screens, choosing the behaviour by mode and casting activity
 * to that screen's type. Mode 0 filters contacts on submit and restores the full list when the box
 * is cleared, mode 1 geocodes the typed city while typing, mode 2 rebuilds the world-clock list,
 * and mode 3 filters sport types. Any other mode reacts only on submit, by fetching weather.
 * Returning false lets SearchView run its default action, and true marks the event as handled.
 */
package com.dradanor.orunningplus.function.contact

import android.text.TextUtils
import android.widget.SearchView
import com.dradanor.db.model.ContactModel
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.CityListOutputBean
import com.dradanor.orunningplus.function.main.startSport.SportSelectModelActivity
import com.dradanor.orunningplus.function.regionMap.RegionMapChooseActivity
import com.dradanor.orunningplus.function.regionMap.RegionMapChooseInitCallback
import com.dradanor.orunningplus.function.trajectory.MapServiceHelper
import com.dradanor.orunningplus.function.weather.WeatherSelectActivity
import com.dradanor.orunningplus.function.worldClock.WorldClockAddActivity
import com.dradanor.orunningplus.utils.GeoLogUtils
import app.debug.BleLogHelper
import res.StringRes

class ContactSearchQueryListener(private val activity: BaseActivity<*>, private val mode: Int) : SearchView.OnQueryTextListener {
    override fun onQueryTextChange(param: String?): Boolean {
        when(mode) {
            0 -> {
                BleLogHelper.logTwoStrings("文本变化：", param)

                // Typing never filters contacts here; only clearing the box resets the list to
                // every contact.
                if (param == null || param.isBlank()) {
                    val `object` = activity as ContactSelectActivity
                    `object`.showGroupedContacts(`object`.contactList)
                }
            return false
            }

            1 -> {
            val baseActivity = activity as RegionMapChooseActivity
            // The raw text is stored even when it is empty or null, before any lookup.
            baseActivity.pendingName = param
            GeoLogUtils.logDebug("输出输入时激活==" + param)

                if(!TextUtils.isEmpty(param)) {
                    GeoLogUtils.logDebug("输出输入时激活==" + param)
                    // The trim drops leading and trailing characters up to space, so "  Paris " is
                    // geocoded as "Paris".
                    val str = param!!.toString().trim { it <= ' ' }
                    MapServiceHelper().geocodeCity(str, RegionMapChooseInitCallback(baseActivity, 0), androidx.work.impl.utils.SharedFunction(29) as Function1<*, Unit>)
                }
            return true
            }

            2 -> {
                // An empty box only logs, so the clock list keeps its last results.
                if(TextUtils.isEmpty(param)) {
                    // 检查文本是否为空/null..
                    BleLogHelper.logTwoStrings(  "输出输入时激活==", param )

                } else {
                    //进行查询..
                    (activity as WorldClockAddActivity).updateClockList(param, true)
                    BleLogHelper.logTwoStrings(  "输出输入时激活=2=", param )

                }
            return true
            }

            3 -> {
                val sportActivity = activity as SportSelectModelActivity
                // Clearing the box restores the full sportTypes list; any other text filters it.
                if(TextUtils.isEmpty(param)) {
                    BleLogHelper.logTwoStrings( "输出输入时激活==", param )

                    val adapter6_sugar = sportActivity.adapter
                    if (adapter6_sugar != null) {
                        adapter6_sugar.setNewData(sportActivity.sportTypes)
                    }

                } else {
                    SportSelectModelActivity.filterSportList(sportActivity, param)
                    BleLogHelper.logTwoStrings( "输出输入时激活=2=", param )
                }
            return true
            }
        }

    return false
    }

    override fun onQueryTextSubmit(param: String?): Boolean {
        when(mode) {
            0 ->  {
                // 输出查询文本。
                BleLogHelper.logTwoStrings("提交文本：", param)

                // An empty submit leaves the shown list as it is.
                if (param != null && param.length > 0) {
                    val `object` = activity as ContactSelectActivity
                    val arrayList = ArrayList<ContactModel>()
                    for (contact in `object`.contactList) {
                        val name = contact.contactName
                        // The match ignores case because both sides are lowercased, so "AN" finds
                        // "Joan"; continue keeps a contact from being added twice when its phone
                        // also matches.
                        if (name != null && name.lowercase().contains(param.lowercase(), false)) {
                            arrayList.add(contact)
                            continue
                        }
                        val phoneNumber = contact.contactPhone
                        // A contact whose name and phone both fail to match is skipped.
                        if (phoneNumber == null || !phoneNumber.lowercase().contains(param.lowercase(), false)) continue
                        arrayList.add(contact)
                    }
                    `object`.showGroupedContacts(arrayList)
                }
            return false
            }

            1 -> {
                BleLogHelper.logTwoStrings( "输出query￥query", param)
            return false
            }
            2 -> {
                //进行查询..
                (activity as WorldClockAddActivity).updateClockList(param, true)
            return false
            }

            3 -> {
                val sportActivity = activity as SportSelectModelActivity
                SportSelectModelActivity.filterSportList(sportActivity, param)
                return false
            }
        }

        // Any mode outside 0 to 3 reaches this weather branch, which shows an alert before the
        // fetch starts.
        val sngStr: String = com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.contextHolder, StringRes.weather_ing, "getString(...)")
        val iconAlert = DrawableIds.today_settings
        val alert_msg = sngStr
        val weatherSelectActivity = activity as WeatherSelectActivity
        weatherSelectActivity.showAlert(alert_msg, true, iconAlert, false)
        var value: String? = param
        // In a Korean locale the first city whose nameKo contains the query, ignoring case,
        // supplies its name for the fetch; with no match or a null query the raw text is sent.
        if (weatherSelectActivity.isKoreanLocale) {
            if (param != null) {
                val ar1 = ArrayList<CityListOutputBean>()
                for (obj in weatherSelectActivity.cityList) {
                    val city = obj as CityListOutputBean
                    if (city.nameKo.contains(param, true)) {
                        ar1.add(city)
                    }
                }
                val bean = ar1.firstOrNull()
                if (bean != null) {
                    value = bean.name
                }
            }
            weatherSelectActivity.mPresenter.fetchWeather(value)
        } else {
            // Other locales pass the query through unchanged.
            weatherSelectActivity.mPresenter.fetchWeather(value)
        }
        return false
    }
}
