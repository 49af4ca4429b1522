/*
 * Shows details of the connected watch: its name, bleAddress, firmware version, an optional
 * security version and a picture. initView does all the work. It reads the device info from the
 * settings manager and applies theme colours to the toolbar, the texts and the header background.
 * It then picks a local drawable from the stored dial size and preferences. A Realm lookup by
 * vendor and firmware version may yield a picture url, which Glide loads over that drawable, using
 * it as placeholder and error image.
 */
package com.dradanor.orunningplus.function.main.icMiraRio

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import channel.ChannelConfig
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dradanor.db.model.ZdDialInfoModel
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityDeviceInfomationBinding
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import dialinfo.DialInfoFactory
import io.realm.kotlin.ext.query
import remoteconfig.LocalConfigStore
import remoteconfig.RemoteConfigStore
import storage.RealmHolder
import res.StringRes

//绑定设备
class DeviceInfomationActivity : BaseActivity<ActivityDeviceInfomationBinding>() {

    companion object {
        /** The first index (0); DeviceInfoWriteFunction (mode 2) reads it, nothing else does. */
        const val DEFAULT_INDEX = 0
    }

    private val deviceInfo = ManagerHolder.getSettingsManager().getDeviceInfo()

    override fun onClick(view: View) {
    }

    override fun initInfo() {
    }

