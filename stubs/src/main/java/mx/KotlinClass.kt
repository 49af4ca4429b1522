// Stand-in for Kotlin class and type references that DeviceSyncHelper (kind 21) uses under these names; no served package has them.
package mx

/** A Kotlin class: jClass is its Java class. */
interface KotlinClass {
    val jClass: Class<*>
}

/** A Kotlin type. */
interface KotlinType
