// Stand-in for Health Connect's PermissionController (connect-client is not served): a permission request is answered
// at once, as Health Connect does once the user allows them: the permissions asked are granted (stubs.HealthConnectStore).
package androidx.health.connect.client

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import stubs.HealthConnectStore

interface PermissionController {
    suspend fun getGrantedPermissions(): Set<String>

    /** Takes back every permission the app was granted. */
    suspend fun revokeAllPermissions()

    companion object {
        const val ACTION_REQUEST_PERMISSIONS = "androidx.health.ACTION_REQUEST_PERMISSIONS"
        const val EXTRA_PERMISSIONS = "androidx.health.EXTRA_PERMISSIONS"

        @JvmStatic
        fun createRequestPermissionResultContract(): ActivityResultContract<Set<String>, Set<String>> =
            object : ActivityResultContract<Set<String>, Set<String>>() {
                override fun createIntent(context: Context, input: Set<String>): Intent =
                    Intent(ACTION_REQUEST_PERMISSIONS).putExtra(EXTRA_PERMISSIONS, input.toTypedArray())

                override fun getSynchronousResult(context: Context, input: Set<String>): SynchronousResult<Set<String>> {
                    HealthConnectStore.granted += input
                    return SynchronousResult(input)
                }

                override fun parseResult(resultCode: Int, intent: Intent?): Set<String> =
                    intent?.getStringArrayExtra(EXTRA_PERMISSIONS)?.toSet() ?: emptySet()
            }
    }
}
