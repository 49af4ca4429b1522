package permission

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionMediator
import com.permissionx.guolindev.PermissionX

/** Runtime permission requests through PermissionX. */
object PermissionRequester {
    /** Starts a permission request from [activity]; name the permissions next. */
    @JvmStatic
    fun with(activity: FragmentActivity): PermissionMediator = PermissionX.init(activity)

    @JvmStatic
    fun with(fragment: Fragment): PermissionMediator = PermissionX.init(fragment)

    @JvmStatic
    fun init(activity: FragmentActivity): PermissionMediator = PermissionX.init(activity)

    @JvmStatic
    fun request(activity: FragmentActivity): PermissionMediator = PermissionX.init(activity)

    /** Whether [permission] is granted to the app. */
    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean = PermissionX.isGranted(context, permission)
}

typealias PermissionChecker = PermissionRequester
