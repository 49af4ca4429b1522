package app.dispatch3

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import android.preference.PreferenceManager
import java.util.Locale

/**
 * Holds the application context and applies the app language chosen in the language screen
 * (stored under APP_LANGUAGE as a tag such as "de" or "pt-BR"; "auto" follows the system).
 */
object ContextHolder {

    /** The application context; set when the app starts. */
    @JvmStatic
    lateinit var context: Context

    @JvmStatic
    val appContext: Context
        get() = context

    /** The locale the app shows its texts in. */
    @JvmStatic
    val currentLocale: Locale
        get() = localeOf(context)

    /** The locale stored for the app, or the system's when none ("auto"). */
    @JvmStatic
    fun localeOf(base: Context): Locale =
        // Read straight from the default preferences: wrap runs before the application is set up.
        localeFor(PreferenceManager.getDefaultSharedPreferences(base).getString("APP_LANGUAGE", "auto") ?: "auto")

    /** The locale of a stored APP_LANGUAGE code; "auto" or empty is the system's. */
    @JvmStatic
    fun localeFor(language: String): Locale {
        return if (language.isEmpty() || language == "auto") {
            LocaleList.getDefault().get(0) ?: Locale.getDefault()
        } else {
            Locale.forLanguageTag(language.replace('_', '-'))
        }
    }

    /** The context to attach: base with its configuration set to the app language. */
    @JvmStatic
    fun wrap(base: Context): Context {
        val configuration = Configuration(base.resources.configuration)
        configuration.setLocale(localeOf(base))
        return base.createConfigurationContext(configuration)
    }

    /** Applies the app language to this screen's resources (and the process default). */
    @JvmStatic
    fun applyLanguage(activity: Activity) {
        // The app is set up here: read the store the language screen writes (SharedPrefsUtils).
        val locale = localeFor(com.dradanor.orunningplus.utils.SharedPrefsUtils.getString("APP_LANGUAGE", "auto"))
        Locale.setDefault(locale)
        val resources = activity.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
