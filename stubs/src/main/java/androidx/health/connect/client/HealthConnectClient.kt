// Stand-in for Health Connect's client (androidx.health.connect:connect-client is not served; Health Connect is a
// host service that is not on this device): the SDK reports itself available and the client keeps the app's
// granted permissions and inserted records on this machine (stubs.HealthConnectStore).
package androidx.health.connect.client

import android.content.Context
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.time.TimeRangeFilter
import java.time.Instant
import kotlin.reflect.KClass
import stubs.HealthConnectStore

interface HealthConnectClient {
    val permissionController: PermissionController

    suspend fun insertRecords(records: List<Record>)

    suspend fun deleteRecords(recordType: KClass<out Record>, timeRangeFilter: TimeRangeFilter)

    companion object {
        const val SDK_UNAVAILABLE = 1
        const val SDK_AVAILABLE = 3

        @JvmStatic
        fun getSdkStatus(context: Context): Int = SDK_AVAILABLE

        @JvmStatic
        fun getOrCreate(context: Context): HealthConnectClient = DeviceClient

        @JvmStatic
        fun getHealthConnectSettingsAction(): String = "androidx.health.ACTION_HEALTH_CONNECT_SETTINGS"
    }

    private object DeviceClient : HealthConnectClient, PermissionController {
        override val permissionController: PermissionController get() = this

        override suspend fun insertRecords(records: List<Record>) {
            HealthConnectStore.records += records
        }

        /** Deletes the records of [recordType] that start (or, for one instant, fall) within the filter's span. */
        override suspend fun deleteRecords(recordType: KClass<out Record>, timeRangeFilter: TimeRangeFilter) {
            synchronized(HealthConnectStore.records) {
                HealthConnectStore.records.removeAll { record ->
                    val start = record.javaClass.methods.first { it.name == "getStartTime" || it.name == "getTime" }.invoke(record) as Instant
                    recordType.isInstance(record) && timeRangeFilter.startTime?.isAfter(start) != true &&
                        timeRangeFilter.endTime?.isAfter(start) != false
                }
            }
        }

        override suspend fun getGrantedPermissions(): Set<String> = HashSet(HealthConnectStore.granted)

        override suspend fun revokeAllPermissions() {
            HealthConnectStore.granted.clear()
        }
    }
}