    override fun initView() {
        initToolbar(
            mBind.includeToolbar,
            OSportApplication.getAppContext().getString(StringRes.firmware_device_information),
            true
        )
        val themeColor1 = getThemeColor()
        // Theme colours apply only when a theme with a navBackColor exists; otherwise the views
        // keep their layout colours.
        themeColor1?.navBackColor?.let {
            val isDarkMode = CommonUtils.getThemeSettings().isDarkMode()

            // Recolours the toolbar unless the theme is "white" and dark mode is on; an empty or
            // null nav colour falls back to "#ffffff".
            if (themeColor1?.themeName != "white" || !isDarkMode) {
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(Color.parseColor(if (themeColor1?.navBackColor != "" && !TextUtils.isEmpty(
                            themeColor1?.navBackColor
                        )
                    ) themeColor1?.navBackColor
                    else "#ffffff"))
                mBind.includeToolbar.tvTitle.setTextColor(Color.parseColor(if (themeColor1?.navTextColor != "" && !TextUtils.isEmpty(
                            themeColor1?.navTextColor
                        )
                    ) themeColor1?.navTextColor
                    else "#ffffff"))
            }
            mBind.tvDeviceName.setTextColor(CommonUtils.parseColorOrDefault(themeColor1?.globalTextColor))
            mBind.tvBatteryPercentage.setTextColor(CommonUtils.parseColorOrDefault(themeColor1?.globalTextColor))

            mBind.tvDeviceVersionFirmware.setTextColor(CommonUtils.parseColorOrDefault(themeColor1?.globalTextColor))
            mBind.tvDeviceVersion.setTextColor(CommonUtils.parseColorOrDefault(themeColor1?.globalTextColor))

            mBind.tvDeviceFirmwareName.setTextColor(CommonUtils.parseColorOrDefault(themeColor1?.globalTextColor))
            mBind.tvDeviceFirmwareVersion.setTextColor(CommonUtils.parseColorOrDefault(themeColor1?.globalTextColor))

            mBind.tvDeviceFirmwareTypeName.setTextColor(CommonUtils.parseColorOrDefault(themeColor1?.globalTextColor))
            mBind.tvDeviceFirmwareTypeVersion.setTextColor(CommonUtils.parseColorOrDefault(themeColor1?.grayTextColor))

            //连接设备顶部底色
            if (getBackGroundColorLists()?.size == 2) {
                // Exactly two colours give a left-to-right gradient from the first to the second.
                val pastColors = intArrayOf(
                    CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                    CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))
                )
                val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, pastColors)
                mBind.clDeviceRoot.background = drawable
            } else {
                // Any other count paints a flat colour from the first entry, which the utility
                // parses with its default when the entry is missing.
                mBind.clDeviceRoot.setBackgroundColor(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))
            }
        }
        // A null theme also passes this test, since null != "". Its themeName is then not "white"
        // and the empty check yields "#ffffff", so the arrow is tinted white.
        if (themeColor1?.navImageColor != "") {
            if (themeColor1?.themeName != "white") {
                mBind.includeToolbar.ivBack.setColorFilter(
                    Color.parseColor(
                        if (themeColor1?.navImageColor != "" && !TextUtils.isEmpty(
                                themeColor1?.navImageColor
                            )
                        ) themeColor1?.navImageColor
                        else "#ffffff"
                    )
                )
            } else {
                // In the white theme, only these two package names tint the arrow; other builds
                // leave it untinted.
                val packageName = CommonUtils.getPackageName(OSportApplication.getAppContext())
                if (packageName == "com.dradanor.silvercrestwatch" || packageName == "com.dradanor.crivitwatch"
                ) {
                    mBind.includeToolbar.ivBack.setColorFilter(
                        CommonUtils.parseColorOrDefault(
                            "#ffffff"
                        )
                    )
                }
            }
        }
        mBind.tvDeviceName.text = deviceInfo.deviceName //  "手表名字"
        val uiMac = deviceInfo.bleAddress
        mBind.tvBatteryPercentage.text = uiMac
        mBind.tvDeviceFirmwareVersion.text = deviceInfo.firmwareVersion

        // Reads the same key from remote or local config, chosen by the channel setting.
        var safeSystem = when {
            ChannelConfig.getInstance().useRemoteConfig -> RemoteConfigStore.getValueAsString("security_version")
            else -> LocalConfigStore.getString("security_version")
        }
        // An empty value or the literal "X" counts as absent and hides the whole rlSafeVersion
        // row.
        safeSystem = if (safeSystem.length <= 0 || safeSystem == "X") "" else safeSystem
        if (safeSystem != "") mBind.tvDeviceFirmwareTypeVersion.text = safeSystem
        else mBind.rlSafeVersion.visibility = View.GONE

        // Takes the first stored ZdDialInfoModel, or one from DialInfoFactory.createDefault when
        // none exists, so the dial fields below always have a model to read.
        val lastHomeEditOptionsModel =
            RealmHolder.db.query<ZdDialInfoModel>("TRUEPREDICATE").first().find()
                ?: DialInfoFactory.createDefault(RealmHolder.db)
        val screenType = lastHomeEditOptionsModel.screenType
        val dialWidth = lastHomeEditOptionsModel.dialWidth
        val dialHeight = lastHomeEditOptionsModel.dialHeight
        var id = DrawableIds.my_smart_devices
        // Only dials of 172 by 320 or 194 by 368, and screenType 0, get the rectangular picture.
        // Every other case gets the round one whatever crp_device_pair holds, so a 240 by 240 dial
        // with screenType 1 shows my_smart_devices_round.
        id = when {
            dialWidth == 172 && dialHeight == 320 -> {
                DrawableIds.my_smart_devices
            }
            dialWidth == 194 && dialHeight == 368 -> {
                DrawableIds.my_smart_devices
            }
            screenType == 0 -> DrawableIds.my_smart_devices
            SharedPrefsUtils.getBoolean(
                "crp_device_pair", false
            ) -> DrawableIds.my_smart_devices_round
            else -> DrawableIds.my_smart_devices_round
        }
        // device_ring overrides the dial-based choice. id itself is reassigned, so the Glide
        // placeholder and error image below also become the ring picture.
        if (SharedPrefsUtils.getBoolean(
                "device_ring", false
            )
        ) {
            id = DrawableIds.my_smart_devices_ring
            mBind.ivDeviceBitmap.setImageResource(id)
        } else {
            mBind.ivDeviceBitmap.setImageResource(id)
        }

        val list = ManagerHolder.getSettingsManager().getDeviceInfo()
        var url = ""
        // Looks up the picture url of the connected device by its brand and version
        RealmHolder.db.writeBlocking {
            // A null firmwareVersion or vendor skips both queries and leaves url empty.
            list.firmwareVersion?.let { version ->
                list.vendor?.let { brand ->
                    val results: ZdDialInfoModel? = query<ZdDialInfoModel>(
                        "filterCondition == '' AND brand == \$0 AND version == \$1", brand, version
                    ).first().find()
                    if (results != null) {
                        // The picture url is kept in the row's uiMac field; null becomes empty,
                        // which skips the load below.
                        url = results.uiMac ?: ""
                    } else {
                        // Fallback that ignores version: the first row of the same brand, if any.
                        val finalResults = query<ZdDialInfoModel>(
                            "filterCondition == '' AND brand == \$0", brand
                        ).find()
                        finalResults.firstOrNull()?.let { firstResult ->
                            url = firstResult.uiMac ?: ""
                        }
                    }
                }
            }
        }
        if (url != "") {
            val context = OSportApplication.getAppContext()
            // Uses the application context, so the request follows the application's lifecycle.
            // Disk caching is off but the memory cache stays on. Because id is both placeholder
            // and error image, a failed download leaves the local picture in place.
            Glide.with(context)
                .load(url)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(id)
                .placeholder(id)
                .into(mBind.ivDeviceBitmap)
        }
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_device_infomation
    }
}
