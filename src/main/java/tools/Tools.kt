package tools

import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.SportModel
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ByteUtils {
    /** The UTF-8 bytes of [text] ("" for null). */
    @JvmStatic
    fun stringToBytes(text: String?): ByteArray = (text ?: "").toByteArray(Charsets.UTF_8)

    /** The bytes as upper-case hex, two digits each: [1, -1] gives "01FF". */
    @JvmStatic
    fun toHexString(bytes: ByteArray?): String = bleutils.ByteHexUtils.toHex(bytes)
}

object DateParser {
    /** [text] read with [pattern], or null when it does not fit. */
    @JvmStatic
    fun parseDate(text: String?, pattern: String): Date? = try {
        if (text == null) null else SimpleDateFormat(pattern, Locale.getDefault()).parse(text)
    } catch (e: ParseException) {
        null
    }
}

object SportBeanTools {
    /** Shows the sport's calories, formatted with [pattern] (such as "0.00"), in the view [viewId]. */
    @JvmStatic
    fun bindSportValue(sport: SportModel, pattern: String, helper: BaseViewHolder?, viewId: Int) {
        helper?.setText(viewId, DecimalFormat(pattern).format(sport.calories))
    }
}
