// Stand-in for the kotlin-reflect class descriptor as TaggedHandler (its Java-class kind) reads it; no served package has it under this name.
package descriptors

import lookup.LookupLocation
import kotlin.reflect.jvm.internal.impl.name.Name

/** A resolved class and the scope of its inner classes. */
interface ClassDescriptor {
    fun innerScope(): ClassScope?
}

/** A scope that finds classifiers by name. */
interface ClassScope {
    fun findClassifier(name: Name, location: LookupLocation): Any?
}
