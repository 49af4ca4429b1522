/*
 * Shows the screen where the user turns on automatic sharing of workouts to Health Connect, Google
 * Fit and Strava. initView sets which rows are visible from device support and stored flags,
 * applies theme colours, and starts coroutines that check Health permissions and the Strava token.
 * Results come back through updateAuthorized, onEvent, onResume and onActivityResult, which all
 * write binding fields (healthPermission, stravaAuthorized, googleFitState, the Strava switch).
 * The Health permission check runs only when the launching intent carries flag 0, and onEvent and
 * onResume update only in that mode.
 */
package com.dradanor.orunningplus.function.sharing

import com.dradanor.orunningplus.utils.DateUtils
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.ui.factory.ScreenFactory
import constants.IntentKeys
import background.IoScheduler
import app.util2.PackageUtils
import com.just.agentweb.R
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityAutomaticDataSharingBinding
import com.dradanor.orunningplus.function.details.ixbeBexDetails.TokenRefreshObserver
import com.dradanor.orunningplus.function.googleFit.GoogleFitHelper
import com.dradanor.orunningplus.function.regionMap.DispatchingListener
import com.dradanor.orunningplus.function.strava.StravaService
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.NestedUtils
import com.dradanor.orunningplus.utils.RetrofitManager
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.CustomProgressDialog
import kotlinx.coroutines.launch
import lazyinit.LazyFactory
import mainthread.MainScheduler
import event.EventMessage
import org.greenrobot.eventbus.ThreadMode
import res.StringRes
import strings.replacePlaceholder
import app.callbacks.Subscribe

class AutomaticDataSharingActivity : BaseActivity<ActivityAutomaticDataSharingBinding>() {

    /**
     * Read from the application on first access. The value can be null, and
     * checkPermissionsGranted then reports that nothing is granted.
     */
    val googleFitManager  by LazyFactory.create {
        OSportApplication.getInstance().googleFitManager
    }

    // True as soon as any of the write permissions has been granted
    suspend fun checkPermissionsGranted(): Boolean {
        // Returns false when the manager or its write permission list is null.
        val permissions = googleFitManager?.writePermissions?:return false

        // The loop does not stop at the first grant, so every permission is logged. For example,
        // statuses false, true, null give true, and an empty list gives false.
        var isAuthorized =  false
        for (permission in permissions){
            val status = googleFitManager?.isPermissionGranted(permission)
            GeoLogUtils.logDebug("$permission  -> $status")
            if(status == true){
                isAuthorized = true
            }
        }
        return isAuthorized
    }


    /**
     * Strava authorization state, written by updateAuthorized and onActivityResult and mirrored
     * into the binding's stravaAuthorized.
     */
    var authorized : Boolean = false

    /**
     * Created only in flag 0 mode for users who are not new, and dismissed in updateAuthorized.
     */
    var progressDialog: CustomProgressDialog? = null

    var refreshState = 0
    var googleFitPending = false
    /**
     * The default 8 matches the getIntExtra default in initView, so a missing "flag" extra leaves
     * isSelectShare false.
     */
    var shareFlag : Int = 8

    /** Opened to pick a share target (flag 0, from the sport details screen), which returns a result. */
    val isSelectShare: Boolean get() = shareFlag == FLAG_DEFAULT


    override fun getLayoutId(): Int {
        return LayoutIds.activity_automatic_data_sharing
    }

