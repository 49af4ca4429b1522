/*
 * Stores the picked date on HealthFragment, then calls lazyLoadData to reload the page.
 */
package health

import com.dradanor.orunningplus.function.main.health.HealthFragment
import com.dradanor.orunningplus.view.dateView.DateSelectView
import java.util.Date

class HealthDateListener(private val fragment: HealthFragment) : DateSelectView.onDateChageListener {
    override fun OnChage(date: Date) {
        fragment.date = date
        fragment.lazyLoadData()
    }


}
