/*
 * Rebuilds one of three settings types from a Parcel, picked by the type given at construction,
 * and makes arrays of the matching class.
 */
package app.settings.parcel

import android.os.Parcel
import android.os.Parcelable
import com.topstep.melritec.sdk.v2.model.settings.FcAlarm
import com.topstep.melritec.sdk.v2.model.settings.FcHabit
import com.topstep.melritec.sdk.v2.model.settings.FcSchedule
import java.util.Date

// type 0 creates FcAlarm, 1 FcHabit, any other FcSchedule
class SettingsParcelCreator(val type: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any {
        return when (type) {
            0 -> FcAlarm(parcel)
            1 -> {
                // Fields are read in exactly the order the writer wrote them, so any change here
                // must match that writer; the first int goes to a.
                val key = parcel.readInt()
                FcHabit().apply {
                    a = key
                    d = Date()
                    b = parcel.readInt()
                    c = parcel.readString()
                    d = Date(parcel.readLong())
                    e = parcel.readInt()
                    f = parcel.readInt()
                    g = parcel.readInt()
                    h = parcel.readInt()
                    i = parcel.readInt()
                    j = parcel.readInt()
                    k = parcel.readInt()
                    l = parcel.readInt()
                    m = parcel.readInt()
                }

            }
            else -> FcSchedule(parcel).apply {
                // FcSchedule's own constructor reads its part first, then one more int is read
                // into j.
                j = parcel.readInt()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        // Each branch makes a real array of the chosen class; the cast only widens its static
        // type.
        return when (type) {
            0 -> arrayOfNulls<FcAlarm>(size)
            1 -> arrayOfNulls<FcHabit>(size)
            else -> arrayOfNulls<FcSchedule>(size)
        } as Array<Any?>
    }

}
