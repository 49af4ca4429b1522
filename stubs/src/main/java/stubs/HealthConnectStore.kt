// Stand-in for Health Connect on this device (the host's health data store, not here): what the Health Connect client
// stand-in (androidx.health.connect.client) keeps for the app, the permissions it was granted and the records it
// inserted, for as long as the process runs.
package stubs

import androidx.health.connect.client.records.Record

object HealthConnectStore {
    val granted: MutableSet<String> = java.util.Collections.synchronizedSet(LinkedHashSet())
    val records: MutableList<Record> = java.util.Collections.synchronizedList(ArrayList())
}
