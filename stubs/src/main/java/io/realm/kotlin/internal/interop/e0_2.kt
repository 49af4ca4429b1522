// Stand-in for realm-kotlin's native-library loader that SupportUtils touches before each native call; no served package has it under this name.
package io.realm.kotlin.internal.interop

/** Touching [a] loads the native library; there is none in this build. */
object e0_2 {
    @JvmField
    val a: Any = Any()
}
