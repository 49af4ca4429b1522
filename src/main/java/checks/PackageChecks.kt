package checks

import app.util2.PackageUtils

/** Whether this app is the build with a given package name; the holder arguments are not needed. */
object PackageChecks {
    @JvmStatic
    fun isAppPackage(holder: Any?, utils: Any?, packageName: String): Boolean =
        PackageUtils.getPackageName(holder, utils) == packageName

    @JvmStatic
    fun isPackage(holder: Any?, utils: Any?, packageName: String): Boolean = isAppPackage(holder, utils, packageName)

    @JvmStatic
    fun matchesStoredAddress(holder: Any?, utils: Any?, packageName: String): Boolean = isAppPackage(holder, utils, packageName)
}

typealias AddressChecks = PackageChecks
