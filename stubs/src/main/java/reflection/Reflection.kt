// Stand-in for kotlin-reflect callable-reference internals that CompositeHandler (its callable-reference kind) builds; kotlin-reflect's own classes are internal to it.
package reflection

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor

/** The class or package whose members the references belong to. */
interface PermissionCheckContinuation

/** A reference to a function of [container]. */
class FunctionRef(@JvmField val container: PermissionCheckContinuation, @JvmField val descriptor: FunctionDescriptor)

/** A read-only property reference with no receiver. */
class PropertyRef0(@JvmField val container: PermissionCheckContinuation, @JvmField val descriptor: PropertyDescriptor)

/** A read-only property reference with one receiver. */
class PropertyRef1(@JvmField val container: PermissionCheckContinuation, @JvmField val descriptor: PropertyDescriptor)

/** A read-only property reference with two receivers. */
class PropertyRef2(@JvmField val container: PermissionCheckContinuation, @JvmField val descriptor: PropertyDescriptor)

/** A mutable property reference with no receiver. */
class MutablePropertyRef0(@JvmField val container: PermissionCheckContinuation, @JvmField val descriptor: PropertyDescriptor)

/** A mutable property reference with one receiver. */
class MutablePropertyRef1(@JvmField val container: PermissionCheckContinuation, @JvmField val descriptor: PropertyDescriptor)

/** A mutable property reference with two receivers. */
class MutablePropertyRef2(@JvmField val container: PermissionCheckContinuation, @JvmField val descriptor: PropertyDescriptor)
