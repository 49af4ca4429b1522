/*
 * Hosts the onboarding pages in a ViewPager and, before building them, fills the shared server
 * parameters with a device id, the phone model and the OS version. The id comes from the
 * "android_id" preference, else from Settings.Secure.ANDROID_ID, else from a fresh random UUID
 * without dashes, and only that UUID is written back to preferences. Seven page fragments are
 * created once, in a fixed order, and handed to InitUserInfoAdapter. currentPage follows the
 * pager's scroll position.
 */
package com.dradanor.orunningplus.function.welcome

import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityInitUserInfoBinding
import com.dradanor.orunningplus.function.welcome.connect.ConnectDeviceFragment
import com.dradanor.orunningplus.function.welcome.connect.ConnectSuccessFragment
import com.dradanor.orunningplus.function.welcome.goal.GoalsSleepFragment
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.device.TelephonyUtils
import java.util.UUID

class InitUserInfoActivity : BaseActivity<ActivityInitUserInfoBinding>(),
    ViewPager.OnPageChangeListener {

    /**
     * Fragment集合
     */
    val fragmentList = ArrayList<Fragment>()

    var currentPage = 0

    override fun getLayoutId(): Int {
        return LayoutIds.activity_init_user_info
    }

    override fun initView() {

        var androidId = SharedPrefsUtils.getString("android_id", "")
        if (androidId.isEmpty()) {
            // A failure reading the secure setting is printed and leaves the id empty, so the UUID
            // fallback below takes over.
            try {
                androidId = Settings.Secure.getString(
                    contentResolver,
                    Settings.Secure.ANDROID_ID
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (androidId.isEmpty()) {
            val uuid = UUID.randomUUID().toString()
            // A 36-character UUID string loses its four dashes, leaving 32 hex characters.
            androidId = uuid.replace("-", "") //随机UUID
            SharedPrefsUtils.putValue(androidId, "android_id")
            AppLogger.d("随机UUID：$androidId")
        }

        val phoneModel = Build.MODEL //获取手机型号
        var phoneOsVersion = Build.VERSION.RELEASE //获取手机系统版本号
        TelephonyUtils.getSharedInstance().refreshState()
        val isHarmonyOs = DateUtils.isHarmonyOs()
        AppLogger.d("isHarmonyOs =》$isHarmonyOs")
        if (isHarmonyOs) {
            // On HarmonyOS, the Android release string is replaced by the HarmonyOS version.
            phoneOsVersion = DateUtils.getHarmonyOsVersion()
            AppLogger.d("HarmonyOs Version：$phoneOsVersion")
        }
        OSportApplication.commonServerParameter.let {
            it.setAndroidId(androidId)
            it.setPhoneModel(phoneModel)
            // The prefix names the platform; for example, a release of "13" is sent as
            // "Android13".
            it.setPhoneOsVersion(
                if (isHarmonyOs) "HarmonyOS$phoneOsVersion" else "Android$phoneOsVersion")
        }

        //初始化Fragment
        fragmentList.add(UserPhotoFragment())
        // List order is page order: index 0 is the photo page, and the last two pages deal with
        // device connection.
        fragmentList.add(BirthdayFragment())
        fragmentList.add(ProfileFragment())
        fragmentList.add(GoalFragment())
        fragmentList.add(GoalsSleepFragment())
        fragmentList.add(ConnectDeviceFragment())
        fragmentList.add(ConnectSuccessFragment())
        //绑定adapter
        mBind.viewPager.offscreenPageLimit = 16
        mBind.viewPager.currentItem = 0
        mBind.viewPager.setOnPageChangeListener(this)
        mBind.viewPager.adapter = InitUserInfoAdapter(supportFragmentManager, fragmentList)
    }

    override fun initInfo() {
    }

    override fun initData() {

    }

    override fun onClick(v: View) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // onPageScrolled reports the left-most page currently shown, so currentPage updates
        // continuously during a swipe.
        currentPage = position
    }

    override fun onPageSelected(position: Int) {

    }
}
