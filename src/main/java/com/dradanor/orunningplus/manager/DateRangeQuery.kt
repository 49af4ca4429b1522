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
            query.b("userId", userId)
            query.i("startDate", startDate.element!!.time)
            query.b.c()
            query.c.g()
            query.h("endDate", endDate.element!!.time)
        }
        else -> run {
            query.b("userId", userId)
            query.i("startDate", startDate.element!!.time)
            query.b.c()
            query.c.g()
            query.h("endDate", endDate.element!!.time)
        }
    }
}
