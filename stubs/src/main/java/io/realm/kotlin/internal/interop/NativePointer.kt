// Stand-in for realm-kotlin internals (a native pointer) that app.parcel.write.ParcelWriter (clearSet) reads; no served package has them under this name.
package io.realm.kotlin.internal.interop

/** A pointer to a native realm object. */
interface NativePointer
