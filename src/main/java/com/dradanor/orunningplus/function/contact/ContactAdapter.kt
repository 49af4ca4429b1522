/*
 * Lists ContactModel rows and binds each row by running a blocking Realm write of a
 * WeatherBindTask. The task is built from the row, its view holder, the mode 2 and this adapter.
 * The public fields carry shared state, such as the two holders that ContactItemClickListener
 * reads to reach the activity.
 */
package com.dradanor.orunningplus.function.contact

import android.util.SparseBooleanArray
import app.callbacks.MultiCallbackHandler
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.ContactModel
import com.dradanor.db.model.DataColorModel
import com.dradanor.orunningplus.function.connect.WeatherBindTask
import com.dradanor.orunningplus.function.weather.LeftDeleteView
import com.dradanor.orunningplus.utils.GeoLogUtils
import app.database.RealmDatabase
import schema.MessageHandler

@Suppress("UNCHECKED_CAST")
class ContactAdapter(i: Int, data: ArrayList<*>) : BaseQuickAdapter<Any, BaseViewHolder>(i, data as ArrayList<Any>) {

    var leftDeleteView: LeftDeleteView? = null

    var editing: Boolean = false

    var clickListener: ContactItemCallback? = null
    var activityHolder: MessageHandler? = null
    var sosActivityHolder: MultiCallbackHandler? = null
    val colorModel: DataColorModel = GeoLogUtils.getDataColorModel()
    val selectedItems = SparseBooleanArray()
    override fun convert(holder: BaseViewHolder, any: Any?) {
        // Throws if the row is null or is not a ContactModel.
        val item = any as ContactModel
        val mR = RealmDatabase.db
        mR.writeBlocking(WeatherBindTask(item,holder,2,this))
    }

}
