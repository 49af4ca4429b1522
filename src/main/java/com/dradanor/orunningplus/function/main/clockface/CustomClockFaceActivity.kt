/*
 * Screen for making a custom watch face: it applies the current theme, lets the user pick a photo,
 * and follows the push to the watch through event-bus messages. Picking a photo reads the current
 * device manager's dial size, asks for storage permission on older Android versions, and the
 * picker's result opens OnlyShowPicActivity with the chosen URI. Push progress arrives as
 * DIAL_SEND_* events, and each progress event hands mSendTimer a timeout callback that calls
 * switchBLE. The screen closes when the push ends, and the back key closes it only while
 * mIsSending is false.
 */
package com.dradanor.orunningplus.function.main.clockface

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import timer.TimeoutTimer
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.DeviceDialInfo
import com.dradanor.orunningplus.databinding.ActivityCustomClockFaceBinding
import com.dradanor.orunningplus.manager.BleCommandManager
import com.dradanor.orunningplus.manager.CrpWatchManager
import com.dradanor.orunningplus.manager.FirmwareUpdateManager
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.manager.VeepooManager
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import event.EventMessage
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.StringRes
import com.permissionx.guolindev.PermissionX

class CustomClockFaceActivity : BaseActivity<ActivityCustomClockFaceBinding>(){

    var clockFaceType: Int = 0
    /**
     * While true, the back key-up is swallowed without closing the screen; switchBLE sets it back
     * to false.
     */
    var mIsSending = false
    val mSendTimer = TimeoutTimer(8, false)

