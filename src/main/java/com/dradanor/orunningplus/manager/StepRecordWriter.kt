/*
 * Realm write block that inserts or updates the live step totals for one device and day. It
 * queries the device's non-history StepModel rows between DateRangeUtils.startOf and endOf for the
 * date. If none match, it inserts a new row with the time in epoch seconds. Otherwise it
 * overwrites the first match's step, distance and calorie.
 */
package com.dradanor.orunningplus.manager

import app.database.addErrorType
import app.dispatch3.DateRangeUtils
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.db.model.StepModel
import io.realm.kotlin.MutableRealm
import java.util.Date

class StepRecordWriter(
    private val mac: String,
    private val date: Date,
    private val step: Int,
    private val distance: Float,
    private val calories: Float
) : Function1<MutableRealm, Any?> {
    override fun invoke(realm: MutableRealm): Any {
        val args = arrayOf(
            mac,
            false,
            DateRangeUtils.startOf(date),
            DateRangeUtils.endOf(date)
        )
        // filterIsInstance drops any query result that is not a StepModel.
        val results = ComponentUtilsAliases.p(realm, StepModel::class, "mac == \$0 AND isHistory == \$1 AND time >= \$2 AND time <= \$3", *args).filterIsInstance<StepModel>()
        // Insert a new record, or update the one already stored in the range
        return if (results.isEmpty()) {
            val newModel = StepModel().apply {
                this.mac = this@StepRecordWriter.mac
                time = this@StepRecordWriter.date.time / 1000
                this.distance = this@StepRecordWriter.distance
                calorie = this@StepRecordWriter.calories
                this.step = this@StepRecordWriter.step
                isHistory = false
            }
            realm.addErrorType(newModel)
        } else {
            // Only the first match changes, and its totals are replaced rather than added to. Its
            // time stays as stored, and any further matches are left untouched.
            results.first().apply {
                this.step = this@StepRecordWriter.step
                this.distance = this@StepRecordWriter.distance
                calorie = this@StepRecordWriter.calories
            }
            // An update returns Unit, while an insert returns the model from addErrorType.
            Unit
        }
    }
}
