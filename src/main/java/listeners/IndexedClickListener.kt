package listeners

import android.view.View

/**
 * Click listeners that act on nothing but their [kind]. 14: the card of a weather row whose data
 * is shown; the tap is taken so it does not reach the row behind it, and nothing else happens
 * (a row without data gets weather.CityClickListener instead).
 */
class IndexedClickListener(private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            14 -> {}
            else -> throw IllegalArgumentException("IndexedClickListener: no click for kind $kind")
        }
    }
}
