package com.dradanor.orunningplus.function.sportPush

import app.database.RealmDatabase
import com.dradanor.db.model.SportPushModel
import com.dradanor.orunningplus.bean.SportBinItem
import com.dradanor.orunningplus.utils.AppLogger
import com.google.gson.Gson
import event.EventMessage
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import java.io.IOException

/**
 * The reply to the watch-face sport list request of [requestBinUrl] (the full URL with dial size,
 * screen type and platform): each listed sport is stored as a SportPushModel with isZdSport true
 * and this URL, so the next visit finds them without asking again; then
 * "zd_sport_response_accomplish" tells the sport push screen the list is in. A failed or
 * unreadable reply stores nothing.
 */
class DownloadListener(private val requestBinUrl: String) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        AppLogger.logError("运动列表请求失败：" + e.message)
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.use { if (it.isSuccessful) it.body?.string() else null }
        val item = try {
            Gson().fromJson(body ?: return, SportBinItem::class.java)
        } catch (e: RuntimeException) {
            AppLogger.logError("运动列表解析失败：" + e.message)
            return
        } ?: return
        RealmDatabase.db.writeBlocking {
            item.data.forEach { data ->
                copyToRealm(SportPushModel().apply {
                    isZdSport = true
                    requestBinUrl = this@DownloadListener.requestBinUrl
                    sportUiType = data.sportUiType
                    iconUrl = data.iconUrl
                    binUrl = data.binUrl
                })
            }
        }
        EventBus.getDefault().post(EventMessage("zd_sport_response_accomplish", requestBinUrl))
    }
}
