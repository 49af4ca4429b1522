/*
 * Wraps many unrelated callbacks in one callable object. The constructor that is used fixes
 * `caseId` and stores three untyped references, and `invoke(p1)` switches on `caseId`, casts those
 * references back to concrete types and acts on them. Most branches expect `p1` to be a
 * `MutableRealm` and run inside a Realm write, inserting or updating device, user, sleep, step,
 * weight, firmware, log, OSD or reminder records. Other branches bind list rows or handle sensor
 * and weather callbacks. Results go back through the caller's `Ref` holders or as the returned
 * managed object; branches 20, 21 and 22 chain the weather requests.
 */
package com.dradanor.orunningplus.function.connect

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import bytes.HexData
import callbacks.StatusChangeCallback
import app.welcome.PrivacyCheckListener
import app.ui.listener.DispatchClickListener
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.dradanor.db.model.ContactModel
import com.dradanor.db.model.DeviceInfoManageModel
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.db.model.FirmwareUpdateInfoModel
import com.dradanor.db.model.FixWatchfaceRequestRecordModel
import com.dradanor.db.model.NewWeatherDataModel
import com.dradanor.db.model.QuickReplyModel
import com.dradanor.db.model.RemindModel
import com.dradanor.db.model.RetrofitLogModel
import com.dradanor.db.model.SleepModel
import com.dradanor.db.model.SportPushOSDModel
import com.dradanor.db.model.StepModel
import com.dradanor.db.model.JaldeLorTextModel
import com.dradanor.db.model.UserInfoModel
import com.dradanor.db.model.WeightModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.DialBean
import com.dradanor.orunningplus.bean.FirmVersionBean
import com.dradanor.orunningplus.bean.NewWeatherDataModelTemp
import com.dradanor.orunningplus.function.advanced.ReminderSetActivity
import com.dradanor.orunningplus.function.contact.ContactAdapter
import com.dradanor.orunningplus.function.contact.ContactItemClickListener
import com.dradanor.orunningplus.function.contact.LeftDeleteTouchListener
import com.dradanor.orunningplus.function.contact.letterAvatarCoroutine
import com.dradanor.orunningplus.function.contact.letterProfileAvatarCoroutine
import com.dradanor.orunningplus.function.contact.loadAvatarCoroutine
import com.dradanor.orunningplus.function.contact.loadProfileAvatarCoroutine
import com.dradanor.orunningplus.function.main.profile.activity.LimitUserInfoActivity
import com.dradanor.orunningplus.function.main.profile.activity.UserInfoActivity
import com.dradanor.orunningplus.function.jaldeLor.JaldeLorActivity
import com.dradanor.orunningplus.function.weather.LeftDeleteView
import com.dradanor.orunningplus.function.weather.NewWeatherAdapter
import com.dradanor.orunningplus.function.weather.WeatherSelectActivity
import com.dradanor.orunningplus.function.weight.WeightAddActivity
import com.dradanor.orunningplus.manager.BleCommandManager
import com.dradanor.orunningplus.manager.RealmWriteAction
import com.dradanor.orunningplus.utils.AppUtils
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.PressureSensorHelper
import com.dradanor.orunningplus.utils.ResourceUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.view.them.ThemeTextView

import app.database.RealmDatabase

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query

import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import listeners.IndexedClickListener
import app.debug.BleLogHelper

import okhttp3.Request

import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

import runnables.MultiRunnable
import vallatia.StartupTask
import timeutils.StepRangeConfig
import weather.CityClickListener
import weather.RefreshListRunnable
import app.weather.WeatherPresenter
import weather.WeatherRequester
import quickreply.DbWriteAction

/**
 * Runs one of several Realm writes, weather callbacks or list bindings, chosen by [caseId].
 */
class WeatherBindTask : (Any?) -> Any? {

    /**
     * Picks the branch of `invoke`. The first three constructors hard-code 1, 21 and 18, and the
     * others take it from the caller. Any value without its own branch, such as a negative number
     * or anything above 22, falls into the final `else`, which reads `secondRef` as a
     * `NewWeatherDataModel`.
     */
    @JvmField
    val caseId: Int

    /**
     * The three references have no fixed meaning; each branch casts them to its own types. The
     * constructors take them in different parameter orders, so a caller must pass values in the
     * order of the constructor it calls, or the casts in `invoke` throw `ClassCastException`.
     */
    @JvmField
    val firstRef: Any?

    @JvmField
    val secondRef: Any?

    @JvmField
    val thirdRef: Any?

    constructor(
        firstRef: DeviceInfoManageModel,
        secondRef: MySmartDevicesActivity,
        thirdRef: Ref.ObjectRef<*>,
    ) {
        // Case 1 marks `firstRef`'s device as the current one inside a write transaction,
        // refreshes the activity's list and keeps `thirdRef` for a delayed runnable.
        this.caseId = 1
        this.firstRef = firstRef
        this.secondRef = secondRef
        this.thirdRef = thirdRef
    }

    /**
     * Used by case 20 as the success callback of the future-weather request; the JSON string then
     * arrives as `p1` in case 21.
     */
    constructor(
        secondRef: NewWeatherDataModel,
        firstRef: ArrayList<*>,
        countRef: Ref.IntRef,
        thirdRef: WeatherPresenter,
    ) {
        this.caseId = 21
        this.thirdRef = thirdRef
        this.secondRef = secondRef
        this.firstRef = firstRef
    }

    /**
     * Case 18 copies the fetched text model into the activity and writes its author into
     * `thirdRef`.
     */
    constructor(
        secondRef: JaldeLorTextModel?,
        firstRef: JaldeLorActivity,
        thirdRef: Ref.ObjectRef<*>,
    ) {
        this.caseId = 18
        this.secondRef = secondRef
        this.firstRef = firstRef
        this.thirdRef = thirdRef
    }

