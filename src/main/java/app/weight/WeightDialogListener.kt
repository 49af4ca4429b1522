/*
 * Dispatches clicks on the weight day screen by an action code. Code 0 builds and shows a slide-up
 * popup with a seek bar for the weight target. Codes 1 to 3 open the add, show-all and unit
 * screens, code 4 saves the target and closes the popup, and any other code only closes it. The
 * popup's positive and negative buttons get new instances with codes 4 and 5, so a target is
 * picked under code 0 and committed under code 4. The target is shown in the fragment's current
 * unit but stored in kilograms.
 */
package app.weight

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.dradanor.orunningplus.manager.HealthDataManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.reminder.ViewHelper
import app.welcome.WindowAlphaResetListener

import com.dradanor.orunningplus.utils.DecimalFormats
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.function.details.weightDetails.day.WeightDetailDayFragment
import com.dradanor.orunningplus.function.trajectory.TrajectorySeekBarListener
import com.dradanor.orunningplus.function.weight.WeightAddActivity
import com.dradanor.orunningplus.function.weight.WeightShowAllActivity
import com.dradanor.orunningplus.function.weight.WeightUnitActivity
import com.dradanor.orunningplus.utils.AppUtils
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.them.ThemeTextView

internal class WeightDialogListener(private val fragment: WeightDetailDayFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val mView = LayoutInflater.from(fragment.mActivity)
                    .inflate(R.layout.dialog_weight_seekbar, null)
                val seekBar: SeekBar = mView.findViewById(R.id.seekbar)
                val textView: TextView = mView.findViewById(R.id.tvstate)
                val negtive: TextView = mView.findViewById(R.id.negtive)
                val title: TextView = mView.findViewById(R.id.tv_dialog)
                val tvkg: TextView = mView.findViewById(R.id.tvkg)
                // Theme colors apply whenever homeCellBackColor is not empty. A null themeColor
                // also passes this check, since null != "" is true, and parseColorOrDefault then
                // receives null.
                if (fragment.themeColor?.homeCellBackColor != "") {
                    val dialog_ll = mView.findViewById<LinearLayout>(R.id.ll_dialog)
                    dialog_ll.setBackgroundColor(
                        CommonUtils.parseColorOrDefault(
                            fragment?.themeColor?.homeCellBackColor
                        )
                    )

                    textView.setTextColor(
                        CommonUtils.parseColorOrDefault(
                            fragment?.themeColor?.globalTextColor
                        )
                    )
                    negtive.setTextColor(
                        CommonUtils.parseColorOrDefault(
                            fragment?.themeColor?.globalTextColor
                        )
                    )
                    title.setTextColor(
                        CommonUtils.parseColorOrDefault(
                            fragment?.themeColor?.globalTextColor
                        )
                    )
                    tvkg.setTextColor(
                        CommonUtils.parseColorOrDefault(
                            fragment?.themeColor?.globalTextColor
                        )
                    )
                }


                val commonUtils = AppUtils.commonUtils
                val contextHolder = OSportApplication.contextHolder
                // This background is set after the themed one, so it replaces the themed
                // background whenever the stored address matches.
                if (ViewHelper.matchesStoredAddress(contextHolder, commonUtils, "com.timeproducts.limitsmart")) {
                    val dialog_ll = mView.findViewById<LinearLayout>(R.id.ll_dialog)
                    dialog_ll.setBackgroundColor(
                        ContextCompat.getColor(AppContextHolder.getContext(),
                            R.color.bt_grey_color_c0
                        )
                    )
                }


                val addBtn = mView.findViewById<ThemeTextView>(R.id.positive)
                addBtn.setOnClickListener(
                    WeightDialogListener(
                        fragment,
                        4
                    )
                )
                negtive.setOnClickListener(WeightDialogListener(fragment, 5))
                // The range follows fragment.unit: 10–200 for 0 (kilograms), 1–23 for 2 (stones),
                // and 22–440 for any other value (pounds, about 10–200 kg at 2.2 lb per kg).
                // Progress starts at the minimum.
                if (fragment.unit == 0) {
                    seekBar.max = 200
                    seekBar.min = 10
                    seekBar.progress = 10
                } else if (fragment.unit == 2) {
                    seekBar.max = 23
                    seekBar.min = 1
                    seekBar.progress = 1
                } else {
                    seekBar.max = 440
                    seekBar.min = 22
                    seekBar.progress = 22
                }
                // The stored target, 60 when absent, only decides whether this step runs. When it
                // is above zero, the bar and label show fragment.weightTarget; otherwise the bar
                // stays at the minimum and the label keeps its inflated text.
                val default = SharedPrefsUtils.getInt("weight_target", 60)
                if (default > 0) {
                    seekBar.progress = fragment.weightTarget
                    textView.text = fragment.weightTarget.toString() + ""
                }
                // Action 4 reads fragment.weightTarget and not the seek bar, so the chosen value
                // reaches the save step only through that field.
                seekBar.setOnSeekBarChangeListener(
                    TrajectorySeekBarListener(
                        textView,
                        fragment
                    )
                )
                fragment.popupWindow.setContentView(mView)
                fragment.popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                fragment.popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                fragment.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                fragment.popupWindow.setOutsideTouchable(true)
                fragment.popupWindow.setFocusable(true)
                fragment.popupWindow.setClippingEnabled(false)
                // The content starts one full parent height below its place and moves up to it.
                // The popup slides up over 200 ms, speeding up as it goes.
                val animation: Animation = TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 1f,
                    Animation.RELATIVE_TO_PARENT, 0f
                )
                animation.interpolator = AccelerateInterpolator()
                animation.duration = 200
                // The popup is shown and animated only when it is not already showing, so a
                // repeated tap only refreshes its content and settings.
                if (!fragment.popupWindow.isShowing) {
                    fragment.popupWindow.showAtLocation(
                        mView.findViewById<ThemeTextView>(R.id.positive),
                        Gravity.BOTTOM,
                        0,
                        0
                    )
                    mView.startAnimation(animation)
                }
                //添加pop窗口关闭事件
                fragment.popupWindow.setOnDismissListener(
                    WindowAlphaResetListener(
                        fragment,
                        10
                    )
                )
            }
            1 -> fragment.startTo(WeightAddActivity::class.java)
            2 -> fragment.startTo(WeightShowAllActivity::class.java)
            3 -> fragment.startTo(WeightUnitActivity::class.java)
            4 -> {
                // The screen label shows the target in the current unit, before the conversion
                // below.
                fragment.mBind.p.text = fragment.weightTarget.toString() + ""
                var g = fragment.weightTarget
                val user = fragment.userInfo
                // The user info is saved before the target is converted and written to
                // preferences.
                HealthDataManager.instance.saveUserInfo(user, false)
                // Unit 0 needs no conversion. For stones, a target of 10 gives 10 * 14 *
                // 0.45359236 = 63.50, which rounds to 63.5 and is cut to 63.
                if (fragment.unit == 0) {
                } else if (fragment.unit == 2) {
                    // The stone target is stored in kilograms (14 lb per stone), and only the whole
                    // part is kept.
                    g = DecimalFormats.round(
                        g * 14 * 0.45359236f,
                        "0.0"
                    ).toInt()
                } else {
                    // Pounds are converted to kilograms: 150 gives 68.04, which rounds to 68.0 and
                    // is stored as 68.
                    g = DecimalFormats.round(
                        g * 0.45359236f,
                        "0.0"
                    ).toInt()
                }
                // This kilogram figure is the value the dialog checks above zero the next time it
                // opens.
                SharedPrefsUtils.putValue(g, "weight_target")
                fragment.popupWindow.dismiss()
            }
            else -> fragment.popupWindow.dismiss()
        }
    }
}