    // 图片选择器 (Photo Picker)
    @JvmField val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri: Uri? ->
        PhotoPickerCallback(this, 0).onActivityResult(uri)
        // A cancelled pick gives a null uri; PhotoPickerCallback still receives it, but no editor
        // screen opens.
        if (uri == null) {
            return@registerForActivityResult
        }
        // Kept as a string because it is passed on as the imagePath extra, together with
        // deviceWork set to true.
        selectedImageUri = uri.toString()
        // 跳转到图片编辑页面
        startActivity(Intent(this, OnlyShowPicActivity::class.java).apply {
            putExtra("deviceWork", true)
            putExtra("imagePath", selectedImageUri)
        })
    }
    // 已选图片的Uri
    private var selectedImageUri = ""

    /** The dial image chosen for sending (set when the picked image comes back); empty until then. */
    var clockFacePath = ""



    override fun initInfo() {
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_custom_clock_face
    }

    override fun initData() {
    }

    override fun initView() {
        // Pairs with the unregister in onDestroy; without it onGetEvent never receives the
        // DIAL_SEND_* messages that move the progress bar and close the screen.
        registerEventBus(this)
        initToolbar(mBind.includeToolbar, getString(StringRes.custom_clockface), true)

        mBind.btnGetClockFace.setOnClickListener{startActivity(Intent(this, GetClockFaceActivity::class.java)) }
        mBind.btnChoosePhoto.setOnClickListener{
            pickClockFaceImage()
        }
        mBind.btnSend.setOnClickListener(CustomClockFaceClickListener(this, 1))

        val themeColor = getThemeColor()
        // Theme colors apply only when the theme supplies a global text color; otherwise the
        // layout keeps its own colors.
        if (themeColor?.globalTextColor != null) {
            val isDefaultStyle = ThemeSettings.getInstance().isDefaultStyle()
            // 设置TOOLBAR背景及文字颜色
            if (themeColor.themeName != "white" || !isDefaultStyle) {
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(if (themeColor.navBackColor == "" || TextUtils.isEmpty(themeColor.navBackColor)) Color.WHITE
                else Color.parseColor(themeColor.navBackColor))

                mBind.includeToolbar.toolbarTitle.setTextColor(if (themeColor.navTextColor == "" || TextUtils.isEmpty(themeColor.navTextColor)) Color.WHITE
                else Color.parseColor(themeColor.navTextColor))
            }
            // 背景颜色，两种颜色时使用渐变
            if (null != getBackGroundColorLists() && getBackGroundColorLists()!!.size == 2) {
                val topColorText = getBackGroundColorLists()?.get(0)
                var topColor = if (topColorText == null || topColorText == "" || TextUtils.isEmpty(topColorText)) {
                    Color.WHITE
                } else {
                    Color.parseColor(topColorText)
                }
                val bottomColorText = getBackGroundColorLists()?.get(1)
                var bottomColor = if (bottomColorText == null || bottomColorText == "" || TextUtils.isEmpty(bottomColorText)
                ) {
                    Color.WHITE
                } else {
                    Color.parseColor(bottomColorText)
                }
                val sportTypeBackGroundDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(topColor, bottomColor)
                )
                mBind.viewBackground.background = sportTypeBackGroundDrawable
            } else {
                val backgroundColorText = getBackGroundColorLists()?.get(0)
                mBind.viewBackground.setBackgroundColor(
                    if (backgroundColorText == null || backgroundColorText == "" || TextUtils.isEmpty(
                            backgroundColorText
                        )
                    ) Color.WHITE
                    else Color.parseColor(
                        backgroundColorText
                    )
                )
            }
        }
        // 标题栏图标颜色
        if (themeColor?.navImageColor == "" || themeColor?.themeName == "white") return
        // Reached only when the nav image color is not empty and the theme is not white. With no
        // theme at all, both checks compare null with a string and fail, so navImageColor is null
        // and the back arrow is tinted white.
        val navImageColor = themeColor?.navImageColor
        mBind.includeToolbar.ivBack.setColorFilter(
            if (navImageColor == null || navImageColor == "" || TextUtils.isEmpty(navImageColor)) Color.WHITE
            else Color.parseColor(navImageColor)
        ) }

    /**
     * 选择表盘图片
     */
    fun pickClockFaceImage() {

        // 从设备管理器中获取当前设备的表盘规格
        val deviceInfo = when (val manager = ManagerHolder.getUserManager().currManager) {
            is FirmwareUpdateManager -> {
                // With no cached device info or shape, each side falls back to 240.
                val deviceInfoCache = manager.deviceInfoCache
                DeviceDialInfo(
                    deviceInfoCache?.shape?.b ?: 240,
                    deviceInfoCache?.shape?.c ?: 240
                )
            }

            is BleCommandManager -> {
                // The dial type comes from the shared-preferences key device_dial_type, default 0.
                // Types 2, 3 and 4 replace these sizes, and any other value keeps a 240x240 dial
                // with a 160x160 preview. Example: type 2 gives a 240x280 dial with a 160x187
                // preview.
                var width = 240
                var high = 240
                var previewWidth = 160
                var previewHigh = 160
                // 根据表盘类型确定尺寸
                when (SharedPrefsUtils.getInt("device_dial_type", 0)) {
                    2 -> {
                        width = 240
                        high = 280
                        previewWidth = 160
                        previewHigh = 187
                    }
                    3 -> {
                        width = 128
                        high = 220
                        previewWidth = 128
                        previewHigh = 220
                    }
                    4 -> {
                        width = 218
                        high = 120
                        previewWidth = 218
                        previewHigh = 128
                    }
                }
                DeviceDialInfo(width, high).apply {
                    setPreviewWidth(previewWidth)
                    setPreviewHigh(previewHigh)
                }
            }
            is VeepooManager -> {
                 manager.getDeviceDialInfo()
            }
            is CrpWatchManager -> {
                // The dial takes the watch's screen size, and the preview takes the largest icon
                // size the manager reports.
                DeviceDialInfo(manager.screenWidth, manager.screenHeight).apply {
                    setPreviewWidth(manager.maxIconWidth)
                    setPreviewHigh(manager.maxIconHeight)
                    GeoLogUtils.logError("getDeviceDialInfo==￥" + manager.screenWidth + "  " +manager.screenHeight + " " + manager.maxIconWidth + "  " + manager.maxIconHeight)
                }
            }
            else -> {
                DeviceDialInfo(240, 240)
            }
        }
        // A null dial info falls back to 240x240 for the log line below.
        val width = deviceInfo?.width ?: 240
        val high = deviceInfo?.high ?: 240
        GeoLogUtils.logError("自定义表盘 选择照片 " + width + " " + high)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Android 12及以下版本 先申请存储权限
            PermissionX.init(this)
                .permissions(mutableListOf(Manifest.permission.READ_EXTERNAL_STORAGE))
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        // Both branches limit the picker to images, and the picked result goes to
                        // the imagePickerLauncher callback.
                        imagePickerLauncher.launch(
                            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                        )
                    } else {
                        // 权限被拒绝，清空已选图片
                        selectedImageUri = ""
                    }
                }
        } else {
            // Android 13及以上版本 使用图片选择器，无需存储权限
            imagePickerLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        }
    }


    override fun onClick(v: View) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the bus registration in initView and the launcher registration at construction,
        // so no event or result reaches a destroyed activity.
        unregisterEventBus(this@CustomClockFaceActivity)
        imagePickerLauncher.unregister()
        mSendTimer.p()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) {
        // Payload types differ by event: DIAL_SEND_END carries a Boolean success flag and
        // DIAL_SEND_PROGRESS an Int, and any other payload type makes the cast throw. Event types
        // other than these three are ignored.
        when (event.type) {
            "DIAL_SEND_START" -> {
                GeoLogUtils.logDebug("表盘推送开始")

            }

            "DIAL_SEND_END" -> {
                mBind.progressBar.visibility = View.GONE
                // True shows the success toast and false the push-error toast; in both cases the
                // screen then closes.
                if (event.payload as Boolean) showToast(getString(StringRes.watchface_update_success)) else showToast(
                    getString(
                        StringRes.watchpusherror
                    )
                )

                mSendTimer.p()
                finish()
            }

            "DIAL_SEND_PROGRESS" -> {
                val progress = event.payload as Int
                GeoLogUtils.logDebug("表盘推送进度  1 $progress")
                mBind.progressBar.progress = progress

                // Every progress event calls p and then o again. The callback hides the progress
                // bar, shows the push-error toast and calls switchBLE.
                mSendTimer.p()
                mSendTimer.o(30000L) {
                    mBind.progressBar.visibility = View.GONE
                    //超时 切蓝牙
                    showToast(getString(StringRes.watchpusherror))
                    switchBLE()
                }
            }
        }
    }

    /**
     * The push timeout's "switch to Bluetooth". No first-commit code shows how the push changes
     * its transport, so this ends the sending state (the screen may close again) and logs that
     * the switch is not known.
     */
    fun switchBLE() {
        // Clearing the flag lets the back key close the screen again after a timed-out push.
        mIsSending = false
        GeoLogUtils.logDebug("switchBLE: no transport switch for the watch face push is known")
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Keys other than back keep the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyUp(keyCode, event)
        // The back key-up is consumed. The screen closes only while mIsSending is false.
        if (!mIsSending) finish()
        return true
    }

    companion object {
        /** Read by HideViewRunnable before it hides the loading view; it holds no setting. */
        const val stateFlag = 0
    }
}
