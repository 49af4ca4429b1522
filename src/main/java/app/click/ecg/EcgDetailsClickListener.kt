/*
 * Handles clicks on the ECG details screen according to type. Type 0 opens WebViewActivity at the
 * address returned by DateUtils.webUrl(). Any other type opens HrvActivity and posts the
 * activity's current ECG model, or shows a toast when there is no model.
 */
package app.click.ecg

import android.content.Intent
import android.view.View
import event.EventMessage
import constants.IntentKeys
import res.StringRes
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.function.ecg.EcgDetailsActivity
import com.dradanor.orunningplus.function.ecg.HrvActivity
import com.dradanor.orunningplus.function.web.WebViewActivity
import com.dradanor.orunningplus.utils.DateUtils
import app.callbacks.EventBus

class EcgDetailsClickListener(val activity: EcgDetailsActivity, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type){
            0->{
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra(IntentKeys.WEB_URL, DateUtils.webUrl())
                activity.startActivity(intent)
            }else->{
                // A null model means there is nothing to pass on, so the user gets a toast instead
                // of a screen change.
                if (activity.ecgModel != null){
                    activity.startTo(HrvActivity::class.java)
                    EventBus.getDefault().postSticky(EventMessage("ECG_DETAIL_DATA",activity.ecgModel!!))
                }else{
                    val string = AppContextHolder.appContext.resources.getString(StringRes.picture_data_null)
                    activity.showToast(string)
                }
            }
        }
    }
}
