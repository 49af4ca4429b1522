// Stand-in for the AI health report server the app asks through its "aianalytics_url" setting (the vendor's language
// model service, not reachable here): a small HTTP server on this machine. It writes the report from the days of
// data the request carries and streams it the way the app reads it, as "data: {...}" lines of text chunks.
// The "aianalytics_token" setting only lets the today tab offer the report card; the app sends no token, so none is checked.
package stubs

import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * GET with the parameters lang, words, responseMode and healthData (a JSON list of days: date, steps, sleepHour,
 * avgHeartRate, avgBloodOxygen, avgStress … as the app sends them). The answer is one text chunk a sentence: the days
 * counted, then for each measure the days' average, lowest and highest, in the order the first day names them.
 */
object AiReportServer : LocalServer() {
    /** Starts serving; returns the address for the app's setting (its query follows, after "?"). */
    @JvmStatic
    fun start(): String {
        return serve { exchange, _ ->
            val query = parameters(exchange.requestURI.rawQuery)
            val body = report(JSONArray(query["healthData"] ?: "[]")).joinToString("") { sentence ->
                "data: " + JSONObject().put("event", "text_chunk").put("data", JSONObject().put("text", sentence)) + "\n\n"
            }.toByteArray()
            exchange.responseHeaders.add("Content-Type", "text/event-stream")
            respond(exchange, 200, body)
        } + "aianalytics?"
    }

    private fun report(days: JSONArray): List<String> {
        val all = (0 until days.length()).map { days.getJSONObject(it) }
        val sentences = mutableListOf("Health report of ${all.size} days with data.\n")
        val measures = LinkedHashSet<String>()
        all.forEach { day -> day.keys().forEach { if (it != "date") measures.add(it) } }
        for (key in measures) {
            val values = all.filter { it.has(key) }.mapNotNull { it.get(key).toString().substringBefore('/').toDoubleOrNull() }
            if (values.isEmpty()) continue
            sentences += "$key: average %.1f, lowest %s, highest %s over %d days.\n"
                .format(Locale.ROOT, values.average(), plain(values.min()), plain(values.max()), values.size)
        }
        return sentences
    }

    private fun plain(value: Double): String = if (value % 1.0 == 0.0) value.toLong().toString() else value.toString()
}
