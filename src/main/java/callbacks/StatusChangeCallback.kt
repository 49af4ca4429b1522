package callbacks

import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.function.contact.ContactAdapter
import com.dradanor.orunningplus.function.weather.LeftDeleteView

/**
 * A swipe row's open/closed listener (LeftDeleteView.mStatusChangeLister), picked by [kind].
 * 9: a contact row ([first] the ContactAdapter, [second] the row's holder): a row that slid open
 * becomes the adapter's open row (leftDeleteView), so the adapter can close it again.
 */
class StatusChangeCallback(private val kind: Int, private val first: Any?, private val second: Any?) :
    (Boolean) -> Unit {

    override fun invoke(open: Boolean) {
        when (kind) {
            9 -> if (open) {
                (first as ContactAdapter).leftDeleteView = (second as BaseViewHolder).itemView as LeftDeleteView
            }
            else -> throw IllegalArgumentException("StatusChangeCallback: no listener for kind $kind")
        }
    }
}
