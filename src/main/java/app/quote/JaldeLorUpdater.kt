/*
 * Runs inside a database write transaction. It gets the live copy of a text model, flags it as
 * used with today's formatted day stamp, then queries for a used text stamped today and hands the
 * match back through a shared ObjectRef. Both mode branches perform the same steps.
 */
package app.quote

import io.realm.kotlin.MutableRealm
import com.dradanor.db.model.JaldeLorTextModel
import com.dradanor.orunningplus.utils.DateFormats
import java.util.Date
import kotlin.jvm.internal.Ref

// Write block that marks the quote as used today and stores today's used quote in [result].
class JaldeLorUpdater(
    val model: JaldeLorTextModel,
    val result: Ref.ObjectRef<Any?>,
    val mode: Int
) : Function1<MutableRealm, Unit> {
    override fun invoke(realm: MutableRealm) {
        when (mode) {
            0 -> {
                // findLatest maps the given object to its live version in this transaction and
                // yields null if it was deleted; in that case nothing is marked, but the query
                // still runs.
                val latest = realm.findLatest(model)
                if (latest != null) {
                    latest.isUse = true
                    latest.sameDayTime = DateFormats.formatDayTime(Date())
                }
                // firstOrNull leaves null in result when no text is marked for today; when several
                // match, the first in query order is returned.
                result.element = realm.query(
                        JaldeLorTextModel::class,
                        "isUse == $0 AND sameDayTime == $1",
                        true,
                        DateFormats.formatDayTime(Date())
                    ).find().firstOrNull()
            }

            else -> {
                val latest = realm.findLatest(model)
                if (latest != null) {
                    latest.isUse = true
                    latest.sameDayTime = DateFormats.formatDayTime(Date())
                }
                result.element = realm.query(
                        JaldeLorTextModel::class,
                        "isUse == $0 AND sameDayTime == $1",
                        true,
                        DateFormats.formatDayTime(Date())
                    ).find().firstOrNull()
            }
        }
    }
}
