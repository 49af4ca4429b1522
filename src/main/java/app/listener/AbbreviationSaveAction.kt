/*
 * Runs inside a Realm write transaction and moves an abbreviation between the screen's state and
 * the stored world clock. Mode 0 only fills the text field from the selected clock. The other
 * modes first settle activity.abbreviation, then look up the stored WorldClockModel by the
 * selected clock's name. They overwrite that row with the selected clock's fields plus the settled
 * abbreviation. Nothing is written when the abbreviation is null or empty, when no clock is
 * selected, or when no stored row has that name.
 */
package app.listener

import com.dradanor.db.model.WorldClockModel
import com.dradanor.orunningplus.databinding.ActivityWorldClockAbbreviationBinding
import com.dradanor.orunningplus.function.worldClock.WorldClockAbbreviationActivity
import com.dradanor.orunningplus.utils.AppLogger
import io.realm.kotlin.MutableRealm

/**
 * Write block for the abbreviation screen.
 * 0: shows the selected clock's abbreviation, 1: saves the preset abbreviation,
 * otherwise: saves the typed abbreviation, falling back to the preset one when it is empty.
 */
class AbbreviationSaveAction(val activity: WorldClockAbbreviationActivity, val mode: Int) : (MutableRealm) -> Unit {
    override fun invoke(it: MutableRealm) {
        when (mode) {
            0 -> {
                // Acts only when the selected clock carries an abbreviation; otherwise the field
                // keeps its current text.
                if (activity.selectedClock?.abbreviation != null) {
                    activity.selectedClock?.let {
                        activity.abbreviation = it.abbreviation
                        (activity.mBind as ActivityWorldClockAbbreviationBinding).etAbbreviation.setText(activity.abbreviation)
                    }
                }
            }
            1 -> {
                if (activity.selectedClock?.abbreviation != null) {
                    // Inside firstOrNull, it is the preset entry, not the realm. The preset whose
                    // name equals selectedZoneId supplies the abbreviation, and the result is null
                    // if none matches.
                    activity.abbreviation = activity.abbreviationClocks.firstOrNull { it.name == activity.selectedZoneId }?.abbreviation
                }

                if (!activity.abbreviation.isNullOrEmpty()) {
                    activity.selectedClock?.let { selectedClock ->
                        val db = it.query(WorldClockModel::class, "name == $0", selectedClock.name).find()
                        // Only the first row with that name is updated; further rows with the same
                        // name are left as they are, and with no match the block changes nothing.
                        if (db.isNotEmpty()) {
                            val clock = db.first()
                            clock.id = selectedClock.id
                            // The stored clock is always marked selected, whatever the in-memory
                            // clock says.
                            clock.isSelected = true
                            clock.isDefault = selectedClock.isDefault
                            clock.name = selectedClock.name
                            clock.city = selectedClock.city
                            clock.offset = selectedClock.offset
                            // The isNullOrEmpty check above makes this non-null.
                            clock.abbreviation = activity.abbreviation!!
                            clock.isOpen = selectedClock.isOpen
                        }
                    }
                }
                AppLogger.logDebug("输出worldClockBean==${activity.selectedClock}++${activity.abbreviation}")
            }
            else -> {
                if (activity.selectedClock?.abbreviation != null) {
                    // Typed text is trimmed and uppercased, for example " gmt+8 " becomes "GMT+8".
                    // A blank field yields an empty string and falls through to the preset branch
                    // below.
                    activity.abbreviation = (activity.mBind as ActivityWorldClockAbbreviationBinding).etAbbreviation.text.toString().trim().uppercase()
                }

                if (!activity.abbreviation.isNullOrEmpty()) {
                    activity.selectedClock?.let { selectedClock ->
                        val db = it.query(WorldClockModel::class, "name == $0", selectedClock.name).find()
                        if (db.isNotEmpty()) {
                            val clock = db.first()
                            clock.id = selectedClock.id
                            clock.isSelected = true
                            clock.isDefault = selectedClock.isDefault
                            clock.name = selectedClock.name
                            clock.city = selectedClock.city
                            clock.offset = selectedClock.offset
                            clock.abbreviation = activity.abbreviation!!
                            clock.isOpen = selectedClock.isOpen
                        }
                    }
                } else {
                    // Same preset lookup as mode 1, so an empty field saves the zone's preset
                    // abbreviation instead.
                    if (activity.selectedClock?.abbreviation != null) {
                        activity.abbreviation = activity.abbreviationClocks.firstOrNull { it.name == activity.selectedZoneId }?.abbreviation
                    }

                    if (!activity.abbreviation.isNullOrEmpty()) {
                        activity.selectedClock?.let { selectedClock ->
                            val db = it.query(WorldClockModel::class, "name == $0", selectedClock.name).find()
                            if (db.isNotEmpty()) {
                                val clock = db.first()
                                clock.id = selectedClock.id
                                clock.isSelected = true
                                clock.isDefault = selectedClock.isDefault
                                clock.name = selectedClock.name
                                clock.city = selectedClock.city
                                clock.offset = selectedClock.offset
                                clock.abbreviation = activity.abbreviation!!
                                clock.isOpen = selectedClock.isOpen
                            }
                        }
                    }
                }
                AppLogger.logDebug("输出worldClockBean=${activity.selectedClock}++${activity.abbreviation}")
            }
        }
    }
}
