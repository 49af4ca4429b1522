package today.listeners

import com.dradanor.orunningplus.databinding.FragmentIcMiraRioBinding
import com.dradanor.orunningplus.function.main.icMiraRio.IcMiraRioFragment
import java.util.Locale

/**
 * Shows one part of the night's sleep on the today screen: kind 0 the awake minutes beside the
 * awake legend, kind 1 the core (light) sleep minutes beside the light legend, as hours and
 * minutes (135 gives "2h15m").
 */
class UiUpdateTask(private val fragment: IcMiraRioFragment, private val minutes: Int, private val kind: Int) : Runnable {
    override fun run() {
        val binding = fragment.mBind as FragmentIcMiraRioBinding
        val text = String.format(Locale.getDefault(), "%dh%02dm", minutes / 60, minutes % 60)
        if (kind == 0) {
            binding.tvAwakeLegend.text = text
        } else {
            binding.tvLightLegend.text = text
        }
    }
}
