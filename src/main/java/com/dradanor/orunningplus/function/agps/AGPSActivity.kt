/*
 * Shows the time of the last AGPS sync and the current state, and starts an update through a
 * shared click listener when the progress button is tapped. The outcome arrives later as EventBus
 * messages that onGetEvent handles on the main thread. The screen registers on the bus in initView
 * and unregisters in onDestroy, where it also cancels its MainScope. Theme colours, when present,
 * are applied to the toolbar, labels and background.
 */
package com.dradanor.orunningplus.function.agps

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.just.agentweb.R
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityAgpsBinding
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.parseColorOrDefault
import com.veepoo.protocol.OneLineHelpers
import event.EventMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import app.debug.BleLogHelper
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.StringRes

class AGPSActivity : BaseActivity<ActivityAgpsBinding>(),CoroutineScope by MainScope() {
    private val handler: Handler = Handler(Looper.myLooper()!!)
    var flag: Boolean = false
    override fun getLayoutId(): Int {
        return LayoutIds.activity_agps;
    }

    override fun initData() {

    }

    override fun initInfo() {

    }

    override fun initView() {
        registerEventBus(this)
        initToolbar(mBind.includeToolbar, getString(StringRes.setting_agps), true)
        val deviceAddress: String = OneLineHelpers.e()
        // The stored value is in milliseconds, and anything below 1, including the default of 0,
        // shows as "--". For example, 5000 becomes 5 before it is formatted.
        val lastTime: Long = SharedPrefsUtils.getLong("device_sync_apgs_time", 0)
        mBind.lastTimeText.text =
            if (lastTime < 1) "--" else DateUtils.formatSeconds(lastTime / 1000)
        mBind.progressButton.setOnClickListener{
            GeoLogUtils.logDebug("agps state $deviceAddress")
            // The update itself: the screen's AGPS click handler (kind 1), with this device type.
            com.google.android.material.snackbar.SharedClickListener(1, this, deviceAddress).onClick(it)
            flag = true
            // After the update is started, the button is reset and set to progress 1, so it shows
            // activity before the first progress event arrives.
            mBind.progressButton.reset()
            mBind.progressButton.setProgress(1)
        }
        // Theming is applied only when the theme defines a global text colour.
        if (themeColor?.globalTextColor != null) {
            val lightColorModel = DateUtils.getColorModelOrNull().isLightMode()
            // The toolbar is recoloured unless the theme is "white" while the colour model is in
            // light mode. An empty nav colour falls back to white.
            if (themeColor?.themeName !="white" || !lightColorModel){
                mBind.includeToolbar.toolbarLayout.setBackgroundColor( if (themeColor?.navBackColor=="" || TextUtils.isEmpty(themeColor?.navBackColor)) ContextCompat.getColor(this,R.color.white) else Color.parseColor(themeColor?.navBackColor) )
                mBind.includeToolbar.toolbarTitle.setTextColor( if (themeColor?.navTextColor=="" || TextUtils.isEmpty(themeColor?.navTextColor)) ContextCompat.getColor(this,R.color.white) else Color.parseColor(themeColor?.navTextColor) )
            }
            mBind.titleText.setTextColor(parseColorOrDefault(themeColor?.globalTextColor))
            mBind.stateLabel.setTextColor(parseColorOrDefault(themeColor?.globalTextColor))
            mBind.timeLabel.setTextColor(parseColorOrDefault(themeColor?.globalTextColor))
            mBind.lastTimeText.setTextColor(parseColorOrDefault(themeColor?.globalTextColor))
            mBind.tipText.setTextColor(parseColorOrDefault(themeColor?.globalTextColor))
            // Exactly two background colours give a left-to-right gradient; any other count uses
            // the first entry as a solid colour.
            if (backGroundColorLists != null && backGroundColorLists?.size == 2) {
                val colors = intArrayOf(
                    parseColorOrDefault(backGroundColorLists?.get(0)),
                    parseColorOrDefault(backGroundColorLists?.get(1)),
                )
                val gd = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.contentLayout.background = gd
            } else {
                mBind.contentLayout.setBackgroundColor(parseColorOrDefault(backGroundColorLists?.get(0)))
            }
        }
        // The back arrow is tinted unless navImageColor is empty or the theme is "white". A null
        // navImageColor passes this check and gets the white fallback.
        if (themeColor?.navImageColor != "" && themeColor?.themeName != "white") mBind.includeToolbar.ivBack.setColorFilter( if (themeColor?.navImageColor=="" || TextUtils.isEmpty(themeColor?.navImageColor)) ContextCompat.getColor(this,R.color.white) else Color.parseColor(themeColor?.navImageColor) )
    }

    override fun onClick(v: View) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent() {

    }

@Subscribe(threadMode = ThreadMode.MAIN)
fun onGetEvent(event: EventMessage) {
    // Each message name expects a fixed type in event.data (Int, Boolean or Int), and the casts
    // throw if another type is sent.
    if (event.msg.equals("AGPS_SEND_PROGRESS")) {
        val progress: Int = event.data as Int
        BleLogHelper.logIntString(progress,"AGPS推送进度  1 ")
        // A negative value is passed on unchanged, while any other value is shifted down by 100,
        // so 40 becomes -60 and 100 becomes 0.
        mBind.progressButton.setProgress(if (progress < 0) progress else progress - 100)
    }else if(event.msg.equals("AGPS_SEND_END")){
        GeoLogUtils.logDebug( "AGPS推送成功")
        // On success the displayed sync time becomes now. On failure only a toast is shown, and
        // the stored time and state text are left as they were.
        if( event.data as Boolean){
            mBind.progressButton.setCompleted(true)
            mBind.lastTimeText.text=DateUtils.formatSeconds(System.currentTimeMillis() / 1000)
            OneLineHelpers.q(OSportApplication.appContext,StringRes.settings_agps_state_latest,"getString(...)",mBind.stateText)
        }else{
            Toast.makeText(this, this!!.getString(StringRes.drive_syning_error), Toast.LENGTH_LONG).show()
        }
        // This runs for both success and failure, so the button is always reset once the send has
        // ended.
        mBind.progressButton.invalidate()

        mBind.progressButton.reset();
    }else if(event.msg.equals("AGPS_NEED_UPGRADE")){
        // Only a positive count changes the state text; zero or less leaves it as it was.
        if(event.data as Int>0){
            OneLineHelpers.q(OSportApplication.appContext,StringRes.settings_agps_state_updates_needed,"getString(...)",mBind.stateText)
        }
    }
}
    /**
     * Unregistering stops the bus from delivering events to a destroyed activity, and cancel()
     * stops any coroutines launched in this screen's MainScope.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
        cancel()
    }
}
