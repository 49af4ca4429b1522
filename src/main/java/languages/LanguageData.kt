package languages

/**
 * The languages the language screen offers. Each entry is {label shown, English name, the code
 * stored as APP_LANGUAGE}; a code is a language, or language_COUNTRY, tag.
 */
object LanguageData {
    @JvmField
    val languages: List<Array<String>> = listOf(
        arrayOf("English", "English", "en"),
        arrayOf("Deutsch", "German", "de"),
        arrayOf("Français", "French", "fr"),
        arrayOf("Español", "Spanish", "es"),
        arrayOf("Italiano", "Italian", "it"),
        arrayOf("Português", "Portuguese", "pt"),
        arrayOf("Nederlands", "Dutch", "nl"),
        arrayOf("Polski", "Polish", "pl"),
        arrayOf("Русский", "Russian", "ru"),
        arrayOf("Türkçe", "Turkish", "tr"),
        arrayOf("العربية", "Arabic", "ar"),
        arrayOf("עברית", "Hebrew", "iw"),
        arrayOf("日本語", "Japanese", "ja"),
        arrayOf("한국어", "Korean", "ko"),
        arrayOf("简体中文", "Simplified Chinese", "zh_CN"),
        arrayOf("繁體中文", "Traditional Chinese", "zh_TW"),
    )

    /** The shorter list that the com.dradanor.gojiactive build offers. */
    @JvmField
    val alternateLanguages: List<Array<String>> = listOf(
        arrayOf("English", "English", "en"),
        arrayOf("Deutsch", "German", "de"),
        arrayOf("Français", "French", "fr"),
        arrayOf("Italiano", "Italian", "it"),
    )
}
