package com.dradanor.orunningplus.function.main

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.callbacks.Subscribe
import app.ui.factory.ScreenFactory
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.FirmVersionBean
import com.dradanor.orunningplus.databinding.ActivityMainBinding
import com.dradanor.orunningplus.function.childTask.TaskFragment
import com.dradanor.orunningplus.function.main.clockface.DialContainerFragment
import com.dradanor.orunningplus.function.main.health.HealthFragment
import com.dradanor.orunningplus.function.main.ixbeBex.LimitStartSportFragment
import com.dradanor.orunningplus.function.main.limitSetings.LimitSettingsFragment
import com.dradanor.orunningplus.function.main.remind.RemindFragment
import com.dradanor.orunningplus.function.main.settings.SettingsFragment
import com.dradanor.orunningplus.function.main.sport.SportFragment
import com.dradanor.orunningplus.function.main.startSport.StartSportContainerFragment
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.CommonDialog
import com.dradanor.orunningplus.view.CustomProgressDialog
import event.EventMessage
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode

/**
 * Main screen: a pager of the tab fragments under a bottom navigation bar. The fragments come from
 * ScreenFactory; page 0 is the today fragment that the TODAY_TYPE setting picks.
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    companion object {
        /** The page shown when the screen opens: the today tab. */
        const val INITIAL_TAB_INDEX = 0

        /** The page the pager shows now. */
        var currentPage = INITIAL_TAB_INDEX

        /**
         * Goes back to the MainActivity below activity, handing it bundle as extras.
         */
        fun toPrevious(activity: Activity, bundle: Bundle? = null) {
            val intent = Intent(activity, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            if (bundle != null) intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }

    val fragments: ArrayList<Fragment> = ArrayList()

    private val sportFragmentLazy = lazy { ScreenFactory(6).invoke() as SportFragment }
    private val limitStartSportFragmentLazy = lazy { ScreenFactory(9).invoke() as LimitStartSportFragment }
    private val startSportContainerFragmentLazy = lazy { ScreenFactory(10).invoke() as StartSportContainerFragment }
    private val dialContainerFragmentLazy = lazy { ScreenFactory(11).invoke() as DialContainerFragment }
    private val remindFragmentLazy = lazy { ScreenFactory(13).invoke() as RemindFragment }
    private val settingsFragmentLazy = lazy { ScreenFactory(22).invoke() as SettingsFragment }
    val limitSettingsFragmentLazy: Lazy<LimitSettingsFragment> = lazy { ScreenFactory(23).invoke() as LimitSettingsFragment }
    private val healthFragmentLazy = lazy { ScreenFactory(24).invoke() as HealthFragment }
    private val taskFragmentLazy = lazy { ScreenFactory(25).invoke() as TaskFragment }

    fun getSportFragment(): SportFragment = sportFragmentLazy.value
    fun getLimitStartSportFragment(): LimitStartSportFragment = limitStartSportFragmentLazy.value
    fun getStartSportContainerFragment(): StartSportContainerFragment = startSportContainerFragmentLazy.value
    fun getDialContainerFragment(): DialContainerFragment = dialContainerFragmentLazy.value
    fun getRemindFragment(): RemindFragment = remindFragmentLazy.value
    fun getSettingsFragment(): SettingsFragment = settingsFragmentLazy.value
    fun getHealthFragment(): HealthFragment = healthFragmentLazy.value
    fun getTaskFragment(): TaskFragment = taskFragmentLazy.value

    lateinit var progressDialog: CustomProgressDialog

    /** Saves the today weather this screen is handed (CallbackDispatcher kind 25). */
    val presenter = app.weather.WeatherHelper()

    /** 0 while no AGPS transfer is shown. */
    var agpsState = 0
    var agpsDialog: Dialog? = null
    var agpsPopup: AgpsPopup? = null

    @JvmField
    var updateDialogFragment: CommonDialog? = null
    var firmwareDialogShown = false

    @JvmField
    var dfuCheckDone = false

    /** Set while the "bluetooth settings" tip is to be shown before the no-device tip. */
    @JvmField
    var showContactsTip = false

    /** False while a watch face is pushed: the screen then takes no touches. */
    @JvmField
    var touchEnabled = true

    private val scope = MainScope()

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initInfo() {}

    override fun initView() {
        // As on the kids' main screen: once a main screen opens, later starts skip the policy.
        SharedPrefsUtils.putValue(false, "IS_FIRST")
        progressDialog = CustomProgressDialog(this)
        val packageName = packageName
        val menu = mBind.bnvMain.menu
        fragments.add(todayFragment(packageName))
        menu.add(0, ViewIds.tab_today, 0, R.string.tab_today)
        if (packageName == "com.timeproducts.limitsmart") {
            fragments.add(getLimitStartSportFragment())
            menu.add(0, ViewIds.tab_sport_limit, 0, R.string.tab_sport)
            fragments.add(getRemindFragment())
            menu.add(0, ViewIds.tab_remind, 0, R.string.tab_remind)
            fragments.add(limitSettingsFragmentLazy.value)
        } else if (packageName == "com.dradanor.fitness4kids" || packageName == "com.abyxfit.abyxfitkiddo") {
            fragments.add(getTaskFragment())
            menu.add(0, ViewIds.tab_fit4kid, 0, R.string.tab_task)
            fragments.add(getDialContainerFragment())
            menu.add(0, ViewIds.tab_clockface, 0, R.string.main_clock_face)
            fragments.add(getSettingsFragment())
        } else {
            fragments.add(getSportFragment())
            menu.add(0, ViewIds.tab_history, 0, R.string.tab_history)
            fragments.add(getStartSportContainerFragment())
            menu.add(0, ViewIds.tab_sport, 0, R.string.tab_sport)
            fragments.add(getDialContainerFragment())
            menu.add(0, ViewIds.tab_clockface, 0, R.string.main_clock_face)
            fragments.add(getSettingsFragment())
        }
        menu.add(0, ViewIds.tab_settings, 0, R.string.main_settings)
        mBind.nsvMain.adapter = MainPagerAdapter(supportFragmentManager)
        // Every page stays alive, so switching tabs does not rebuild a fragment.
        mBind.nsvMain.offscreenPageLimit = fragments.size
        mBind.nsvMain.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentPage = position
            }
        })
        mBind.bnvMain.setOnNavigationItemSelectedListener(MainTabListener(this, 0))
        mBind.nsvMain.setCurrentItem(INITIAL_TAB_INDEX, false)
        currentPage = INITIAL_TAB_INDEX
    }

    override fun initData() {
        registerEventBus(this)
        scope.launch { SaveUserInfoCoroutine.run() }
        requestLocation()
    }

    /**
     * The home style: limitsmart has its own; otherwise TODAY_TYPE 0 is the classic list, 2 the
     * circles, and 3 (the default, which 1 was rewritten to) the smart home.
     */
    private fun todayFragment(packageName: String): Fragment {
        if (packageName == "com.timeproducts.limitsmart") return ScreenFactory(8).invoke() as Fragment
        return when (SharedPrefsUtils.getInt("TODAY_TYPE", 3)) {
            0 -> ScreenFactory(21).invoke() as Fragment
            2 -> ScreenFactory(26).invoke() as Fragment
            else -> ScreenFactory(7).invoke() as Fragment
        }
    }

    /** The pager position of the fragment whose class has this simple name, or -1. */
    fun indexOfFragment(simpleName: String): Int =
        fragments.indexOfFirst { it::class.java.simpleName == simpleName }

    /** One location fix, kept by MainLocationListener and stored on the user. */
    private fun requestLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) return
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) return
        locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, MainLocationListener(), Looper.getMainLooper())
    }

    /** Tells the user that no bound device supports this function. */
    fun showNoDeviceSupportDialog() {
        val dialog = getDialog(getString(R.string.tip), getString(R.string.device_not_support))
        dialog.setSingle(true)
        dialog.setOnClickBottomListener(DismissDialogListener(dialog))
        dialog.show(supportFragmentManager, "noDeviceSupport")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) {
        when (event.type) {
            "FIRMWARE_NEW_VERSION_AVAILABLE" -> {
                // One prompt at a time, and none after the user answered one.
                if (dfuCheckDone || firmwareDialogShown) return
                firmwareDialogShown = true
                val bean = event.data as FirmVersionBean?
                scope.launch(kotlinx.coroutines.Dispatchers.IO) { CheckFirmwareUpdateCoroutine.run(this@MainActivity, bean) }
            }
            "MAIN_REFRESH_VIEW" -> {
                // The home style may have changed: page 0 follows it.
                val today = todayFragment(packageName)
                if (today::class != fragments[0]::class) {
                    fragments[0] = today
                    mBind.nsvMain.adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onDestroy() {
        unregisterEventBus(this)
        scope.cancel()
        super.onDestroy()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean =
        if (!touchEnabled) true else super.dispatchTouchEvent(ev)

    override fun onClick(v: View) {}

    /**
     * A page's id follows its fragment's class, so a new today fragment of another class gets a
     * new page when the home style changes.
     */
    inner class MainPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment = fragments[position]
        override fun getCount(): Int = fragments.size
        override fun getItemId(position: Int): Long = fragments[position]::class.java.name.hashCode().toLong()
        override fun getItemPosition(o: Any): Int = PagerAdapter.POSITION_NONE
    }
}
