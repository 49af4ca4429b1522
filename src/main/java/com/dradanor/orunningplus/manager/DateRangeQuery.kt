package com.dradanor.orunningplus.manager

import io.realm.RealmQuery
import java.util.Calendar
import kotlin.jvm.internal.Ref

class DateRangeQuery(
    val userId: Int,
    val startDate: Ref.ObjectRef<Calendar>,
    val endDate: Ref.ObjectRef<Calendar>,
    val kind: Int
) : (RealmQuery<*>) -> Unit {

    /**
     * Both kinds apply the same filters. startDate and endDate must hold non-null calendars when
     * this runs, or the !! throws.
     */
    override fun invoke(query: RealmQuery<*>): Unit = when (kind) {
        0 -> run {
            query.equalTo("userId", userId)
            query.greaterThanOrEqualTo("startDate", startDate.element!!.time)
            query.and()
            query.lessThanOrEqualTo("endDate", endDate.element!!.time)
        }
        else -> run {
            query.equalTo("userId", userId)
            query.greaterThanOrEqualTo("startDate", startDate.element!!.time)
            query.and()
            query.lessThanOrEqualTo("endDate", endDate.element!!.time)
        }
    }
}
