/*
 * Stores the picked date on TempDetailsActivity, then asks its presenter to load temperatures for
 * that date.
 */
package temperature

import com.dradanor.orunningplus.function.details.tempDeatails.TempDetailsActivity
import com.dradanor.orunningplus.view.dateView.DateSelectView
import java.util.Date

class TempDetailsDateListener(private val activity: TempDetailsActivity) : DateSelectView.onDateChageListener{
    override fun OnChage(date: Date) {
        activity.currentDate = date
        activity.mPresenter.loadTemperature(date)
    }

}
