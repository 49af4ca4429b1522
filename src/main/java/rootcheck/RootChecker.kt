/*
 * isRooted returns true at the first of three checks that finds a sign of root: a test-keys build
 * tag, a file named su in one of the listed directories, or an installed package from a fixed
 * list. The checks are joined by || in that order, so once one matches, the later ones are
 * skipped.
 */
package rootcheck

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.io.File

/** Tells whether the phone looks rooted: a test-keys build, an su binary or a root manager app. */
class RootChecker(private val context: Context) {
    fun isRooted(): Boolean = hasTestKeys() || hasSuBinary() || hasRootManagementApp()

    /**
     * A null TAGS counts as no test keys.
     */
    private fun hasTestKeys(): Boolean = Build.TAGS?.contains("test-keys") == true

    private fun hasSuBinary(): Boolean = SU_PATHS.any { File(it, "su").exists() }

    private fun hasRootManagementApp(): Boolean = ROOT_APPS.any {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, and
            // that counts as absent.
            context.packageManager.getPackageInfo(it, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private companion object {
        val SU_PATHS = listOf(
            "/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/", "/su/bin/",
            "/system/bin/", "/system/bin/.ext/", "/system/sd/xbin/", "/system/xbin/", "/system/usr/we-need-root/",
        )
        val ROOT_APPS = listOf(
            "com.topjohnwu.magisk", "eu.chainfire.supersu", "com.noshufou.android.su",
            "com.koushikdutta.superuser", "com.thirdparty.superuser", "com.yellowes.su",
        )
    }
}
