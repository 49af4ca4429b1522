// Stand-in for Kotlin standard-library internals (the Android API level its platform code reads) that ClientUtilsKt (addSuppressed) calls; no served package has it under this name.
package platform

/** The Android API level this runs on. */
val sdkVersion: Int?
    get() = android.os.Build.VERSION.SDK_INT
