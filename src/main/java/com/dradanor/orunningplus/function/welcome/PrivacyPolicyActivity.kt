/*
 * Builds a consent screen. initView joins three string resources into one text and turns one
 * occurrence of the policy name into an underlined blue link. It also attaches the exit, check-box
 * and button listeners, each of which receives this activity and a code 0, 1 or 2. It then applies
 * theme colours in two passes, the second overriding the first when a theme name is set.
 * onPolicyAccepted is a static helper that stores a new 12-character id under DEVICE_MAC while
 * only the all-zero default is present.
 */
package com.dradanor.orunningplus.function.welcome

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.welcome.PrivacyCheckListener
import app.welcome.PrivacyPolicyClickListener
import app.welcome.PrivacyPolicySpan
import com.just.agentweb.R
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityPrivacyPolicyBinding
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import io.realm.kotlin.ext.isValid
import java.util.UUID
import com.dradanor.orunningplus.R as ResR
import app.misc.SessionStore

class PrivacyPolicyActivity : BaseActivity<ActivityPrivacyPolicyBinding>() {
    override fun getLayoutId(): Int = com.dradanor.orunningplus.R.layout.activity_privacy_policy

    override fun initData() {
    }

    override fun initInfo() {
    }

    /** Set by the "read and agreed" check box (PrivacyCheckListener), read by the buttons. */
    @JvmField
    var isPolicyRead = false

    /**
     * Evaluated once, when the activity object is constructed, so a later theme change does not
     * update it for this instance.
     */
    val isDefaultTheme: Boolean = ThemeSettings.getInstance().isDefaultTheme()

    companion object {
        const val defaultIndex = 0

        /** Run when the policy is accepted: gives the user a device id if none was made yet. */
        @JvmStatic
        fun onPolicyAccepted() {
            // The twelve zeros are both the default and the marker for "no id yet". A missing key
            // and a stored zero value both lead to a new id, while any other stored value is kept.
            if (SharedPrefsUtils.getString("DEVICE_MAC", "000000000000") == "000000000000") {
                val itemUuid = UUID.randomUUID().toString()
                // Example: 123e4567-e89b-12d3-a456-426614174000 loses its hyphens to become
                // 123e4567e89b12d3a456426614174000, and substring(0, 12) keeps 123e4567e89b.
                val deviceMac =
                    itemUuid.replace("-", "").substring(0, 12)
                AppLogger.logDebug("重置用户UUID  getDeviceMac  " + itemUuid + "  " + deviceMac)
                // The call passes the id first and the key second, the reverse of the getString
                // call above.
                SharedPrefsUtils.putValue(deviceMac, "DEVICE_MAC")
            }

        }


    }

