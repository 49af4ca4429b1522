// Stand-in for HMS UCS credential internals that MultiCallbackHandler (the GRS URL kind) implements; no served package has them under this name.
package io

/** The credential service's URLs. */
interface UrlProvider {
    fun getCredentialsUrl(): String
    fun getHaUrl(): String
    fun getUcsComponentUrl(): String
}
