/*
 * Starts background loads of sport records and passes the results back to the view.
 * loadSportsByType keeps its job so that reset can cancel it. loadSportsForDate starts a job that
 * is not stored, so reset cannot reach it. loadUniqueSports runs its query on the calling thread
 * and shows the result directly.
 */
package com.dradanor.orunningplus.function.main.ixbeBex.mvp

import app.mvp.Presenter
import com.dradanor.db.model.SportModel
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.utils.AppLogger
import app.database.RealmDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Date

class SportRecordPresenter : Presenter {
    var view: IxbeBexView? = null

    /** The query that loadSportsByType started last. */
    private var sportsJob: Job? = null

    override fun detachView() {
        view = null
    }

    fun loadSportsByType(type: Int, date: Date) {
        AppLogger.logDebug(
            "查询运动 date $date " +
                    " type " +
                    " $type"
        )
        val address1 = com.jieli.component.utils.ComponentUtilsAliases.h()
        // Overwrites the previous job reference without cancelling that job, so reset only ever
        // cancels the latest query.
        sportsJob = GlobalScope.launch(Dispatchers.IO) {
            SportQueryCoroutine(type, this@SportRecordPresenter, address1, date).run(this)
        }
    }

    /** Cancels the query still running for the previous sport type, so its result is not shown. */
    fun reset() {
        sportsJob?.cancel()
    }

    fun loadSportsForDate(type: Int, date: Date) {
        AppLogger.logDebug("查询运动 date $date  type  0")
        val address1 = com.jieli.component.utils.ComponentUtilsAliases.h()
        GlobalScope.launch(Dispatchers.IO) {
            with(LoadSportSummary(0, this@SportRecordPresenter, address1, date)) { load() }
        }
    }


    fun loadUniqueSports() {
        val address1 = com.jieli.component.utils.ComponentUtilsAliases.h()
        val sports = ChildTaskUtils.queryList(
            arrayOf(address1, ""),
            2,
            RealmDatabase.db,
            SportModel::class,
            "mac == $0 OR " +
                    "mac == $1"
        )
        // Keeps the first record for each startTime, in query order; startTimes 100, 100 and 200
        // leave two records.
        val uniqueIdentifiers = HashSet<Any>()
        val uniqueSports = mutableListOf<SportModel>().apply {
            sports.forEach { sport ->
                val identifier = sport.startTime
                if (uniqueIdentifiers.add(identifier)) {
                    add(sport)
                }
            }
        }
        // Does nothing once detachView has cleared view.
        view?.showLimits(uniqueSports)
    }
}
