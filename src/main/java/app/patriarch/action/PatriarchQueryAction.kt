/*
 * Builds the filter that is applied to a Realm query for PatriarchBean data. Query types 0 and 1
 * both match the id field against patriarch.id. Any other type matches userId against that same
 * id, together with today's year, month and day.
 */
package app.patriarch.action

import com.dradanor.orunningplus.bean.PatriarchBean
import com.dradanor.orunningplus.utils.DateUtils
import io.realm.RealmQuery
import java.util.Date

class PatriarchQueryAction(
    private val patriarch: PatriarchBean,
    private val queryType: Int, // 0, 1: by id; else: today's record by userId
) : (RealmQuery<*>) -> Unit {
    override fun invoke(query: RealmQuery<*>) {
        when (queryType) {
            0 -> query.equalTo("id", patriarch.id)
            1 -> query.equalTo("id", patriarch.id)
            else -> {
                // The equalTo calls chain on one query, so a record must match all four fields.
                query.equalTo("userId", patriarch.id)
                query.equalTo("year", DateUtils.getYear(Date()))
                query.equalTo("month", DateUtils.getMonth(Date()))
                query.equalTo("day", DateUtils.getDay(Date()))
            }
        }
    }
}
