package schema

import com.dradanor.orunningplus.function.welcome.BirthdayFragment
import com.dradanor.orunningplus.view.wheelView.listener.OnItemSelectedListener

/**
 * Callbacks picked by [kind]. 6: the welcome birthday page's day wheel, whose position n is day
 * n + 1.
 */
class MultiTypeCallback(private val target: Any?, private val kind: Int) : OnItemSelectedListener {

    override fun onItemSelected(index: Int) {
        when (kind) {
            6 -> (target as BirthdayFragment).selectedDay = index + 1
            else -> throw IllegalArgumentException("MultiTypeCallback: no callback for kind $kind")
        }
    }
}
