package health

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.dradanor.db.model.ECGModel
import com.dradanor.orunningplus.function.ecg.EcgReplayActivity
import com.dradanor.orunningplus.function.main.health.HealthFragment
import event.EventMessage
import rq.d

/**
 * Sends refresh requests and list item clicks to the health fragment.
 */
class HealthListener(private val fragment: HealthFragment):OnItemClickListener,d{
    override fun c(layout: oq.d) {
        fragment.lazyLoadData()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {

        // Every adapter item is taken to be an ECGModel; any other item throws ClassCastException.
        val ecgModel = adapter.getItem(position) as ECGModel

        fragment.startTo(EcgReplayActivity::class.java)
        // The record is posted under "ECG_DETAIL_DATA" after the replay screen is started.
        l30.d.b().i(EventMessage("ECG_DETAIL_DATA",ecgModel))
    }



}
