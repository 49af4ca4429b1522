/*
 * Shows the Health Connect consent screen: it applies the current theme to the toolbar, texts and
 * background, fills the explanatory texts with the app's label, and builds a privacy-policy
 * sentence whose policy title carries a click span, an underline and a blue colour. The connect
 * and cancel buttons both get a HealthConnectClickListener, told apart only by the numbers 0 and
 * 1. The activity also holds the set of Health Connect write permissions and a permission-request
 * launcher whose results go to a DispatchListener. Coroutines started on the activity run in a
 * main scope that onDestroy cancels.
 */
package com.dradanor.orunningplus.function.googleFit

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.health.connect.client.PermissionController
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
import androidx.health.connect.client.records.BloodGlucoseRecord
import androidx.health.connect.client.records.BloodPressureRecord
import androidx.health.connect.client.records.BodyTemperatureRecord
import androidx.health.connect.client.records.DistanceRecord
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.OxygenSaturationRecord
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.WeightRecord
import com.dravelio.callback.DispatchListener
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityHealthConnectBinding
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import res.StringRes
import kotlin.coroutines.CoroutineContext

/**
 * Acts as its own CoroutineScope by handing out the context of the private MainScope below, so
 * coroutines launched with this activity as receiver run on the main dispatcher and stop when that
 * scope is cancelled.
 */
