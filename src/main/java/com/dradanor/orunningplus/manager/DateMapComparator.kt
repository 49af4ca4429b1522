/*
 * Orders list elements, with sortType choosing how each element is read. Type 0 expects maps of
 * date and time parts, type 1 expects maps holding a Date, and every other value expects
 * ContactModel items sorted by name. Each branch reduces both elements to one comparable value and
 * passes them to SharedUtils.compareNullable.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.db.model.ContactModel
import app.support4.SharedUtils
import java.util.Calendar
import java.util.Date
import java.util.HashMap

/**
 * sortType is fixed per instance, so one comparator must only be used on a list whose elements all
 * match that branch's expected type.
 */
class DateMapComparator(private val sortType: Int) : Comparator<Any> {
    override fun compare(obj1: Any?, obj2: Any?): Int {
        return when (sortType) {
            0 -> { // Sort by HashMap with "year", "month", "day", "hour", "minute", "second"
                // A wrong element type, or a missing or non-Int part, makes these casts throw
                // instead of returning an ordering.
                val map1 = obj1 as HashMap<String, Any>
                val calendar1 = Calendar.getInstance()
                // Month is stored 1-based and Calendar is 0-based, so a stored month of 3 becomes
                // index 2, which is March.
                calendar1.set(
                    map1["year"] as Int,
                    map1["month"] as Int - 1,
                    map1["day"] as Int,
                    map1["hour"] as Int,
                    map1["minute"] as Int,
                    map1["second"] as Int
                )
                val date1 = calendar1.time
                val map2 = obj2 as HashMap<String, Any>
                val calendar2 = Calendar.getInstance()
                calendar2.set(
                    map2["year"] as Int,
                    map2["month"] as Int - 1,
                    map2["day"] as Int,
                    map2["hour"] as Int,
                    map2["minute"] as Int,
                    map2["second"] as Int
                )
                SharedUtils.compareNullable(date1, calendar2.time)
            }

            // The map must hold a Date under "date", or the cast fails.
            1 -> { // Sort by HashMap with key "date" and value being Date
                val map1 = obj1 as HashMap<String, Any>
                val date1 = map1["date"] as Date
                val map2 = obj2 as HashMap<String, Any>
                val date2 = map2["date"] as Date
                SharedUtils.compareNullable(date1, date2)
            }

            2 -> { // Sort by ContactModel in ascending order of contact name
                val contact1 = obj1 as ContactModel
                val contact2 = obj2 as ContactModel
                val name1 = contact1.contactName
                val name2 = contact2.contactName
                SharedUtils.compareNullable(name1, name2)
            }

            else -> { // Default sort by ContactModel name (ascending)
                val contact1 = obj1 as ContactModel
                val contact2 = obj2 as ContactModel
                val name1 = contact1.contactName
                val name2 = contact2.contactName
                SharedUtils.compareNullable(name1, name2)
            }
        }
    }
}
