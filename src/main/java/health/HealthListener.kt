/*
 * Handles HealthFragment's list: pull-to-refresh calls lazyLoadData, and tapping an item opens
 * EcgReplayActivity, then posts a sticky ECG_DETAIL_DATA event carrying the tapped ECGModel.
 */
package health

import app.callbacks.EventBus
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.dradanor.db.model.ECGModel
import com.dradanor.orunningplus.function.ecg.EcgReplayActivity
import com.dradanor.orunningplus.function.main.health.HealthFragment
import event.EventMessage

class HealthListener(private val fragment: HealthFragment):OnItemClickListener, OnRefreshListener {
    override fun onRefresh(layout: RefreshLayout) {
        fragment.lazyLoadData()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {

        // Every adapter item is cast to ECGModel; any other item type throws ClassCastException.
        val ecgModel = adapter.getItem(position) as ECGModel

        fragment.startTo(EcgReplayActivity::class.java)
        EventBus.getDefault().postSticky(EventMessage("ECG_DETAIL_DATA",ecgModel))
    }



}
