package com.dradanor.orunningplus.function.dialSelect

import app.database.RealmDatabase
import com.dradanor.db.model.FixWatchfaceRequestRecordModel
import com.dradanor.orunningplus.bean.DialBean
import com.dradanor.orunningplus.utils.AppLogger
import com.google.gson.Gson
import io.reactivex.rxjava3.functions.Consumer
import okhttp3.ResponseBody

/**
 * The server's answer to the fixed-dial request of [presenter] (built with kind 11) for the watch
 * [mac]: a new digest stores the answer as the watch's fixed-dial record (answer, digest and the
 * time in seconds); an unchanged digest keeps the cached answer of [record]. The dials of the answer
 * used are then saved and shown.
 */
class FixedDialResponseListener(
    private val record: FixWatchfaceRequestRecordModel?,
    private val presenter: DialSelectPresenter,
    private val kind: Int,
    private val mac: String
) : Consumer<ResponseBody> {

    override fun accept(body: ResponseBody) {
        val response = body.string()
        try {
            val gson = Gson()
            val dialBean = gson.fromJson(response, DialBean::class.java)
            val json = if (record == null || record.digest != dialBean.digest) {
                val now = System.currentTimeMillis() / 1000
                RealmDatabase.db.writeBlocking {
                    val stored = query(FixWatchfaceRequestRecordModel::class, "mac == $0", mac).first().find()
                        ?: copyToRealm(FixWatchfaceRequestRecordModel().apply { this.mac = mac })
                    stored.responseJson = response
                    stored.digest = dialBean.digest ?: ""
                    stored.time = now
                }
                response
            } else {
                record.responseJson
            }
            presenter.saveDialBeans(gson.fromJson(json, DialBean::class.java)?.getData())
        } catch (e: Exception) {
            AppLogger.logError(e)
        }
    }
}
