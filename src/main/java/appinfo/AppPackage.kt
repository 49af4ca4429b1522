package appinfo

import app.util2.PackageUtils

/** This app's package name; the receiver and key the callers pass are not needed. */
fun Any?.getAppPackage(key: Any?): String = PackageUtils.getPackageName(this, key)

/** This app's package name. */
fun packageNameOf(holder: Any?, utils: Any?): String = PackageUtils.getPackageName(holder, utils)
