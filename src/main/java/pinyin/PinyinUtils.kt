package pinyin

import android.icu.text.Transliterator

object PinyinUtils {
    private val toLatin: Transliterator by lazy { Transliterator.getInstance("Han-Latin; Latin-ASCII") }

    /**
     * The first letter of [text] as it is spelled in Latin letters: a Chinese name gives the first
     * letter of its pinyin ("张" gives "z"), a Latin one its own first letter; "" when there is none.
     */
    @JvmStatic
    fun getFirstLetter(text: String?): String {
        if (text.isNullOrEmpty()) return ""
        val first = text.trim().take(1)
        if (first.isEmpty()) return ""
        val latin = toLatin.transliterate(first)
        return latin.firstOrNull { it.isLetterOrDigit() }?.toString() ?: first
    }
}
