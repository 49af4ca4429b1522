package adapterlistener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.bean.SportModelItem
import com.dradanor.orunningplus.function.main.ixbeBex.historySport.IxbeBexFragment

/**
 * Taps in the sport history's sport-type popup (kind 8): the tapped type becomes the filter, the
 * popup closes and the records of that type load for the selected date (the reload rebuilds the
 * popup's items with the new type marked).
 */
class ItemClickListener(private val fragment: IxbeBexFragment, private val kind: Int) :
    BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val item = adapter.getItem(position) as? SportModelItem ?: return
        fragment.selectedSportType = item.modelType
        fragment.popupWindow.dismiss()
        fragment.mPresenter.loadSportsByType(fragment.selectedSportType, fragment.selectedDate)
    }
}
