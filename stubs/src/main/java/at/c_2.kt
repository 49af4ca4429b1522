// Stand-in for SXR watch SDK internals: the HTTP result callback that schema.MessageHandler (its SDK-validation kind) implements; no served package has it under this name.
package at

/** Told the HTTP status [code] and the response [body] of a request. */
interface c_2 {
    fun a(code: Int, body: String?)
}