    /**
     * Fits branches whose `firstRef` is an activity and whose other two references are `Ref`
     * holders, such as the limit-range writes in cases 6 and 7.
     */
    constructor(
        activity: BaseActivity<*>,
        thirdRef: Ref.ObjectRef<*>,
        secondRef: Ref.ObjectRef<*>,
        caseId: Int,
    ) {
        this.caseId = caseId
        this.firstRef = activity
        this.thirdRef = thirdRef
        this.secondRef = secondRef
    }

    /**
     * Fully untyped form. The order is `thirdRef`, `secondRef`, `caseId`, `firstRef`, unlike the
     * field order.
     */
    constructor(thirdRef: Any?, secondRef: Any?, caseId: Int, firstRef: Any?) {
        this.caseId = caseId
        this.thirdRef = thirdRef
        this.secondRef = secondRef
        this.firstRef = firstRef
    }

    /**
     * Another untyped form, ordered `thirdRef`, `firstRef`, `secondRef`, `caseId`.
     */
    constructor(
        thirdRef: Ref.ObjectRef<*>,
        firstRef: Any?,
        secondRef: Ref.ObjectRef<*>,
        caseId: Int,
    ) {
        this.caseId = caseId
        this.thirdRef = thirdRef
        this.firstRef = firstRef
        this.secondRef = secondRef
    }

