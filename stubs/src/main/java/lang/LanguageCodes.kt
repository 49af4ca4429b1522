// Stand-in for the Topstep Fc SDK (the "melritec" watch SDK decompiled into the app; vendor, not served): the watch language codes CompositeHandler (its language kind) looks up.
package lang

import java.util.Locale

object LanguageCodes {
    /** The watch's code for [locale]'s language; the vendor's code table is not part of this build. */
    @JvmStatic
    fun fromLocale(locale: Locale): Byte =
        throw UnsupportedOperationException("Topstep Fc SDK language codes are not part of this build")
}
