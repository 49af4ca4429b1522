// Stand-in for Firebase components internals (a component factory) that GpsMultiListener implements; no served package has it under this name.
package components

import com.google.crypto.tink.internal.t_2

/** Makes one component from the container. */
interface ComponentRegistrar {
    fun getComponents(t: t_2): Any?
}
