package com.dradanor.orunningplus.manager

import io.realm.RealmQuery
import java.util.Calendar
import kotlin.jvm.internal.Ref

class DateRangeQuery(
    val userId: Int,
    val startDate: Ref.ObjectRef<Calendar>,
    val endDate: Ref.ObjectRef<Calendar>
) : (RealmQuery<*>) -> Unit {

    /**
     * Filters the user's tasks that started by startDate, or that end no
     * earlier than endDate (the first commit's checkIfValid + TableQuery.or is or()). startDate and endDate must hold non-null calendars when this runs, or
     * the !! throws.
     */
    override fun invoke(query: RealmQuery<*>) {
        query.equalTo("userId", userId)
        query.beginGroup()
        query.lessThanOrEqualTo("startDate", startDate.element!!.time)
        query.or()
        query.greaterThanOrEqualTo("endDate", endDate.element!!.time)
        query.endGroup()
    }
}
