// Stand-in for realm-kotlin interop internals (the scoped value allocator) that TrajectoryTask (kind 4) uses; no served package has it under this name.
package realmmem

import io.realm.kotlin.internal.interop.RealmObjectInterop
import io.realm.kotlin.internal.interop.realm_value_t

/** Allocates native values for one call. */
class ValueAllocator {
    /** A managed object as a native value; the native layer is not part of this build. */
    fun toObjectValue(obj: RealmObjectInterop): realm_value_t =
        throw UnsupportedOperationException("realm-kotlin internals are not part of this build")
}
