// Stand-in for Health Connect's client (androidx.health.connect:connect-client is not served; Health Connect is a
// host service that is not on this device): the SDK reports itself unavailable and getOrCreate throws, as the real
// client does without the provider, so the app's own "not supported / not installed" path runs.
package androidx.health.connect.client

import android.content.Context
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.time.TimeRangeFilter
import kotlin.reflect.KClass

interface HealthConnectClient {
    val permissionController: PermissionController

    suspend fun insertRecords(records: List<Record>)

    suspend fun deleteRecords(recordType: KClass<out Record>, timeRangeFilter: TimeRangeFilter)

    companion object {
        const val SDK_UNAVAILABLE = 1
        const val SDK_AVAILABLE = 3

        @JvmStatic
        fun getSdkStatus(context: Context): Int = SDK_UNAVAILABLE

        @JvmStatic
        fun getOrCreate(context: Context): HealthConnectClient =
            throw IllegalStateException("Service not available: Health Connect is not installed")

        @JvmStatic
        fun getHealthConnectSettingsAction(): String = "androidx.health.ACTION_HEALTH_CONNECT_SETTINGS"
    }
}