    /**
     * Status bar styling applies only to the two listed channel values: black when IS_NIGHT is
     * stored true, otherwise the app status-bar colour.
     */
    override fun initInfo() {
        val channelString = PackageUtils.resolveChannel(OSportApplication.getContextHolder(), NestedUtils)
        if (channelString == "com.dradanor.fitness4kids" || channelString == "com.abyxfit.abyxfitkiddo" ) {
            CommonUtils.setStatusBarFlags(this@AutomaticDataSharingActivity);
            CommonUtils.setStatusBarLayout(this@AutomaticDataSharingActivity)
            if (SharedPrefsUtils.getBoolean("IS_NIGHT",false)){
                CommonUtils.setStatusBarColor(this@AutomaticDataSharingActivity, ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.black));
            }else {
                CommonUtils.setStatusBarColor(this@AutomaticDataSharingActivity, ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.colorStatusBar));
            }

        }
    }

    override fun initView() {
        // Registration comes first so that onEvent can receive HEALTH_PERMISSION_CHAGE messages.
        // onDestroy undoes it.
        registerEventBus(this)
        val isSupported = CommonUtils.isHealthConnectSupported()
        val isSupportGoogleFit=CommonUtils.isGoogleFitSupported()
        GoogleFitHelper.getInstance()

        val isGoogleFitAvailable = GoogleFitHelper.isAvailable()
        val isUsedHealthConnectFlag =
            SharedPrefsUtils.getBoolean("used_health_connect_flag", false)

        // Google Fit row: hidden if Google Fit is unsupported. If Health Connect is unsupported,
        // the row shows. If both are supported, it shows only when Google Fit is available and
        // used_health_connect_flag is false. For example, supported and available with the flag
        // true hides it.
        if (isSupportGoogleFit) {
            if(isSupported) {
                if (isGoogleFitAvailable && !isUsedHealthConnectFlag) {
                    mBind.googleFitFrameLayout.visibility = View.VISIBLE
                } else {
                    mBind.googleFitFrameLayout.visibility = View.GONE
                }
            }else{
                mBind.googleFitFrameLayout.visibility = View.VISIBLE
            }
        } else {
            mBind.googleFitFrameLayout.visibility = View.GONE
        }

        // The Health Connect row depends only on Health Connect support.
        if(isSupported){
            mBind.healthConnectFrameLayout.visibility = View.VISIBLE
        }else{
            mBind.healthConnectFrameLayout.visibility = View.GONE
        }

        // The flag is also pushed into the binding, so the layout can vary by mode.
        shareFlag = intent.getIntExtra("flag",8)
        mBind.flag = shareFlag

        // Both branches run the same permission check and increment refreshState. Only users who
        // are not new also get a progress dialog.
        if(shareFlag == FLAG_DEFAULT){
            if(!IntentKeys.isNewUser){
                progressDialog = CustomProgressDialog(this).apply { show() }

                lifecycleScope.launch{
                    val status = checkPermissionsGranted()
                    mBind.healthPermission  = status
                    refreshState++
                }
            }else {
                lifecycleScope.launch{
                    val status = checkPermissionsGranted()
                    mBind.healthPermission  = status
                    refreshState++
                }
            }
        }

        initToolbar(mBind.includeToolbar,getString(StringRes.strava_authorize_share_nav),true)
        // Theme colours apply only when a global text colour exists. A custom theme named "white"
        // keeps the toolbar title and background as they are. Otherwise an empty nav colour falls
        // back to white.
        if (getThemeColor()?.getGlobalTextColor()!=null){
            if(CommonUtils.getThemeSettings().isCustomThemeColor && getThemeColor()?.themeName == "white"){

            }else{
                mBind.includeToolbar.tvTitle.setTextColor(
                    if ((getThemeColor()?.getNavTextColor()!=""&&!TextUtils.isEmpty(getThemeColor()?.getNavTextColor())))
                        Color.parseColor(getThemeColor()?.getNavTextColor()) else ContextCompat.getColor(this, R.color.white)
                );
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(
                    if ((getThemeColor()?.getNavBackColor()!=""&&!TextUtils.isEmpty(getThemeColor()?.getNavBackColor()))
                    ) Color.parseColor(getThemeColor()?.getNavBackColor()) else ContextCompat.getColor(this, R.color.white)
                );
            }

            mBind.tvTip1.setTextColor(
                NestedUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor()))

            mBind.tvShareTitle.setTextColor(
                NestedUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor()))
            mBind.tvAutomaticShareTitle.setTextColor(
                NestedUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor()))
            mBind.tvAutomaticShareTip1.setTextColor(
                NestedUtils.parseColorOrDefault(getThemeColor()?.getGrayTextColor()))
            mBind.tvSportShare1.setTextColor(
                NestedUtils.parseColorOrDefault(getThemeColor()?.getGrayTextColor()))
            mBind.tvSportShare2.setTextColor(
                NestedUtils.parseColorOrDefault(getThemeColor()?.getGrayTextColor()))
            mBind.tvSportShare3.setTextColor(
                NestedUtils.parseColorOrDefault(getThemeColor()?.getGrayTextColor()))
            mBind.tvSportShare4.setTextColor(
                NestedUtils.parseColorOrDefault(getThemeColor()?.getGrayTextColor()))


            // Exactly two background colours become a left-to-right gradient, for example
            // ["#FF0000","#0000FF"] runs red to blue. Otherwise the first colour is used as a
            // solid fill, but only when the theme name is not empty.
            if(getBackGroundColorLists()?.size == 2){

                val color1 = NestedUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0));
                val color2 = NestedUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1));
                val colors = intArrayOf(color1, color2)
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);

                mBind.mainLayout.background = gradientDrawable;
            }else{
                if (getThemeColor()?.getThemeName()!="")
                mBind.mainLayout.setBackgroundColor(
                    NestedUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))
            }
        }
        // The back arrow is tinted only when a nav image colour is set and the theme is not
        // "white", falling back to white when that colour is empty.
        if (getThemeColor()?.getNavImageColor()!="") {
            if (getThemeColor()?.getThemeName()!="white")
            mBind.includeToolbar.ivBack.setColorFilter(
                if (getThemeColor()?.getNavImageColor()!=""&&!TextUtils.isEmpty(getThemeColor()?.getNavImageColor()))
                    Color.parseColor(getThemeColor()?.getNavImageColor()) else ContextCompat.getColor(this, R.color.white)
                )


        }
        // Fills the tip's "%s" placeholder with the fixed text "15".
        mBind.tvAutomaticShareTip1.text = getString(StringRes.strava_automatic_share_tip1).replacePlaceholder("%s","15")
        // Each row gets a SharingClickListener with its own code: 1 for Health Connect, 0 for
        // Google Fit, 2 for Strava.
        mBind.healthConnectFrameLayout.setOnClickListener(SharingClickListener(this@AutomaticDataSharingActivity, 1))

        mBind.googleFitFrameLayout.setOnClickListener(SharingClickListener(this@AutomaticDataSharingActivity, 0))
        // The Strava row's visibility follows CommonUtils.isStravaEnabled, but its click listener
        // below is attached in every case.
        if(CommonUtils.isStravaEnabled()) {
            mBind.stravaLayout.visibility = View.VISIBLE
        }else{
            mBind.stravaLayout.visibility = View.GONE
        }

        mBind.stravaLayout.setOnClickListener(SharingClickListener(this@AutomaticDataSharingActivity, 2))

        mBind.stravaSwitch.setOnCheckedChangeListener( DispatchingListener(this@AutomaticDataSharingActivity,1))
        // The stored Strava token decides whether the saved auto-share setting is shown on.
        lifecycleScope.launch { checkStravaCoroutine(this@AutomaticDataSharingActivity, 0) }

        // For the same two channels as initInfo, the toolbar colour is picked by IS_NIGHT in the
        // same way and the title is set to white.
        val channelString = PackageUtils.resolveChannel(OSportApplication.getContextHolder(), NestedUtils)
        if (channelString == "com.dradanor.fitness4kids" || channelString == "com.abyxfit.abyxfitkiddo" ) {
            if (SharedPrefsUtils.getBoolean("IS_NIGHT",false)){
                com.veepoo.protocol.OneLineHelpers.o(OSportApplication.getContextHolder(), R.color.black, mBind.includeToolbar.toolbarLayout)
            }else {
                com.veepoo.protocol.OneLineHelpers.o(OSportApplication.getContextHolder(), ColorRes.colorStatusBar, mBind.includeToolbar.toolbarLayout)
            }
            mBind.includeToolbar.tvTitle.setTextColor(if (TextUtils.isEmpty("#ffffff")) R.color.white else Color.parseColor("#ffffff"))
        }
    }

    override fun initData() {
    }

     /**
      * Besides storing the result, this dismisses the progress dialog if it is showing and sets
      * refreshState to 1. The switch is on only if STRAVA_AUTO_SHARE is stored true and Strava is
      * authorized, so a stored true with authorized false shows it off.
      */
     fun updateAuthorized(value: Boolean){
        this.authorized = value
        mBind.stravaAuthorized = this.authorized
        if(progressDialog?.isShowing == true){
            progressDialog?.dismiss()
        }
        mBind.stravaSwitch.isChecked = SharedPrefsUtils.getBoolean("STRAVA_AUTO_SHARE", false) && this.authorized;
        refreshState = 1
    }

    // Refreshes the stored Strava token, or marks Strava as not authorized when no usable token is stored
    fun checkStravaToken(){
        // An empty token, "null" or "null null" counts as not authorized, and so does an empty
        // REFRESH_TOKEN. Only when both are present is a network refresh made.
        val accessToken = SharedPrefsUtils.getString("STRAVA_TOKEN", "")

        if( accessToken == "" || accessToken == "null null" || accessToken == "null") {
            GeoLogUtils.logDebug("token为空  进行登录")
            updateAuthorized(false)
        } else {
            GeoLogUtils.logDebug("检测token是否过期 "+SharedPrefsUtils.getString("REFRESH_TOKEN", ""))
            if(SharedPrefsUtils.getString("REFRESH_TOKEN", "") == ""){
                updateAuthorized(false)
            } else {
                val clientId = CommonUtils.getClientId().toString()
                val clientSecret = CommonUtils.getClientSecret()
                val refreshToken = SharedPrefsUtils.getString(
                    "REFRESH_TOKEN",
                    ""
                )

                // The base URL comes from the "strava_url" config value. The refresh request runs
                // on the IO scheduler, and its result is delivered on the main thread to a
                // TokenRefreshObserver built with this activity and code 2.
                RetrofitManager.getInstance().createRetrofit(DateUtils.getConfigValue("strava_url"))
                    .create(StravaService::class.java)
                    .refreshToken(clientId, clientSecret, "refresh_token", refreshToken)
                    .subscribeOn(IoScheduler.scheduler)
                    .observeOn(MainScheduler.get())
                    .subscribe(
                        TokenRefreshObserver(
                            this,
                            2
                        )
                    )
            }
        }
    }

    override fun onClick(v: View) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerEventBus in initView so the destroyed activity gets no more events.
        unregisterEventBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    fun onEvent(message: EventMessage) {
            // Acts only in flag 0 mode. message.value must be a Boolean, or the cast throws.
            if (message.type == "HEALTH_PERMISSION_CHAGE") {

                if (shareFlag == 0){
                GeoLogUtils.logDebug("HEALTH_PERMISSION_CHAGE -----");
                mBind.healthPermission= message.value as Boolean;}
            }

    }

    override fun onResume() {
        super.onResume()
            // Runs only when googleFitPending is set and the flag is 0, and then reloads
            // GOOGLE_FIT_IS_OPEN into googleFitState each time the screen resumes.
            if (googleFitPending) {
                if (shareFlag == 0){
                GeoLogUtils.logDebug("googleFitState -----");
                mBind.googleFitState=SharedPrefsUtils.getBoolean("GOOGLE_FIT_IS_OPEN",false)}
            }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request 10, an OK result must carry data: "connect" sets the authorization and
        // "auto" sets the switch. Any other result code for request 10 turns the switch off, and
        // other request codes are ignored.
        if(resultCode == Activity.RESULT_OK && requestCode==10){
            authorized = data!!.getBooleanExtra("connect", false)
            mBind.stravaSwitch.isChecked = data.getBooleanExtra("auto", false);
            mBind.stravaAuthorized = authorized
        }else if(requestCode == 10){
            mBind.stravaSwitch.isChecked = false
        }
    }

    companion object{
        /**
         * Flag value that marks the mode opened from the sport details screen, checked by
         * isSelectShare and initView.
         */
        const val FLAG_DEFAULT : Int = 0
    }
}
