package auth

import app.sport.parse.CommandParser
import bean.AuthBean
import com.google.gson.Gson

/**
 * The ZD watch SDK's authorisation answer (CommandParser.requestAuthorization, through
 * BackgroundTask 29): the server's JSON becomes the parser's authorisation and is saved under the
 * adapter id, stamped with the time it came. An answer that is not an authorisation leaves the
 * parser as it was.
 */
class EcgSamples(val parser: CommandParser, val adapterAddress: String) {
    fun onResponse(response: String) {
        val bean = runCatching { Gson().fromJson(response, AuthBean::class.java) }.getOrNull() ?: return
        bean.saveTime = System.currentTimeMillis()
        parser.authorized = bean.isAuthorized
        CommandParser.saveBean(parser, adapterAddress, bean)
    }
}