class HealthConnectActivity : BaseActivity<ActivityHealthConnectBinding?>(),
    CoroutineScope {
    private val coroutineScope = MainScope()
    /**
     * Read from the application singleton once, when the activity is constructed; because it is
     * nullable, the map on the next line is null whenever no manager exists.
     */
    val googleFitManager: HealthConnectHelper? =
        OSportApplication.getInstance().googleFitManager
    private val dataTypeMap: Map<*, *>? = googleFitManager?.dataTypeMap
    override fun getLayoutId(): Int {
        return LayoutIds.activity_health_connect
    }

    override fun initInfo() {
    }

    override fun initView() {
        initToolbar(
            mBind!!.includeToolbar,
            "Health Connect",
            true
        )
        val dataColorModel = themeColor
        // All theming inside this block is skipped when there is no theme model or it has no
        // global text colour, leaving the layout's own colours.
        if (dataColorModel?.globalTextColor != null) {
            val isThemeEnabled = ThemeSettings.getInstance().isEnabled()
            // The toolbar is recoloured unless the theme is "white" while theme settings are
            // enabled; with settings disabled, even the "white" theme gets these colours.
            if (themeColor?.themeName != "white" || !isThemeEnabled) {
                val navTextColor = themeColor?.navTextColor
                // A null or empty colour string falls back to white rather than reaching
                // Color.parseColor.
                mBind!!.includeToolbar.tvTitle.setTextColor(
                    if ((navTextColor != "") && !TextUtils.isEmpty(
                            navTextColor
                        )
                    ) Color.parseColor(navTextColor) else Color.WHITE
                )
                val navBackColor = themeColor?.navBackColor
                mBind!!.includeToolbar.toolbarLayout.setBackgroundColor(
                    if ((navBackColor != "") && !TextUtils.isEmpty(
                            navBackColor
                        )
                    ) Color.parseColor(navBackColor) else Color.WHITE
                )
            }
            mBind!!.tvTitle.setTextColor(
                CommonUtils.parseColorOrDefault(
                    themeColor?.grayTextColor
                )
            )
            mBind!!.tvDescription.setTextColor(
                CommonUtils.parseColorOrDefault(
                    themeColor?.grayTextColor
                )
            )
            mBind!!.tvHowWorksTitle.setTextColor(
                CommonUtils.parseColorOrDefault(
                    themeColor?.grayTextColor
                )
            )
            mBind!!.tvHowWorksDescription.setTextColor(
                CommonUtils.parseColorOrDefault(
                    themeColor?.grayTextColor
                )
            )
            mBind!!.tvHowWorksDescription2.setTextColor(
                CommonUtils.parseColorOrDefault(
                    themeColor?.grayTextColor
                )
            )
            mBind!!.tvManageDataTitle.setTextColor(
                CommonUtils.parseColorOrDefault(
                    themeColor?.grayTextColor
                )
            )
            mBind!!.tvManageDataDescription1.setTextColor(
                CommonUtils.parseColorOrDefault(
                    themeColor?.grayTextColor
                )
            )
            mBind!!.tvManageDataDescription2.setTextColor(
                CommonUtils.parseColorOrDefault(
                    themeColor?.grayTextColor
                )
            )
            mBind!!.tvManageDataDescription3.setTextColor(
                CommonUtils.parseColorOrDefault(
                    themeColor?.grayTextColor
                )
            )
            mBind!!.tvPrivacyPolicy.setTextColor(
                CommonUtils.parseColorOrDefault(
                    themeColor?.grayTextColor
                )
            )
            // Exactly two colours give a left-to-right gradient; any other count paints a solid
            // background from the first entry, and a null list passes null to parseColorOrDefault.
            if ((backGroundColorLists != null) && (backGroundColorLists!!.size == 2)) {
                mBind!!.layoutBackground.background = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)),
                        CommonUtils.parseColorOrDefault(backGroundColorLists?.get(1))
                    )
                )
            } else {
                mBind!!.layoutBackground.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(
                        backGroundColorLists?.get(0)
                    )
                )
            }
        }
        // The back-icon tint sits outside the global-text-colour check and ignores ThemeSettings,
        // so it depends only on the theme name and nav image colour; a null or empty colour tints
        // it white.
        if (themeColor?.navImageColor != "") {
            if (themeColor?.themeName != "white") {
                val navImageColor = themeColor?.navImageColor
                mBind!!.includeToolbar.ivBack.setColorFilter(
                    if ((navImageColor != "") && !TextUtils.isEmpty(
                            navImageColor
                        )
                    ) Color.parseColor(navImageColor) else Color.WHITE
                )
            }
        }
        // Both buttons use the same listener class, and the second argument is the only thing that
        // separates the connect action (0) from the cancel action (1).
        mBind!!.btnConnect.setOnClickListener(
            HealthConnectClickListener(
                this,
                0
            )
        )
        mBind!!.btnCancel.setOnClickListener(
            HealthConnectClickListener(
                this,
                1
            )
        )

        // Each template is filled with the app label; the how-it-works text and the second
        // manage-data text take it twice, so their strings hold two placeholders.
        val appName = CommonUtils.getAppLabel(this)
        val tipDescription = String.format(
            resources.getString(
                StringRes.health_connect_description
            ), appName
        )
        mBind!!.tvDescription.text = tipDescription
        val howWorksTip = String.format(
            resources.getString(
                StringRes.health_connect_how_works_description1
            ), appName, appName
        )
        mBind!!.tvHowWorksDescription.text = howWorksTip


        val managedataTip1 = String.format(
            resources.getString(
                StringRes.health_connect_manage_data_description1
            ), appName
        )

        val managedataTip2 = String.format(
            resources.getString(
                StringRes.health_connect_manage_data_description2
            ), appName, appName
        )

        val managedataTip3 = String.format(
            resources.getString(
                StringRes.health_connect_manage_data_description3
            ), appName
        )
        mBind!!.tvManageDataDescription1.text = managedataTip1
        mBind!!.tvManageDataDescription2.text = managedataTip2
        mBind!!.tvManageDataDescription3.text = managedataTip3

        val privacy_string = OSportApplication.getContext().getString(StringRes.settings_privacy_policy)

        // The placeholder is replaced literally with String.replace rather than String.format, so
        // every "%s" in the template becomes the policy title and no other format codes are read.
        val tv = OSportApplication.getContext().resources.getString(StringRes.privacy_policy_txt)
            .replace("%s", privacy_string)

        // The link movement method passes touches in the text view on to clickable spans; without
        // it, a clickable span set on this text would not respond.
        mBind!!.tvPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()

        val privacyTextView = mBind!!.tvPrivacyPolicy

        // The search starts halfway through the text, so the span lands on a later occurrence of
        // the privacy string even if the surrounding sentence also contains it earlier. For
        // example, with 40 characters the search begins at index 20. If no match is found there,
        // the search is repeated from the beginning of the text.
        val start = tv.indexOf(privacy_string, tv.length / 2).let {
            if (it < 0) tv.indexOf(privacy_string) else it
        }
        // The span covers the whole policy title, for example a title of 14 characters found at
        // index 30 gives an end of 44, marking characters 30 to 43 since the end is exclusive.
        val end = start + privacy_string.length

        val style = SpannableString(tv)

        // Three spans share one range: the policy span handles the click, while the underline and
        // blue colour make that part look like a link.
        style.setSpan(
            PrivacyPolicySpan(
                this
            ),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        style.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        style.setSpan(
            ForegroundColorSpan(Color.BLUE),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        privacyTextView.text = style
    }

    override fun initData() {
    }

    companion object {
        const val initialValue: Int = 0
    }

    /**
     * Holds only write permissions, one for each of eleven record types, so a grant lets the app
     * add these records but not read them.
     */
    val requiredPermissions = setOf(
        HealthPermission.getWritePermission(StepsRecord::class),
        HealthPermission.getWritePermission(HeartRateRecord::class),
        HealthPermission.getWritePermission(WeightRecord::class),
        HealthPermission.getWritePermission(SleepSessionRecord::class),
        HealthPermission.getWritePermission(DistanceRecord::class),
        HealthPermission.getWritePermission(ActiveCaloriesBurnedRecord::class),
        HealthPermission.getWritePermission(OxygenSaturationRecord::class),
        HealthPermission.getWritePermission(BloodPressureRecord::class),
        HealthPermission.getWritePermission(BloodGlucoseRecord::class),
        HealthPermission.getWritePermission(BodyTemperatureRecord::class),
        HealthPermission.getWritePermission(ExerciseSessionRecord::class)
    )

    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    /**
     * Registered as a property initializer, so it exists before the activity starts, as AndroidX
     * requires; the granted permission strings are handed to a DispatchListener.
     */
    val permissionLauncher =
        registerForActivityResult(PermissionController.createRequestPermissionResultContract(),
            DispatchListener(this, 25) as androidx.activity.result.ActivityResultCallback<Set<String>>
        )

    /**
     * Cancelling the scope stops every coroutine still running in it, so none outlives the
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        coroutineScope.cancel()
    }

    override fun onClick(v: View) {
    }
}
