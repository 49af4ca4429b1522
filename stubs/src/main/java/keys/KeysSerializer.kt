// Stand-in for a Firebase/measurement internal (the serializer that writes a KeyMap to its store) that DispatchRunnable (kind 25) calls; no served package has it under this name.
package keys

import keystore.KeyMap
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds the store written to, the flag passed with each write, the pending write task and the
 * key map (marked while it has changes not yet written).
 */
class KeysSerializer(val store: Any, val writeFlag: Any?) {
    val pendingTask: AtomicReference<Any?> = AtomicReference(null)
    val keysRef: AtomicMarkableReference<KeyMap> = AtomicMarkableReference(KeyMap(), false)
}