    /**
     * Binds one city row of the weather list for case 19. A current row, or any GPS or currently
     * sent city, gets the full card: a gif, text and colour for the weather code, the current
     * temperature in the chosen unit, and a high/low label widened by the forecast for that day.
     * Any other city whose data has expired gets the collapsed card with a fixed colour, and a tap
     * on it goes to `CityClickListener`. Rows can be swiped open only for cities that are neither
     * GPS-located nor currently sent.
     */
    private fun bindWeatherItem(): Any {
        val weather = thirdRef as NewWeatherDataModel
        val holder = secondRef as BaseViewHolder
        if (!weather.isGps && !weather.isCurrentSendWeather) {
            (holder.itemView as LeftDeleteView).setSlide(true)
        } else {
            (holder.itemView as LeftDeleteView).setSlide(false)
        }
        val adapter = firstRef as NewWeatherAdapter
        holder.getView<CardView>(R.id.delete_cd).setOnClickListener(
            com.huawei.agconnect.appmessaging.display.ScreenActionClickListener(holder, adapter, 13, weather)
        )
        holder.setText(R.id.ttv_city, weather.cityName.toString())
        var weatherText = ResourceUtils.getString(R.string.weather_sunny)
        var gifDrawable = GifDrawable(ResourceUtils.resources, R.raw.snow)
        var bgColor = R.color.colorWeatherSunny
        val weatherTime = weather.time * 1000 / 1000
        // 天气数据是否过期
        val expired = AppUtils.getCurrentTimeSeconds() - weatherTime > adapter.expireSeconds
        val location = adapter.currentLocation
        // 定位天气是否离当前位置太远
        val tooFar = AppUtils.distanceBetween(
            weather.longitude,
            weather.latitude,
            location?.longitude ?: 0.0,
            location?.latitude ?: 0.0
        ) > adapter.maxDistanceKm.toFloat() * 1000 && weather.isGps
        if (!expired && !tooFar || weather.isGps || weather.isCurrentSendWeather) {
            holder.setGone(R.id.weather_info_ll, true)
            holder.setGone(R.id.flag_1_iv, true)
            holder.setGone(R.id.flag_2_iv, true)
            holder.setGone(R.id.send_flag_bt, true)
            when (weather.weatherCode) {
                1 -> {
                    weatherText = ResourceUtils.getString(R.string.weather_cloudy)
                    gifDrawable = GifDrawable(ResourceUtils.resources, R.raw.cloudy)
                    bgColor = R.color.colorWeatherCloudy
                }

                0 -> {
                    weatherText = ResourceUtils.getString(R.string.weather_sunny)
                    gifDrawable = GifDrawable(ResourceUtils.resources, R.raw.sunny)
                    bgColor = R.color.colorWeatherSunny
                }

                2 -> {
                    weatherText = ResourceUtils.getString(R.string.weather_rain)
                    gifDrawable = GifDrawable(ResourceUtils.resources, R.raw.rain)
                    bgColor = R.color.colorWeatherRain
                }

                3 -> {
                    weatherText = ResourceUtils.getString(R.string.weather_snow)
                    gifDrawable = GifDrawable(ResourceUtils.resources, R.raw.snow)
                    bgColor = R.color.colorWeatherSnow
                }
            }
            val tempUnit = if (ShareUtils.getInt("CURR_UNIT_TEMP", 0) == 0) {
                R.string.temp_unit
            } else {
                R.string.temp_fahrenheit_unit
            }
            val unitText = OSportApplication.getContext().resources.getString(tempUnit)
            holder.setText(R.id.ttv_weather_type, weatherText)
            val tvTempCurr = holder.getView<ThemeTextView>(R.id.ttv_temp_curr)
            if (weather.currTemp == 99.0) {
                tvTempCurr.visibility = View.INVISIBLE
            } else {
                val currTemp = weather.currTemp.toFloat()
                val shownTemp = if (ShareUtils.getInt("CURR_UNIT_TEMP", 0) != 0) {
                    // Celsius is converted first and the result is then truncated: 21.7 becomes
                    // 71.06, which is shown as 71.
                    currTemp * 1.8f + 32
                } else {
                    currTemp
                }
                tvTempCurr.text = shownTemp.toInt().toString() + " " + unitText
            }
            if (weather.futureWeatherJson.length > 0) {
                try {
                    val temps: Array<NewWeatherDataModelTemp> = Gson().fromJson(
                        weather.futureWeatherJson,
                        Array<NewWeatherDataModelTemp>::class.java
                    )
                    // 找到当天零点对应的未来天气
                    val todayTemp = temps.firstOrNull { temp ->
                        val calendar = Calendar.getInstance()
                        calendar.time = Date(weather.time * 1000)
                        calendar.set(Calendar.HOUR_OF_DAY, 0)
                        calendar.set(Calendar.MINUTE, 0)
                        calendar.set(Calendar.SECOND, 0)
                        temp.time == calendar.time.time / 1000
                    }
                    if (todayTemp != null) {
                        var maxTemp = AppUtils.convertTemperature(todayTemp.maxTemp.toFloat()).toInt()
                        var minTemp = AppUtils.convertTemperature(todayTemp.minTemp.toFloat()).toInt()
                        val currMax = AppUtils.convertTemperature(weather.maxTemp.toFloat()).toInt()
                        val currMin = AppUtils.convertTemperature(weather.minTemp.toFloat()).toInt()
                        if (maxTemp < currMax) {
                            maxTemp = currMax
                        }
                        if (minTemp > currMin) {
                            minTemp = currMin
                        }
                        val highText =
                            OSportApplication.getContext().resources.getString(R.string.temp_height)
                        val lowText =
                            OSportApplication.getContext().resources.getString(R.string.temp_low)
                        val maxMinText =
                            highText + ":" + maxTemp + unitText + " " + lowText + ":" + minTemp + unitText
                        holder.setText(R.id.ttv_temp_max_min, maxMinText)
                        holder.setVisible(R.id.ttv_temp_max_min, true)
                        GeoLogUtils.logDebug("发送天气，未来天气 -》$maxTemp + $minTemp +$currMax + $currMin")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    GeoLogUtils.logError(
                        "WeatherJson",
                        "解析 futureWeatherJson 出错: " + weather.futureWeatherJson
                    )
                }
            }
            holder.getView<GifImageView>(R.id.giv_type).background = gifDrawable
            if (!weather.isGps && !weather.isCurrentSendWeather) {
                holder.getView<CardView>(R.id.cv_bg).setCardBackgroundColor(
                    if (TextUtils.isEmpty("#7b8ea0")) com.just.agentweb.R.color.white
                    else Color.parseColor("#7b8ea0")
                )
            } else {
                holder.getView<CardView>(R.id.cv_bg).setCardBackgroundColor(
                    ContextCompat.getColor(OSportApplication.getContext(), bgColor)
                )
            }
            val sendIcon = if (weather.isCurrentSendWeather) {
                R.drawable.sync_weather_icon
            } else {
                R.drawable.sync_weather_default_icon
            }
            holder.getView<ImageView>(R.id.send_flag_bt).setImageResource(sendIcon)
            holder.setGone(R.id.flag_1_iv, weather.isCurrentSendWeather)
            holder.setGone(R.id.flag_2_iv, weather.isGps)
            holder.getView<CardView>(R.id.cv_bg).setOnClickListener(IndexedClickListener(14))
        } else {
            holder.setGone(R.id.weather_info_ll, false)
            holder.setGone(R.id.flag_1_iv, false)
            holder.setGone(R.id.flag_2_iv, false)
            holder.setGone(R.id.send_flag_bt, false)
            holder.getView<CardView>(R.id.cv_bg).setCardBackgroundColor(
                if (TextUtils.isEmpty("#7b8ea0")) com.just.agentweb.R.color.white
                else Color.parseColor("#7b8ea0")
            )
            holder.getView<CardView>(R.id.cv_bg).setOnClickListener(
                CityClickListener(adapter, weather.cityId, weather.id)
            )
        }
        return Unit
    }

    /**
     * Dispatches on `caseId`. Each branch returns `Unit`, the newly managed Realm object for
     * insert paths, or `null` when `findLatest` cannot resolve the object (the `?: return null`
     * exits `invoke` itself) or, in case 17, when there is no model.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                // Case 0 copies the device address and name out through the two `Ref` holders. A
                // null model yields a null address and an empty name.
                val deviceInfoManageModel = firstRef as DeviceInfoManageModel?
                val macAddress = deviceInfoManageModel?.bleAddress
                val deviceName = deviceInfoManageModel?.name ?: ""
                (thirdRef as Ref.ObjectRef<String?>).element = macAddress
                (secondRef as Ref.ObjectRef<String?>).element = deviceName
                Unit
            }

            1 -> {
                // The Realm operations in this branch need `p1` to be the `MutableRealm` of an
                // open write transaction.
                val real = p1 as MutableRealm
                val device = firstRef as DeviceInfoManageModel
                // 步骤 1: 将所有的 isCurrentDevice 设为 false
                val oldDevices = real.query<DeviceInfoManageModel>(
                    "isCurrentDevice == $0",
                    true
                ).find().toMutableList()
                // Clearing every current flag first means that, at commit, only the record found
                // by address below can carry the flag. If several records share that address, only
                // the first one returned is marked.
                oldDevices.forEach {
                    val mutCopyData: DeviceInfoManageModel? = real.findLatest(it)
                    mutCopyData?.isCurrentDevice = false
                }

                // 步骤 2: 更新传入的特定地址为 isCurrentDevice = true
                val macAddress = device.bleAddress
                val newDevice =
                    real.query<DeviceInfoManageModel>(
                        "bleAddress == $0",
                        macAddress
                    )
                        .find()
                        .firstOrNull()
                // When no record has this address, no device is current after the transaction.
                if (newDevice != null) {
                    val mutCopyData: DeviceInfoManageModel? = real.findLatest(newDevice)
                    mutCopyData?.isCurrentDevice = true
                }
                // Runs five seconds later on the main thread, and may receive a null `newDevice`
                // when the address was not found.
                Handler(Looper.getMainLooper()).postDelayed(
                    MultiRunnable(newDevice, thirdRef as Ref.ObjectRef<*>, 13, macAddress),
                    5000L
                )
                val activity = secondRef as MySmartDevicesActivity
                // The list is reloaded inside the same transaction, so it already reflects the
                // flag changes above.
                activity.deviceList =
                    real.query<DeviceInfoManageModel>("TRUEPREDICATE").find().toMutableList()
                val deviceInfoModel =
                    real.query<DeviceInfoModel>("TRUEPREDICATE").find().firstOrNull()
                // Sorting takes the first `DeviceInfoModel` found, which can be null when the
                // table is empty.
                activity.deviceList = MySmartDevicesActivity.sortDevices(
                    activity.deviceList,
                    deviceInfoModel
                ).toMutableList()
                // The adapter update goes through the activity's lifecycle scope on the main
                // dispatcher, so it does not run once that scope is cancelled.
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    activity.setAdapterData(activity.deviceList)
                }
                GeoLogUtils.logDebug("mDevicemDevice=￥$device  mDevice=${activity.deviceList}")
                Unit
            }

            2 -> {
                // Case 2 binds a contact row. A null `contactModel` skips the text, colour, avatar
                // and button setup, but the visibility and listener code after the `let` block
                // still runs.
                val contactModel = thirdRef as ContactModel?
                val baseViewHolder = secondRef as BaseViewHolder?
                val item = firstRef as ContactAdapter
                contactModel?.let {
                    (baseViewHolder?.itemView as LeftDeleteView).setSlide(true)
                    val name = it.contactName.orEmpty()
                    val phone = it.contactPhone.orEmpty()
                    // The checkbox exists only in some row layouts, so its setup is guarded.
                    if (baseViewHolder.getView<View>(R.id.ckb) != null) {
                        val ckb = baseViewHolder.getView<View>(R.id.ckb) as CheckBox
                        ckb.setOnClickListener(
                            DispatchClickListener(
                                item,
                                it,
                                ckb
                            )
                        )
                        // The tag carries the adapter position so the check listener (code 2) can
                        // map the toggle back to a row.
                        ckb.tag = baseViewHolder.adapterPosition
                        ckb.setOnCheckedChangeListener(
                            PrivacyCheckListener(
                                item,
                                2
                            )
                        )
                        // The checked state comes from the adapter's selection map, defaulting to
                        // false. The change listener is attached first, so a state change made
                        // here also reaches it.
                        ckb.isChecked =
                            item.selectedItems.get(baseViewHolder.adapterPosition, false)
                    }
                    // Name and phone go into both the plain and the SOS variants, so whichever
                    // variant is visible shows them.
                    baseViewHolder.setText(
                        R.id.tv_contact_name,
                        name
                    )
                    baseViewHolder.setText(
                        R.id.tv_contact_phone,
                        phone
                    )
                    baseViewHolder.setText(
                        R.id.tv_contact_name_sos_item,
                        name
                    )
                    baseViewHolder.setText(
                        R.id.tv_contact_phone_sos_item,
                        phone
                    )
                    item.colorModel.let {
                        // Text colours and the SOS cell background are applied only when a global
                        // text colour is set; otherwise the layout defaults stay.
                        if (it.globalTextColor != null) {
                            baseViewHolder.setTextColor(
                                R.id.tv_contact_name,
                                CommonUtils.parseColorOrDefault(
                                    it.globalTextColor
                                )
                            )
                            baseViewHolder.setTextColor(
                                R.id.tv_contact_phone,
                                CommonUtils.parseColorOrDefault(
                                    it.globalTextColor
                                )
                            )
                            baseViewHolder.setTextColor(
                                R.id.tv_contact_name_sos_item,
                                CommonUtils.parseColorOrDefault(
                                    it.globalTextColor
                                )
                            )
                            baseViewHolder.setTextColor(
                                R.id.tv_contact_phone_sos_item,
                                CommonUtils.parseColorOrDefault(
                                    it.globalTextColor
                                )
                            )
                            baseViewHolder.setBackgroundColor(
                                R.id.rl_sos_contact_item,
                                CommonUtils.parseColorOrDefault(
                                    it.homeCellBackColor
                                )
                            )

                        }
                    }

                    val ivAvatarItem =
                        baseViewHolder.getView<View>(R.id.iv_avatar_item) as ImageView
                    val ivAvatar =
                        baseViewHolder.getView<View>(R.id.iv_avatar) as ImageView
                    // An empty `firstName` puts the avatar in the sync-contacts view instead of
                    // the item view. A stored contact photo wins over the name's letter avatar,
                    // and with both empty nothing loads.
                    val photo = contactModel.contactPhoto.orEmpty()
                    // A null `firstName` differs from "", so such a contact is treated like a
                    // named one and its avatar goes to the item view.
                    if (contactModel.firstName != "") {
                        if (photo.isNotEmpty()) {
                            CoroutineScope(Dispatchers.Main).launch {
                                loadAvatarCoroutine(photo, ivAvatarItem)
                            }
                        } else if (name.isNotEmpty()) {
                            CoroutineScope(Dispatchers.Main).launch {
                                letterAvatarCoroutine(name, ivAvatarItem)
                            }
                        }
                    } else {
                        if (photo.isNotEmpty()) {
                            CoroutineScope(Dispatchers.Main).launch {
                                loadProfileAvatarCoroutine(photo, ivAvatar)
                            }
                        } else if (name.isNotEmpty()) {
                            CoroutineScope(Dispatchers.Main).launch {
                                letterProfileAvatarCoroutine(name, ivAvatar)
                            }
                        }
                    }

                    // The rubbish view gets the add image and click code 0, and it is hidden
                    // whenever the shared preference `sos_contact` is false.
                    if (baseViewHolder.getView<View>(R.id.iv_rubbish) != null) {
                        val ivRubbish =
                            baseViewHolder.getView<View>(R.id.iv_rubbish) as ImageView
                        BleLogHelper.logTwoStrings(
                            "iv_rubbishivrubbish￥",
                            contactModel.firstName
                        )
                        // 设置加号图片资源
                        ivRubbish.setImageResource(R.drawable.addsos2)
                        if (!ShareUtils.getBoolean("sos_contact", false)) {
                            ivRubbish.visibility = View.GONE
                        }
                        ivRubbish.setOnClickListener(
                            ContactItemClickListener(
                                item,
                                it,
                                0
                            )
                        )
                    }
                    // The SOS variant's rubbish button reports click code 1 for the same contact.
                    if (baseViewHolder.getView<View>(R.id.iv_rubbish_sos_item) != null) {
                        val ivRubbishItem =
                            baseViewHolder.getView<View>(R.id.iv_rubbish_sos_item) as ImageView

                        ivRubbishItem.setOnClickListener(
                            ContactItemClickListener(
                                item,
                                it,
                                1
                            )
                        )
                    }
                }
                (baseViewHolder?.itemView as LeftDeleteView).mStatusChangeLister =
                    StatusChangeCallback(9, item, baseViewHolder)
                // Same rule as the avatars: `firstName` equal to "" shows the sync-contacts view.
                // A null model gives `null != ""`, so it shows the add card.
                val addRl =
                    baseViewHolder.getView<View>(R.id.cv_add_sos_item) as CardView
                val rlSyncContacts =
                    baseViewHolder.getView<View>(R.id.rl_sync_contacts) as RelativeLayout
                if (contactModel?.firstName != "") {
                    addRl.visibility = View.VISIBLE
                    rlSyncContacts.visibility = View.GONE
                } else {
                    addRl.visibility = View.GONE
                    rlSyncContacts.visibility = View.VISIBLE
                }
                // Touch listeners carry 0 for the add card and 1 for the sync view, so the adapter
                // can tell which one was touched.
                baseViewHolder.getView<CardView>(R.id.cv_add_sos_item)?.setOnTouchListener(
                    LeftDeleteTouchListener(
                        item,
                        0
                    )
                )
                baseViewHolder.getView<RelativeLayout>(R.id.rl_sync_contacts)
                    ?.setOnTouchListener(LeftDeleteTouchListener(item, 1))
                // Delete tap reports code 2 with the row's model, which may be null.
                baseViewHolder.getView<RelativeLayout>(R.id.cv_delete_sync_contacts).setOnClickListener(
                    com.huawei.agconnect.appmessaging.display.ScreenActionClickListener(baseViewHolder, item, 2, contactModel)
                )
                Unit
            }

            3 -> {
                // Case 3 removes every stored record for this mac before inserting the new one.
                // Within this write that leaves a single record for the mac, with the dial id, the
                // digest and the current time in seconds.
                val real = p1 as MutableRealm
                val mac = thirdRef as String
                real.delete(
                    real.query<FixWatchfaceRequestRecordModel>(
                        "mac == $0",
                        mac,
                    ).find()
                )
                val recordModel: FixWatchfaceRequestRecordModel =
                    FixWatchfaceRequestRecordModel().apply {
                        this.mac = mac
                        digest = (secondRef as DialBean).digest
                        dialId = firstRef as String
                        time = System.currentTimeMillis() / 1000
                    }
                val insertedConfigModel: FixWatchfaceRequestRecordModel =
                    real.copyToRealm(recordModel)
                // Returns the managed copy, not the unmanaged `recordModel`.
                insertedConfigModel

            }

            4 -> {
                // Case 4 groups every stored sleep record into per-day JSON arrays appended to the
                // `JsonArray` in `firstRef`. A new group starts when a record's `yyyy-MM-dd` date
                // differs from the previous record's, so the groups follow the query's return
                // order. For example, dates A, A, B give [[a1, a2], [b1]]. An empty table adds
                // nothing.
                val realm = p1 as MutableRealm
                val sleepData = realm.query<SleepModel>("TRUEPREDICATE").find()
                //缓存的用于作为对比的
                val cacheTime = thirdRef as Ref.ObjectRef<String?>
                // `secondRef` must already hold a `JsonArray`, because records are added to
                // `dayArray.element` before any reset.
                val dayArray = secondRef as Ref.ObjectRef<JsonArray>
                for (i in 0 until sleepData.size) {
                    val dbSleep = sleepData[i]
                    val d: String = AppUtils.formatDate("yyyy-MM-dd", Date(dbSleep.startTime * 1000))
                    // Seeding the cached date from the first record stops a flush of the empty
                    // starting array.
                    if (i == 0) {
                        cacheTime.element = d
                    }
                    if (cacheTime.element != d) {
                        //把之前一天的睡眠加入到数组
                        (firstRef as JsonArray).add(dayArray.element)
                        // 重置数组以便开始下一个时间段
                        dayArray.element =
                            JsonArray()
                    }
                    run {
                        val sleepStartTime =
                            Date(1000 * dbSleep.startTime).time //这个睡眠开始时间
                        // The end is the start in milliseconds plus the duration in minutes times
                        // 60000. For example, start 1,700,000,000 s and 90 minutes give
                        // 1,700,000,000,000 + 5,400,000 ms.
                        val sleepEndTime =
                            dbSleep.sleepDuration * 60000L + sleepStartTime //这个睡眠结束时间
                        val type = dbSleep.sleepMode //这个睡眠的类型
                        val macStr = dbSleep.mac
                        val sleepInfo = JsonObject()
                        sleepInfo.addProperty(
                            "sleepStartTime",
                            sleepStartTime.toString()
                        )
                        sleepInfo.addProperty(
                            "sleepEndTime",
                            sleepEndTime.toString()
                        )
                        sleepInfo.addProperty("sleepType", type.toString())
                        sleepInfo.addProperty("macString", macStr)
                        //只存储当日的睡眠
                        dayArray.element.add(sleepInfo)
                        // The last record flushes the final day; earlier days are flushed only
                        // when the date changes.
                        if (i == sleepData.size - 1) {
                            //全部累加放进去
                            (firstRef as JsonArray).add(dayArray.element)
                        }
                    }
                    cacheTime.element = d
                }
                Unit
            }

            5 -> {
                // Case 5 stores the walk or run stride from `firstRef`. The existence check looks
                // at any `UserInfoModel`, while the update targets the activity's own `userInfo`.
                // A `type` other than the two stride keys leaves the values unchanged.
                val realm = p1 as MutableRealm
                val userInfoModel =
                    realm.query<UserInfoModel>("TRUEPREDICATE").first().find()
                val type = thirdRef as String//缓存的类型
                val current = firstRef as Ref.FloatRef
                val activity = secondRef as LimitUserInfoActivity
                if (userInfoModel != null) {
                    //存在 刷新这个数据
                    if (type == "select_option_walk_stride") {
                        // `return null` leaves `invoke` entirely when the object cannot be found
                        // in this transaction.
                        val latest: UserInfoModel = realm.findLatest(activity.userInfo) ?: return null
                        latest.walkStride = current.element
                    } else if (type == "select_option_run_stride") {
                        val latest: UserInfoModel = realm.findLatest(activity.userInfo) ?: return null
                        latest.runStride = current.element
                    }
                    Unit
                } else {
                    //不存在插入这个数据
                    val newModel =
                        UserInfoModel().apply {
                            userId = activity.userInfo.userId
                            if (type == "select_option_walk_stride") {
                                walkStride = current.element
                            } else if (type == "select_option_run_stride") {
                                runStride = current.element
                            }
                        }
                    // `UpdatePolicy.ALL` overwrites a stored object that has the same primary key
                    // instead of failing on the duplicate.
                    realm.copyToRealm(newModel, UpdatePolicy.ALL)
                }
            }

            6 -> {
                // Case 6 stores the range as "min/max" from the two `Ref` holders. For example, 60
                // and 180 give "60/180", and a null element is written as "null".
                val realm = p1 as MutableRealm
                val userInfoModel =
                    realm.query<UserInfoModel>("TRUEPREDICATE").first().find()
                val min = thirdRef as Ref.ObjectRef<*>
                val max = secondRef as Ref.ObjectRef<*>
                val currObject = firstRef as LimitUserInfoActivity
                if (userInfoModel != null) {
                    //存在 刷新这个数据
                    val latest: UserInfoModel = realm.findLatest(currObject.userInfo) ?: return null
                    latest.limitRange = "${min.element}/${max.element}"
                    Unit
                } else {
                    //不存在插入这个数据
                    val newModel =
                        UserInfoModel().apply {
                            userId = currObject.userInfo.userId
                            limitRange = "${min.element}/${max.element}"
                        }
                    realm.copyToRealm(newModel, UpdatePolicy.ALL)
                }
            }

            7 -> {
                // Same write as case 6, but the user comes from a `UserInfoActivity`.
                val realm = p1 as MutableRealm
                val userInfoModel =
                    realm.query<UserInfoModel>("TRUEPREDICATE").first().find()
                val min = thirdRef as Ref.ObjectRef<*>
                val max = secondRef as Ref.ObjectRef<*>
                val currObject = firstRef as UserInfoActivity
                if (userInfoModel != null) {
                    //存在 刷新这个数据
                    val latest: UserInfoModel = realm.findLatest(currObject.userInfo) ?: return null
                    latest.limitRange = "${min.element}/${max.element}"
                    Unit
                } else {
                    //不存在插入这个数据
                    val newModel =
                        UserInfoModel().apply {
                            userId = currObject.userInfo.userId
                            limitRange = "${min.element}/${max.element}"
                        }
                    realm.copyToRealm(newModel, UpdatePolicy.ALL)
                }
            }

            8 -> {
                // Case 8 inserts a weight entry. The `Date` in `firstRef` is turned from
                // milliseconds into seconds, and the managed object is returned.
                val realm = p1 as MutableRealm
                val weightItem = WeightModel().apply {
                    mac = thirdRef as String
                    val objData = (secondRef as WeightAddActivity)
                    weight = objData.weightValue
                    time = (firstRef as Date).time / 1000
                }
                val weightItem2: WeightModel = realm.copyToRealm(weightItem)
                weightItem2
            }

            9 -> {
                // Case 9 adds the day's steps for the mac to the `IntRef` in `firstRef`. It adds
                // to the existing value, so the caller sets the starting count. The placeholders
                // `$0`, `$2` and `$3` bind the mac and the day's inclusive start and end.
                val realm = p1 as MutableRealm
                val date = secondRef as Date
                val startOfDay = StepRangeConfig.startOfDay(date)
                val endOfDay = StepRangeConfig.endOfDay(date)
                val realmDayStep =
                    realm.query<StepModel>(
                        "mac == $0 AND time >= $2 AND time <= $3",
                        thirdRef as String,
                        false,
                        startOfDay,
                        endOfDay
                    ).find()
                realmDayStep.forEach {
                    (firstRef as Ref.IntRef).element += it.steps
                }
                Unit
            }

            10 -> {
                // Case 10 stores the device address and version. The address is the hex of bytes
                // 0–5 with leading '0' characters removed and lowercased, so "0A1B2C3D4E5F"
                // becomes "a1b2c3d4e5f".
                val realm = p1 as MutableRealm
                val latest: DeviceInfoModel =
                    realm.findLatest(thirdRef as DeviceInfoModel) ?: return null
                val address = (secondRef as HexData).readHex(0, 6)
                    .replace(Regex("^(0+)"), "").lowercase(Locale.ROOT)
                latest.address = address
                val workStrPatch = firstRef as CharArray
                // Three version characters '1', '2', '3' give "0.1.23", and four characters '1',
                // '2', '3', '4' give "12.34". Any other length leaves the version unchanged.
                if (workStrPatch.size == 3) {
                    latest.version =
                        "0.${workStrPatch[0]}.${workStrPatch[1]}${workStrPatch[2]}"
                }
                if (workStrPatch.size == 4) {
                    latest.version =
                        "${workStrPatch[0]}${workStrPatch[1]}.${workStrPatch[2]}${workStrPatch[3]}"
                }
                Unit
            }

            11 -> {
                // Case 11 writes the address and version strings exactly as given.
                val realm = p1 as MutableRealm
                val latest: DeviceInfoModel =
                    realm.findLatest(thirdRef as DeviceInfoModel) ?: return null
                latest.address = secondRef as String
                latest.version = firstRef as String
                Unit
            }

            12 -> {
                // Case 12 updates or inserts the firmware prompt record for the device.
                // `forcedUpdate` becomes -1 when the response has no data.
                val realm = p1 as MutableRealm
                val deviceInfoModel = secondRef as DeviceInfoModel
                val oldFirm =
                    thirdRef as FirmwareUpdateInfoModel?
                val firmVersionBean = firstRef as FirmVersionBean
                if (oldFirm != null) {
                    val refreshNewFirm: FirmwareUpdateInfoModel =
                        realm.findLatest(oldFirm) ?: return null
                    refreshNewFirm.mac = deviceInfoModel.bleAddress
                    refreshNewFirm.forcedUpdate =
                        firmVersionBean.data?.forcedUpdate ?: -1
                    // `popUps` keeps the previous value; only a new record starts at 0.
                    refreshNewFirm.popUps = oldFirm.popUps
                    Unit
                } else {
                    val cacheModel =
                        FirmwareUpdateInfoModel().apply {
                            mac =
                                deviceInfoModel.bleAddress
                            forcedUpdate =
                                firmVersionBean.data?.forcedUpdate ?: -1
                            popUps = 0
                        }
                    realm.copyToRealm(cacheModel)
                }
            }

            13 -> {
                // Case 13 saves one request/response log entry with its time in seconds. A null
                // `Request` is stored as the string "null".
                val realm = p1 as MutableRealm
                val resultModel =
                    RetrofitLogModel().apply {
                        url = thirdRef as String
                        time = Date().time / 1000
                        request = (secondRef as Request?).toString()
                        response = firstRef as String
                    }
                val logModel =
                    realm.copyToRealm(resultModel)
                logModel
            }

            14 -> {
                // Case 14 inserts a new OSD record for the mac when none was passed and returns
                // it. Otherwise it updates only `osdData` on the latest copy.
                val realm = p1 as MutableRealm

                val osdModel = thirdRef as SportPushOSDModel?
                val osd = firstRef as String
                if (osdModel == null) {
                    val addModel =
                        SportPushOSDModel().apply {
                            mac = secondRef as String
                            osdData = osd
                        }
                    val insertedOsdModel = realm.copyToRealm(addModel)
                    insertedOsdModel
                } else {
                    val latest: SportPushOSDModel =
                        realm.findLatest(osdModel) ?: return null
                    latest.osdData = osd
                    Unit
                }
            }

            15 -> {
                // Case 15 saves the reminder. `!!` throws if the `Ref` holds no reminder.
                val realm = p1 as MutableRealm
                val dbObj: RemindModel =
                    realm.findLatest((thirdRef as Ref.ObjectRef<RemindModel?>).element!!)
                        ?: return null
                val activity = firstRef as ReminderSetActivity
                dbObj.remindName = secondRef as String
                dbObj.enabled = true
                // The type defaults to 1, and the `when` below overwrites it only for the listed
                // values. An activity type of 7, or any value not listed such as 5, is stored as
                // 1.
                dbObj.remindType = 1
                dbObj.firstRemindType =
                    activity.firstRemindType
                dbObj.weekRepeat =
                    activity.weekRepeat
                dbObj.startHour =
                    activity.startHour
                dbObj.startMinute =
                    activity.startMinute
                dbObj.endHour =
                    activity.endHour
                dbObj.endMinute =
                    activity.endMinute
                dbObj.duration =
                    activity.duration
                dbObj.maxValue =
                    activity.maxValue
                GeoLogUtils.logDebug("saveRemind  ${activity.remindModel} ")
                when (activity.remindType) {
                    0 ->
                        dbObj.remindType = (0)

                    1 ->
                        dbObj.remindType = (1)

                    2 ->
                        dbObj.remindType = (2)

                    3 ->
                        dbObj.remindType = (3)

                    6 ->
                        dbObj.remindType = (6)

                    7 -> {}
                    8 ->
                        dbObj.remindType = (8)

                    11 ->
                        dbObj.remindType = (11)

                    12 ->
                        dbObj.remindType = (12)

                    13 ->
                        dbObj.remindType = (13)

                    14 ->
                        dbObj.remindType = (14)

                    15 ->
                        dbObj.remindType = (15)

                    16 ->
                        dbObj.remindType = (16)

                }
                Unit
            }

            16 -> {
                // Case 16 handles altitude readings. A null reading is ignored, and the
                // `BooleanRef` makes sure only the first non-null reading is processed.
                if (p1 != null) {
                    val currentAltitude = p1 as Float
                    val handled = thirdRef as Ref.BooleanRef
                    if (!handled.element) {
                        handled.element = true

                        //获取到当前地区的海拔了
                        val altitude = secondRef as Ref.FloatRef
                        altitude.element = currentAltitude
                        // The altitude is sent to the watch as a `Double` before the sensor
                        // listener is removed.
                        BleCommandManager.getInstance().sendGpsLocation(altitude.element * 1.0)
                        GeoLogUtils.logDebug("当前海拔高度: ${p1} 米")
                        // 获取到海拔后立即取消监听
                        val helper = firstRef as PressureSensorHelper
                        val listener = helper.sensorListener
                        // Unregistering and nulling the listener stops further readings; a second
                        // call finds it null and skips this.
                        if (listener != null) {
                            helper.sensorManager.unregisterListener(listener)
                            helper.sensorListener = null
                        }
                    }
                }
                Unit
            }

            17 -> {
                // Case 17 binds a quick-reply row. A null model returns null and leaves the views
                // untouched.
                val quickReplyModel: QuickReplyModel? =
                    thirdRef as QuickReplyModel?
                if (quickReplyModel != null) {
                    ((secondRef as BaseViewHolder).itemView as LeftDeleteView).setSlide(
                        true)
                    val quickReplyName = quickReplyModel.name
                    (firstRef as ThemeTextView).text = quickReplyName
                    Unit
                } else {
                    null
                }
            }

            18 -> {
                // Case 18: with no model, the default text becomes "" and the author `Ref` becomes
                // null.
                val getRequestJaldeLor =
                    secondRef as JaldeLorTextModel?
                GeoLogUtils.logDebug("getRequestJaldeLor=$getRequestJaldeLor")
                (firstRef as JaldeLorActivity).defaultText =
                    getRequestJaldeLor?.catchphrase ?: ""
                (thirdRef as Ref.ObjectRef<Any?>).element = getRequestJaldeLor?.author
                Unit
            }

            19 -> bindWeatherItem()

            20 -> {
                // Case 20 handles a successful update of today's weather. It decrements the shared
                // pending counter, then requests the future weather with a case-21 task as the
                // success callback, passing the city list and the presenter along.
                val latest: NewWeatherDataModel = p1 as NewWeatherDataModel
                val countRef = thirdRef as Ref.IntRef
                countRef.element -= 1
                GeoLogUtils.logDebug("手表当天天气更新成功！！！")
                //再次去请求未来的天气
                val presenter = secondRef as WeatherPresenter
                presenter.requester.fetchWeatherIfStale(
                    true,
                    latest,
                    WeatherBindTask(latest, firstRef as ArrayList<*>, countRef, presenter) as (String) -> Unit,
                    StartupTask(19) as () -> Unit
                )
                Unit
            }

            21 -> {
                // Case 21 receives the future-weather JSON. The blocking write gets the highest
                // stored `id`, or 0 when the table is empty, and must finish before the data is
                // sent to the watch and the list is refreshed.
                val json = p1 as String
                GeoLogUtils.logDebug("未来天气请求成功 -》$json")
                val maxId = RealmDatabase.db.query<NewWeatherDataModel>(
                    "TRUEPREDICATE",
                ).max("id", Int::class).find()
                    ?: 0
                val list = firstRef as ArrayList<NewWeatherDataModel>
                val model = secondRef as NewWeatherDataModel
                RealmDatabase.db.writeBlocking(RealmWriteAction(model, list, json, maxId, 2))
                val presenter = thirdRef as WeatherPresenter
                app.weather.WeatherHelper.sendFutureWeather(model, json)
                val requestFutureWeather = presenter.view
                // The list refresh is posted to the UI thread only while the presenter still has a
                // view attached.
                if (requestFutureWeather != null) {
                    val activity = requestFutureWeather as WeatherSelectActivity
                    activity.runOnUiThread(RefreshListRunnable(list, activity, 0))
                }
                Unit
            }

            22 -> {
                // Case 22 writes the replacement weather record, clears the requester's pending
                // flag, then passes the new model to the callback in `secondRef`, in that order.
                val newWeatherDataModel1 = p1 as NewWeatherDataModel
                RealmDatabase.db.writeBlocking(
                    DbWriteAction(10, firstRef as NewWeatherDataModel, newWeatherDataModel1)
                )
                // 写入完成，可以放行下次调度
                (thirdRef as WeatherRequester).fallbackPending = false
                (secondRef as (NewWeatherDataModel) -> Any?).invoke(newWeatherDataModel1)
                Unit
            }

            else -> {
                // Any other `caseId` copies the model's latitude and longitude into the two
                // `DoubleRef` holders.
                val latest = secondRef as NewWeatherDataModel
                (thirdRef as Ref.DoubleRef).element = latest.latitude
                (firstRef as Ref.DoubleRef).element = latest.longitude
                Unit
            }

        }

    }
}
