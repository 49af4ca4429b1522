/*
 * Handles the back and save buttons of the home-card manager screen. Save turns the enabled item
 * ids into flags, stores them in shared preferences and returns the ids as a result. It then
 * resets the session store and starts MainActivity as a new task.
 */
package today.listeners

import android.content.Intent
import android.view.View
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.function.main.icMiraRio.ManagerSpecificActivity
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import session.SessionStore

class ManagerSaveBarListener(private val activity: ManagerSpecificActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // 返回按钮
                activity.finish()
            }
            else -> {
                // 保存按钮
                val intent = Intent()

                // Ids are joined with colons and the trailing colon is then cut off, so [1, 3, 5]
                // gives "1:3:5".
                val sb = StringBuilder()
                for (item in activity.enabledItems) {
                    sb.append("${item}:")
                }
                var strOneTitles = sb.toString()
                strOneTitles = strOneTitles.substring(0, strOneTitles.length - 1)

                // 检查选中的功能
                val isStep = strOneTitles.contains("1")
                val isSleep = strOneTitles.contains("2")
                val isRateHeart = strOneTitles.contains("3")
                val isCalorie = strOneTitles.contains("4")
                val isBloodOx = strOneTitles.contains("5")

                // 设置功能标志
                var flags = 0
                flags = ManagerSpecificActivity.setFlag(0, flags, isStep)
                flags = ManagerSpecificActivity.setFlag(1, flags, isSleep)
                flags = ManagerSpecificActivity.setFlag(2, flags, isRateHeart)
                flags = ManagerSpecificActivity.setFlag(3, flags, isCalorie)
                flags = ManagerSpecificActivity.setFlag(4, flags, isBloodOx)
                AppLogger.logDebug("保存的运动模式 $flags $isStep$isSleep$isRateHeart$isCalorie$isBloodOx")
                // The key the flags are saved under depends on whether the activity's
                // functionFlags is 0.
                if (activity.functionFlags == 0L) {
                    SharedPrefsUtils.putValue(flags, "HOME_FUNCTION_DEFAUL")
                } else {
                    SharedPrefsUtils.putValue(flags, "google_dirve_syn_every_day")
                }
                SharedPrefsUtils.putValue(true, "HOME_FIRST_ENTRY")
                // The enabled ids go back with result code 1 before the new task is started.
                intent.putExtra("result", activity.enabledItems.toIntArray())
                activity.setResult(1, intent)
                SessionStore.getInstance().reset()
                activity.startToNewTask(MainActivity::class.java)
            }
        }
    }
}
