// Stand-in for a token fetcher that app.dispatch.CallbackRunnable (kind 2) asks for a token; no served package has it under this name.
package tokens

fun interface TokenFetcher {
    fun fetch(): String
}
