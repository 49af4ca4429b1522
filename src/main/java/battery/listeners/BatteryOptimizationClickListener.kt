/*
 * Handles taps on the section headers of the battery optimization screen, with the section index
 * fixed when the listener is built. Each tap reads the activity's mBind binding and passes one
 * content layout and its arrow view to the companion's toggleLayout, so the show and hide
 * behaviour lives there and this class only picks the pair.
 */
package battery.listeners

import android.view.View
import com.dradanor.orunningplus.function.battery.BatteryOptimizationActivity

class BatteryOptimizationClickListener(private val activity: BatteryOptimizationActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Indexes 0 to 5 each map to one named section. Any other value, negative ones included,
        // toggles the Other section, so a new section needs its own branch before else.
        when (index) {
            0 -> {
                val mBind = activity.mBind
                BatteryOptimizationActivity.Companion.toggleLayout(mBind.llSamsungContent, mBind.ivSamsungArrow)
            }
            1 -> {
                val mBind2 = activity.mBind
                BatteryOptimizationActivity.Companion.toggleLayout(mBind2.llHuaweiContent, mBind2.ivHuaweiArrow)
            }
            2 -> {
                val mBind3 = activity.mBind
                BatteryOptimizationActivity.Companion.toggleLayout(mBind3.llXiaomiContent, mBind3.ivXiaomiArrow)
            }
            3 -> {
                val mBind4 = activity.mBind
                BatteryOptimizationActivity.Companion.toggleLayout(mBind4.llOppoContent, mBind4.ivOppoArrow)
            }
            4 -> {
                val mBind5 = activity.mBind
                BatteryOptimizationActivity.Companion.toggleLayout(mBind5.llVivoContent, mBind5.ivVivoArrow)
            }
            5 -> {
                val mBind6 = activity.mBind
                BatteryOptimizationActivity.Companion.toggleLayout(mBind6.llLenovoContent, mBind6.ivLenovoArrow)
            }
            else -> {
                val mBind7 = activity.mBind
                BatteryOptimizationActivity.Companion.toggleLayout(mBind7.llOtherContent, mBind7.ivOtherArrow)
            }
        }
    }
}
