// Stand-in for Tink's engine policy (com.google.crypto.tink.subtle.EngineFactory.Policy is package-private) that rx.internal.util.SharedModeCallbacks implements.
package crypto

interface TempQueryCallback {
    fun getCipherInstance(str: String): Any?
}
