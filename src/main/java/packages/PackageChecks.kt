package packages

import android.content.Context

object PackageChecks {
    /** Whether this build of the app is the one with package name [packageName]. */
    @JvmStatic
    fun isPackage(context: Context, helper: Any?, packageName: String): Boolean = context.packageName == packageName
}
