/*
 * Shows a privacy-policy consent popup over a welcome screen that has been tinted with the active
 * theme colours. initView writes the app label into the welcome text and paints the background
 * views. Each time the window gains focus and the single popupWindow is not showing,
 * onWindowFocusChanged calls showPopupWindow. That method builds the policy text with one
 * clickable span, slides the popup up from the bottom and dims the activity window. The agree and
 * disagree buttons go to PrivacyPolicyLimitClickListener, which receives the activity plus 0 or 1.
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
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import app.welcome.PrivacyPolicyLimitClickListener
import app.welcome.PrivacyPolicyLinkSpan
import app.welcome.WindowAlphaResetListener
import com.just.agentweb.R
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityPrivacyPolicyLimitBinding
import com.dradanor.orunningplus.utils.AppUtils
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.view.them.ThemeTextView
import res.StringRes
import io.realm.kotlin.ext.isValid

class PrivacyPolicyLimitActivity : BaseActivity<ActivityPrivacyPolicyLimitBinding>() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Read once when the activity is constructed, so a theme change takes effect only in a new
     * instance.
     */
    private val isDarkTheme = AppUtils.getThemeSettings().isDefaultTheme()
    /**
     * A single PopupWindow (full width, content height) is reused, so the isShowing checks in
     * onWindowFocusChanged and showPopupWindow test the same popup.
     */
    val popupWindow = PopupWindow(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )

    override fun getLayoutId() = LayoutIds.activity_privacy_policy_limit

    override fun initInfo() {}
    override fun initData() {}
    override fun initView() {
        // A null label becomes an empty string, so "%s" in the welcome text is then simply
        // removed.
        val appName = CommonUtils.getAppLabel(this) ?: ""
        (mBind as ActivityPrivacyPolicyLimitBinding).tvWelcomeDesc.text =
            OSportApplication.getContext().resources.getString(StringRes.welcome_desc)
                .replace("%s", appName)
        // Theme colouring runs only when themeColor is a valid Realm object and its
        // globalTextColor is not the empty string; otherwise the layout's own colours stay.
        if (themeColor?.isValid() == true) {
            // The solid fills below apply only when isDarkTheme is false. An empty first
            // background entry falls back to white, and any other entry must be a string
            // Color.parseColor accepts, such as "#RRGGBB".
            if (themeColor?.globalTextColor != "") {
                // 动态深色模式
                if (!isDarkTheme) {
                    (mBind as ActivityPrivacyPolicyLimitBinding).viewBackground.setBackgroundColor(
                        if (backGroundColorLists?.get(0) == "" || TextUtils.isEmpty(
                                backGroundColorLists?.get(
                                    0
                                )
                            )
                        ) ContextCompat.getColor(this, R.color.white) else Color.parseColor(backGroundColorLists?.get(0))
                    )


                    (mBind as ActivityPrivacyPolicyLimitBinding).llPrivacyPolicyTxt.setBackgroundColor(
                        if (backGroundColorLists?.get(0) == "" || TextUtils.isEmpty(
                                backGroundColorLists?.get(
                                    0
                                )
                            )
                        ) ContextCompat.getColor(this, R.color.white) else Color.parseColor(backGroundColorLists?.get(0))
                    )
                }
                // When themeName is set, viewBackground is painted again here and replaces the
                // solid colour set above.
                if (themeColor?.themeName != "") {
                    // With exactly two entries, for example ["#FF0000", "#0000FF"], viewBackground
                    // gets a left-to-right gradient from red to blue. Any other size uses only the
                    // first entry as a solid colour. An empty entry becomes white in both cases.
                    if (backGroundColorLists != null && backGroundColorLists?.size == 2) {
                        val colors2 = intArrayOf(
                            if (backGroundColorLists?.get(0) == "" || TextUtils.isEmpty(
                                    backGroundColorLists?.get(
                                        0
                                    )
                                )
                            ) ContextCompat.getColor(this, R.color.white) else Color.parseColor(backGroundColorLists?.get(0)),
                            if (backGroundColorLists?.get(
                                    1
                                ) == "" || TextUtils.isEmpty(backGroundColorLists?.get(1))
                            ) ContextCompat.getColor(this, R.color.white) else Color.parseColor(backGroundColorLists?.get(1))
                        )
                        val gradientDrawable2 = GradientDrawable(
                            GradientDrawable.Orientation.LEFT_RIGHT,
                            colors2
                        )
                        (mBind as ActivityPrivacyPolicyLimitBinding).viewBackground.background = gradientDrawable2
                    } else {
                        (mBind as ActivityPrivacyPolicyLimitBinding).viewBackground.setBackgroundColor(
                            if (backGroundColorLists?.get(0) == "" || TextUtils.isEmpty(
                                    backGroundColorLists?.get(
                                        0
                                    )
                                )
                            ) ContextCompat.getColor(this, R.color.white) else Color.parseColor(backGroundColorLists?.get(0))
                        )
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {}

    /**
     * showAtLocation needs the anchor's window to be attached, so the popup is opened on focus
     * gain rather than in initView.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Without this check, every focus gain would rebuild and re-show the popup. Because
            // the check is here, a dismissed popup comes back the next time the activity regains
            // focus.
            if (!popupWindow.isShowing) {
                showPopupWindow((mBind as ActivityPrivacyPolicyLimitBinding).llPrivacyPolicyTxt)
            }
        }
    }

    /**
     * Builds the popup content, shows it centred on v and wires the two buttons. The text spans
     * and the listeners are set up again on every call.
     */
    fun showPopupWindow(v: View) {
        // 加载布局文件
        val popView: View = LayoutInflater.from(this).inflate(
            LayoutIds.pop_limit_privacy_policy, null
        )
        val tv_pp = popView.findViewById<ThemeTextView>(ViewIds.tv_pp)
        val settings_privacy_policy = OSportApplication.getContext().resources.getString(StringRes.settings_privacy_policy)
        val privacy_policy_txt = OSportApplication.getContext().resources.getString(StringRes.privacy_policy_txt)
        val privacy_policy_txt1 = OSportApplication.getContext().resources.getString(StringRes.privacy_policy_txt1)
        val privacy_policy_txt2 = OSportApplication.getContext().resources.getString(StringRes.privacy_policy_txt2)
        // The text is three paragraphs separated by blank lines. The first has "%s" replaced by
        // the policy title, followed by privacy_policy_txt2 and then privacy_policy_txt1.
        val stringBuilder = privacy_policy_txt.replace("%s", settings_privacy_policy) + "\n\n" + privacy_policy_txt2 + "\n\n" + privacy_policy_txt1
        tv_pp.movementMethod = LinkMovementMethod.getInstance()
        val privacy = settings_privacy_policy
        // The search starts at the midpoint, so the link falls on a title occurrence in the later
        // part of the text and not on the one substituted into the first paragraph. For example,
        // with 300 characters, the search begins at index 150.
        val startIndex = stringBuilder.indexOf(privacy, stringBuilder.length / 2)
        val endIndex = startIndex + privacy.length
        val spannableString = SpannableString(stringBuilder)
        // All three spans share the same exclusive range: the click span, the underline and the
        // blue colour. The click span needs the LinkMovementMethod set on tv_pp above to react to
        // taps.
        spannableString.setSpan(
            PrivacyPolicyLinkSpan(this), startIndex, endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 为文本设置下划线
        spannableString.setSpan(UnderlineSpan(), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 为文本指定颜色
        spannableString.setSpan(ForegroundColorSpan(Color.BLUE), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv_pp.text = spannableString
        val window = popupWindow
        // 设置布局
        window.contentView = popView
        // Outside touches do not dismiss the popup. Being focusable lets it take input focus away
        // from the activity window.
        window.isOutsideTouchable = false
        window.isFocusable = true
        // Without clipping, the popup may be placed beyond the screen bounds instead of being
        // pushed inside them.
        window.isClippingEnabled = false
        // Y moves from 1.0 to 0.0 of the parent's height while X stays fixed. The popup therefore
        // slides up from one full parent height below its place into position over 200 ms,
        // speeding up as it goes.
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0.0f,
            Animation.RELATIVE_TO_PARENT, 0.0f,
            Animation.RELATIVE_TO_PARENT, 1.0f,
            Animation.RELATIVE_TO_PARENT, 0.0f
        )
        animation.interpolator = AccelerateInterpolator()
        animation.duration = 200
        if (!window.isShowing) {
            window.showAtLocation(v, Gravity.CENTER, 0, 0)
            popView.startAnimation(animation)
            // 设置背景透明度
            val lp = this.window.attributes
            // Dims the whole activity window to half opacity behind the popup.
            // WindowAlphaResetListener is then attached as the dismiss listener.
            lp.alpha = 0.5f
            this.window.attributes = lp
        }
        window.setOnDismissListener(WindowAlphaResetListener(this, 0))
        val btDisagree = popView.findViewById<ThemeTextView>(ViewIds.bt_disagree)
        // The same listener class serves both buttons, told apart by the second argument: 0 for
        // agree and 1 for disagree.
        popView.findViewById<ThemeTextView>(ViewIds.bt_agree)
            .setOnClickListener(PrivacyPolicyLimitClickListener(this, 0))
        btDisagree.setOnClickListener(PrivacyPolicyLimitClickListener(this, 1))
    }
}
