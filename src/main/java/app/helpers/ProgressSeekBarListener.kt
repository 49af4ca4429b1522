/*
 * Feeds seek bar movement into one of two screens. For type 0 it sets luminance on the display
 * config while the bar moves and saves only when the drag ends. For other types it scales the
 * quote text size on user drags and stores the raw progress at once.
 */
package app.helpers

import android.widget.SeekBar
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.DeviceDisplayActivity
import com.dradanor.orunningplus.function.jaldeLor.JaldeLorActivity
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import text.MessageBuilder

/**
 * Type 0 needs a DeviceDisplayActivity and any other type a JaldeLorActivity. Any other pairing
 * fails the cast on the first progress event.
 */
class ProgressSeekBarListener(
    private val type: Int,
    private val activity: BaseActivity<*>
) : SeekBar.OnSeekBarChangeListener {

    private fun handleSeekBar(seekBar: SeekBar) {
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (type == 0) {
            MessageBuilder.build(progress, "进度条进度：")
            val desSeekBarActivity = activity as DeviceDisplayActivity
            desSeekBarActivity.displayConfig?.luminance = progress
        } else {
            if (fromUser) {
                // 映射进度 0~100 到大小 10~20
                val mappedSize = 10 + (progress / 100f) * (20 - 10)

                val mBind1 = (activity as JaldeLorActivity).mBind
                // Worked example: progress 50 gives 10 + 0.5 × 10 = 15, and that same size is
                // applied to both l and m.
                mBind1.l.setTextSize(mappedSize)

                val mBind2 = activity.mBind
                mBind2.m.setTextSize(mappedSize)
                // The raw 0 to 100 value, not the mapped size, is what the activity and
                // preferences keep, so restoring it means redoing the mapping.
                activity.textSize = progress // 保存原始进度值
                SharedPrefsUtils.putInt(progress, "today_quote_text_size")
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // Luminance is written to the config on every move but persisted only here, once per drag.
        if (type == 0) {
            (activity as DeviceDisplayActivity).saveDisplaySettings()
        }
    }
}
