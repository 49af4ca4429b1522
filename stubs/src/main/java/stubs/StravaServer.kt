// Stand-in for Strava's servers (its OAuth token exchange and its upload API, not reachable here): a small HTTP server
// on this machine. The app finds it through its "strava_url" setting; the StravaZpot stand-in's uploads go to it while
// it runs.
package stubs

import java.util.UUID

/**
 * Swaps a sign-in code (POST oauth/token, grant "authorization_code") or a refresh token it gave (grant
 * "refresh_token") for a new access token, and forgets an access token on POST oauth/deauthorize. Takes an upload
 * (POST api/v3/uploads, the file as the body) only with an access token it gave ("Authorization: Bearer ..."), keeps
 * the file and answers its id; GET api/v3/uploads/{id} answers that upload's status: still being processed for the
 * first [processingChecks] checks, then ready, or the error [processingError] when one is set.
 */
object StravaServer : LocalServer() {
    private val accessTokens = HashSet<String>()
    private val refreshTokens = HashSet<String>()

    /** The files uploaded since [start], in order; an upload's id is its place in this list plus one. */
    val uploads = ArrayList<String>()

    /** How many status checks are still answered "still being processed" (0: processing is over). */
    @Volatile
    var processingChecks = 0

    /** The error processing ends with (null: the activity is ready). */
    @Volatile
    var processingError: String? = null

    /** The server's base address (ending in "/") while it runs, else null. */
    @JvmStatic
    var address: String? = null
        private set

    /** Starts the server; returns its base address for the app's setting. */
    @JvmStatic
    fun start(): String {
        address = serve { exchange, _ ->
            val path = exchange.requestURI.path
            val body = exchange.requestBody.use { it.readBytes() }
            val form = parameters(String(body))
            val authorized = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ") in accessTokens
            val (status, answer) = synchronized(this) {
                when {
                    path == "/oauth/token" && (form["grant_type"] == "authorization_code" && !form["code"].isNullOrEmpty() ||
                        form["grant_type"] == "refresh_token" && refreshTokens.remove(form["refresh_token"])) -> {
                        val access = UUID.randomUUID().toString()
                        val refresh = UUID.randomUUID().toString()
                        accessTokens += access
                        refreshTokens += refresh
                        200 to "{\"token_type\":\"Bearer\",\"access_token\":\"$access\",\"refresh_token\":\"$refresh\"," +
                            "\"expires_at\":${System.currentTimeMillis() / 1000 + 21600}}"
                    }
                    path == "/oauth/deauthorize" && accessTokens.remove(form["access_token"]?.removePrefix("Bearer ")) ->
                        200 to "{}"
                    path == "/api/v3/uploads" && exchange.requestMethod == "POST" && authorized -> {
                        uploads += String(body)
                        201 to "{\"id\":${uploads.size},\"error\":null,\"status\":\"Your activity is still being processed.\"}"
                    }
                    path.startsWith("/api/v3/uploads/") && authorized &&
                        path.substringAfterLast("/").toIntOrNull() in 1..uploads.size -> 200 to when {
                        processingChecks > 0 -> "{\"id\":${path.substringAfterLast("/")},\"error\":null,\"status\":\"Your activity is still being processed.\"}".also { processingChecks-- }
                        processingError != null -> "{\"id\":${path.substringAfterLast("/")},\"error\":\"$processingError\",\"status\":\"There was an error processing your activity.\"}"
                        else -> "{\"id\":${path.substringAfterLast("/")},\"error\":null,\"status\":\"Your activity is ready.\"}"
                    }
                    else -> 401 to "{\"message\":\"Authorization Error\"}"
                }
            }
            exchange.responseHeaders.add("Content-Type", "application/json")
            respond(exchange, status, answer.toByteArray())
        }
        return address!!
    }

    override fun stop() {
        super.stop()
        address = null
        synchronized(this) {
            accessTokens.clear()
            refreshTokens.clear()
            uploads.clear()
            processingChecks = 0
            processingError = null
        }
    }
}