    override fun initView() {
        // When true, mBind.h is shown and mBind.g and mBind.e are hidden. Otherwise their layout
        // visibility stays as it is.
        if (ShareUtils.shouldHidePrivacyCheck()) {
            mBind.h.visibility = View.VISIBLE
            mBind.g.visibility = View.GONE
            mBind.e.visibility = View.GONE
        }

        mBind.c.setOnClickListener {
            // Leaves through SessionStore without writing anything in this lambda.
            SessionStore.instance.exitApp()
        }

        mBind.e.setOnCheckedChangeListener(PrivacyCheckListener(this, 0))

        // Each clickable view gets its own code: 0 here, and 1 and 2 at the end of initView.
        mBind.a.setOnClickListener(PrivacyPolicyClickListener(this, 0))

        val privacyPolicySetting = ShareUtils.getString(ResR.string.settings_privacy_policy)
        // The %s in privacy_policy_txt becomes the policy name, and the three texts are joined
        // with a blank line between each.
        val str = ShareUtils.getString(ResR.string.privacy_policy_txt).replace("%s", privacyPolicySetting) +
                "\n\n" +
                ShareUtils.getString(ResR.string.privacy_policy_txt2) +
                "\n\n" +
                ShareUtils.getString(ResR.string.privacy_policy_txt1)

        // Lets taps reach clickable spans in the text; without it, a span set for clicks would not
        // react.
        mBind.j.movementMethod = LinkMovementMethod.getInstance()
        // The search starts at the middle, so the name substituted near the start is skipped and
        // the first occurrence in the second half becomes the link. For a 401-character text,
        // integer division starts the search at index 200.
        val indexOf = str.indexOf(privacyPolicySetting, str.length / 2)
        val lastLength = indexOf + privacyPolicySetting.length
        // All three spans cover the same range, from indexOf up to the exclusive end lastLength.
        // In ARGB, 0xff0000FF is opaque blue.
        val builder = SpannableString(str)
        // 设置点击事件
        builder.setSpan(PrivacyPolicySpan(this@PrivacyPolicyActivity), indexOf, lastLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 设置下划线
        builder.setSpan(UnderlineSpan(), indexOf, lastLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 设置文字颜色
        builder.setSpan(ForegroundColorSpan(0xff0000FF.toInt()), indexOf, lastLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        mBind.j.text = builder

        // isValid is the Realm extension, so styling runs only for a live, valid themeColor object
        // whose globalTextColor is not the empty string.
        if (themeColor?.isValid() == true) {
            if (themeColor?.globalTextColor != "") {
                if (isDefaultTheme == false) {
                    val fBackground = backGroundColorLists?.get(0)
                    // R here is the agentweb library's R, so R.color.white comes from that
                    // library, while strings use ResR. Entry 0 is used when it is neither null nor
                    // empty, and white otherwise.
                    mBind.f.setBackgroundColor(
                        if (fBackground != "" && !TextUtils.isEmpty(fBackground)) Color.parseColor(fBackground)
                        else ContextCompat.getColor(OSportApplication.getInstance(), R.color.white)
                    )
                    val iBackground = backGroundColorLists?.get(0)
                    mBind.i.setBackgroundColor(
                        if (iBackground != "" && !TextUtils.isEmpty(iBackground)) Color.parseColor(iBackground)
                        else ContextCompat.getColor(OSportApplication.getInstance(), R.color.white)
                    )
                    val hBackground = backGroundColorLists?.get(0)
                    mBind.h.setBackgroundColor(
                        if (hBackground != "" && !TextUtils.isEmpty(hBackground)) Color.parseColor(hBackground)
                        else ContextCompat.getColor(OSportApplication.getInstance(), R.color.white)
                    )
                    mBind.j.setTextColor(
                        ContextCompat.getColor(
                            OSportApplication.getInstance(),
                            R.color.white
                        )
                    )
                    mBind.e.setTextColor(
                        ContextCompat.getColor(
                            OSportApplication.getInstance(),
                            R.color.white
                        )
                    )
                    mBind.k.setTextColor(
                        ContextCompat.getColor(
                            OSportApplication.getInstance(),
                            R.color.white
                        )
                    )
                }
                // This block runs after the one above. globalTextColor on k, j and e and the new
                // background on f replace the white text and the entry-0 colour set there. Two
                // entries give a left-to-right gradient, and any other count uses entry 0 alone.
                if (themeColor?.themeName != "") {
                    mBind.k.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
                    mBind.j.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
                    mBind.e.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
                    if (backGroundColorLists != null && backGroundColorLists?.size == 2) {
                        val colors = intArrayOf(
                            CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)),
                            CommonUtils.parseColorOrDefault(backGroundColorLists?.get(1))
                        )
                        val gradientDrawable =
                            GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                        mBind.f.background = gradientDrawable
                    } else {
                        mBind.f.setBackgroundColor(CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)))
                    }
                }
            }
        }

        mBind.b.setOnClickListener(PrivacyPolicyClickListener(this, 1))
        mBind.d.setOnClickListener(PrivacyPolicyClickListener(this, 2))
    }

    override fun onClick(v: View) {

    }

}
