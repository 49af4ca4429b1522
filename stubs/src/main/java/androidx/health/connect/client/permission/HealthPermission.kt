// Stand-in for Health Connect's HealthPermission (connect-client is not served): the write permission of a record
// type is a permission string named after the type (StepsRecord -> android.permission.health.WRITE_STEPS).
package androidx.health.connect.client.permission

import androidx.health.connect.client.records.Record
import kotlin.reflect.KClass

class HealthPermission private constructor() {
    companion object {
        @JvmStatic
        fun getWritePermission(recordType: KClass<out Record>): String {
            val name = (recordType.simpleName ?: "Record").removeSuffix("Record")
            return "android.permission.health.WRITE_" +
                name.replace(Regex("([a-z])([A-Z])"), "$1_$2").uppercase()
        }
    }
}
