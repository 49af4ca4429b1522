package com.dradanor.orunningplus.function.help

import app.database.RealmDatabase
import com.dradanor.db.model.AppNotificationModel
import com.dradanor.orunningplus.bean.ReportProblemData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Where the report-a-problem screen gets its problem texts. */
object VeepooSDK {

    /**
     * The problem texts of [type] (1: the help screen's list, the only kind asked for): the FAQ
     * entries the device's cloud settings brought (AppNotificationModel.faqLinks of the first stored
     * device, as the help screen reads them), one row per entry with its group id and title; an
     * empty list when none is stored.
     */
    fun getIssueFeedBackText(type: Int): Flow<List<ReportProblemData>> = flow {
        val model = RealmDatabase.db.query(AppNotificationModel::class, "mac != $0", "").find().firstOrNull()
        emit(model?.faqLinks?.map { ReportProblemData(it.id, it.title, it.itemsTitle, it.itemsFaqUrl) } ?: emptyList())
    }
}
