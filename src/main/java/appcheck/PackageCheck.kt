package appcheck

import app.util2.PackageUtils

/** Whether this app is the build with package [packageName]; the holder arguments are not needed. */
fun matchesStoredAddress(holder: Any?, utils: Any?, packageName: String): Boolean =
    PackageUtils.getPackageName(holder, utils) == packageName
