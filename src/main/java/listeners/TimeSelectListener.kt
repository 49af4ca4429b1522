package listeners

import android.view.View
import com.dradanor.orunningplus.function.breast.BreastDetectionActivity
import com.dradanor.orunningplus.view.pickerView.listener.OnOptionsSelectListener

/**
 * The hour and minute wheels of a reminder time ([hours] and [minutes] hold the wheel texts, index
 * = value). Kind 7 is the breast self-check screen: its reminder record takes the picked hour and
 * minute and its time row shows them as HH:mm; the record is saved with the screen's save button.
 */
class TimeSelectListener(
    val hours: List<String>,
    val minutes: List<String>,
    val kind: Int,
    val activity: Any
) : OnOptionsSelectListener {

    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        val screen = activity as BreastDetectionActivity
        screen.record.hour = options1
        screen.record.minute = options2
        screen.getMBind().timeText.text = "${hours[options1]}:${minutes[options2]}"
    }
}
