// Stand-in for Firebase Crashlytics internals that DispatchCallback (kinds 20 and the marker kind) uses; no served package has them under this name.
package crashreport

import android.content.Context

object ResourceLookup {
    /** The id of a named resource of the app, 0 when there is none. */
    @JvmStatic
    fun identifierOf(context: Context, name: String, type: String): Int =
        context.resources.getIdentifier(name, type, context.packageName)
}
