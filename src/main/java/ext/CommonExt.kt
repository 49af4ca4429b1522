package ext

import io.realm.kotlin.ext.toRealmList
import io.realm.kotlin.types.RealmList
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Arithmetic and formatting for the sport details. */
object CommonExt {
    /** [a] / [b] as a decimal; 0 when [b] is 0. */
    @JvmStatic
    fun divide(a: Number, b: Number): Double = if (b.toDouble() == 0.0) 0.0 else a.toDouble() / b.toDouble()

    @JvmStatic
    fun formatDate(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)
}

/** The non-null elements as a Realm list. */
fun <T : Any> Array<T?>.toRealmArray(): RealmList<T> = filterNotNull().toRealmList()
