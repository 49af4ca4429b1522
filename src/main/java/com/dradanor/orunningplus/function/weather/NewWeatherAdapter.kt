package com.dradanor.orunningplus.function.weather

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.NewWeatherDataModel
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.CustomProgressDialog
import app.database.RealmDatabase
import event.EventMessage
import org.greenrobot.eventbus.EventBus
import app.weather.WeatherHelper

class NewWeatherAdapter(layoutResId: Int, data: ArrayList<NewWeatherDataModel>)  :
    @Suppress("UNCHECKED_CAST")
    BaseQuickAdapter<NewWeatherDataModel, BaseViewHolder>(layoutResId, data) {
    var onItemClickListener: ((View?, Int) -> Unit)? = null
    var onItemLongClickListener: ((View?, Int) -> Unit)? = null
    var progressDialog: CustomProgressDialog? = null
    val handler = Handler(Looper.getMainLooper())
    /**
     * Hours converted to seconds. For example, 3 h gives 10800.
     */
    private val cacheDuration = DateUtils.getWeatherUpdateHours()*60*60
    private val location = CommonUtils.getLastKnownLocation()
    private val cacheHelper = WeatherHelper()
    var lastUpdateTime: Long = 0

    /** Seconds after which a stored weather entry counts as stale (read by WeatherBindTask). */
    val expireSeconds: Int get() = cacheDuration

    /** The phone's last known location when the adapter was made; null when none is known. */
    val currentLocation: android.location.Location? get() = location

    /** Kilometres a GPS entry may lie from [currentLocation] before it counts as too far. */
    val maxDistanceKm: Int = DateUtils.getExpiryDistanceKm()
    var leftDeleteView: LeftDeleteView? = null
    var isSwiping = false

    /**
     * Sends a city's weather to the watch once its weather is refreshed (WriteBlockingAction kind 7); the weather
     * screen sets it: WeatherCallback kind 1.
     */
    lateinit var sendWeatherListener: (NewWeatherDataModel) -> Unit
    private val unit = DateUtils.getTemperatureUnit()

    /**
     * Returns false so the card's own click handling still runs. DOWN turns sliding off on the row
     * that last reported an open or closed change.
     */
    val touchListener = View.OnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> leftDeleteView?.setSlide(false)
            MotionEvent.ACTION_MOVE -> isSwiping = true
        }
        false
    }

        override fun convert(helper: BaseViewHolder, item: NewWeatherDataModel) {

            helper.itemView.apply {
                (this as LeftDeleteView).mStatusChangeLister = { isLeftShown ->
                    leftDeleteView = helper.itemView as LeftDeleteView
                    isSwiping = isLeftShown
                }

                // 处理点击事件
                helper.getView<CardView>(ViewIds.cv_bg).setOnTouchListener { v, event -> touchListener.onTouch(v, event) }

            }
           RealmDatabase.db.writeBlocking {
               helper.setText(ViewIds.tv_city_name, item.cityName)
           }

            // Local to this bind: repeat taps on the same bound view post only once, until the row
            // is bound again.
            var isSending = false
            val iv_posw = helper.getView<ImageView>(ViewIds.send_flag_bt)
            // The sent city's picture and the others', as WeatherBindTask's weather rows show them.
            iv_posw.setImageResource(if (item.isCurrentSendWeather) R.drawable.sync_weather_icon else R.drawable.sync_weather_default_icon)

            iv_posw.setOnClickListener {
                if (!isSending) {
                    isSending = true
                    progressDialog?.show()
                    // The activity handles "update_weather" by replacing the stored weather data
                    // with this item.
                    EventBus.getDefault().post(EventMessage("update_weather", item))
                }
            }
        }
}
