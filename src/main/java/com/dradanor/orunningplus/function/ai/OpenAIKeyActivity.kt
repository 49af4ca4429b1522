/*
 * Shows the settings screen for the OpenAI key: a themed toolbar, a masked key field, a confirm
 * button and two underlined green links with custom spans. The key stored under the "open_ai"
 * preference decides the starting state, and each click goes to OpenAIKeyClickListener by a mode
 * number. A confirmation dialog is built at the end of initView and handed to
 * OpenAIKeyResetListener.
 */
package com.dradanor.orunningplus.function.ai

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.just.agentweb.R
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorDrawableIds
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityOpenaiKeyBinding
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.CommonDialog
import res.StringRes

class OpenAIKeyActivity : BaseActivity<ActivityOpenaiKeyBinding>() {
    /**
     * This is assigned only at the end of initView, so reading it before initView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var confirmDialog: CommonDialog

    override fun getLayoutId(): Int = LayoutIds.activity_openai_key

    override fun initData() {
    }

    override fun initInfo() {
    }

    override fun initView() {
        initToolbar(mBind.g, getString(StringRes.main_settings), true)
        if (getThemeColor()?.globalTextColor != null) {
            val themeSettingsEnabled = DateUtils.getThemeSettings().isEnabled()
            // Nav colors are skipped for the white theme while settings are enabled, and an empty
            // or null nav color falls back to white.
            if (getThemeColor()?.themeName != "white" || !themeSettingsEnabled) {
                mBind.g.e.setTextColor(if (getThemeColor()?.navTextColor != "" && !TextUtils.isEmpty(getThemeColor()?.navTextColor)) Color.parseColor(
                    getThemeColor()?.navTextColor
                ) else ContextCompat.getColor(this, R.color.white)
                )
                mBind.g.c.setBackgroundColor(if (getThemeColor()?.navBackColor != "" && !TextUtils.isEmpty(getThemeColor()?.navBackColor)) Color.parseColor(
                    getThemeColor()?.navBackColor
                ) else ContextCompat.getColor(this, R.color.white))
            }
            // f is tinted gray here, but the green ForegroundColorSpan set later covers its whole
            // text and overrides that color.
            mBind.a.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            mBind.l.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            mBind.d.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            mBind.f.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            mBind.j.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            mBind.c.setColorFilter(CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            // Two background colors give a left-to-right gradient; any other count uses the first
            // entry alone.
            if (getBackGroundColorLists()?.size == 2) {
                val gradientColors = intArrayOf(
                    CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)), CommonUtils.parseColorOrDefault(
                        getBackGroundColorLists()?.get(1))
                )
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors)
                mBind.i.background = gradientDrawable
            } else {
                mBind.i.setBackgroundColor(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))
            }

            if (getThemeColor()?.navImageColor != "") {
                if (getThemeColor()?.themeName != "white") {
                    mBind.g.a.setColorFilter(CommonUtils.parseColorOrDefault(getThemeColor()?.navImageColor))
                }
            }
        }
        // Each span runs from 0 to the full string length, so the underline, ConnectSpan and green
        // color cover the whole text. SPAN_EXCLUSIVE_EXCLUSIVE keeps the spans from growing over
        // text inserted at either edge.
        val spannableStringUrl = SpannableString(getString(StringRes.businesscard_tutorial))
        spannableStringUrl.setSpan(UnderlineSpan(), 0, getString(StringRes.businesscard_tutorial).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringUrl.setSpan(ConnectSpan(), 0, getString(StringRes.businesscard_tutorial).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringUrl.setSpan(ForegroundColorSpan(resources.getColor(ColorRes.icon_green_color)), 0, getString(StringRes.businesscard_tutorial).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBind.k.text = spannableStringUrl
        mBind.k.setOnClickListener(OpenAIKeyClickListener(this, 2))
        val spannableStringDelete = SpannableString(getString(StringRes.delete_key_exit))
        spannableStringDelete.setSpan(UnderlineSpan(), 0, getString(StringRes.delete_key_exit).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringDelete.setSpan(DeleteKeySpan(), 0, getString(StringRes.delete_key_exit).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringDelete.setSpan(ForegroundColorSpan(resources.getColor(ColorRes.icon_green_color)), 0, getString(StringRes.delete_key_exit).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBind.f.text = spannableStringDelete
        mBind.f.setOnClickListener(OpenAIKeyClickListener(this, 3))
        // A missing key reads as "", which drives both checks below.
        val keyData = SharedPrefsUtils.getString("open_ai", "")
        // `and` does not short-circuit, so getDefaultKey() runs even when a key is stored. For
        // example, no stored key plus a non-empty default key shows j, while a stored key leaves j
        // as the layout sets it.
        if (keyData.isEmpty() and DateUtils.getDefaultKey().isNotEmpty()) {
            mBind.j.visibility = View.VISIBLE
        }
        // With a stored key, the field is prefilled, the button reads as update, and the delete
        // link f appears.
        if (keyData.isNotEmpty()) {
            mBind.etKey.setText(keyData)
            mBind.btnConfirm.text = getString(StringRes.update)
            mBind.f.visibility = View.VISIBLE
        }
        mBind.btnConfirm.setOnClickListener(OpenAIKeyClickListener(this, 0))
        // A TransformationMethod masks only the displayed key; the field's actual text is
        // unchanged.
        mBind.etKey.transformationMethod = KeyMaskTransformation()
        // Confirm starts disabled and grey even when the key was prefilled above.
        mBind.btnConfirm.isEnabled = false
        mBind.btnConfirm.setBackgroundResource(ColorDrawableIds.bg_bt_grey)
        mBind.etKey.addTextChangedListener(EditTextWatcher(this, 1))
        mBind.e.setOnClickListener(OpenAIKeyClickListener(this, 1))
        // The dialog's strings come from the application context's resources, not the activity's.
        confirmDialog = getDialog(
            AppContextHolder.getContext().resources.getString(StringRes.reminder),
            AppContextHolder.getContext().resources.getString(StringRes.chatgpt_key_delete_desc)
        ).setNegtiveText(AppContextHolder.getContext().resources.getString(StringRes.button_cancel))
            .setPositiveText(AppContextHolder.getContext().resources.getString(StringRes.ok))
        confirmDialog.setOnClickBottomListener(OpenAIKeyResetListener(this))
    }

    override fun onClick(v: View) {
    }
}
