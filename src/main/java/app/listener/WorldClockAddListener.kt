/*
 * Handles the two buttons of the world clock add screen. Type 0 goes back to the world clock list
 * without writing anything. Any other type first runs blocking Realm writes based on the row at
 * the activity's selectedIndex, then goes back the same way. It reads and changes state held on
 * the passed activity.
 */
package app.listener

import com.dradanor.db.model.WorldClockModel
import android.util.Log
import android.view.View
import app.database.RealmDatabase
import com.dradanor.orunningplus.function.googleDrive.RealmWriteAction
import com.dradanor.orunningplus.function.worldClock.WorldClockActivity
import com.dradanor.orunningplus.function.worldClock.WorldClockAddActivity

/*
*  添加
* */
class WorldClockAddListener(val activity: WorldClockAddActivity, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any type other than 0 takes the completion branch.
        when (type) {
            0 -> {//取消
                activity.startTo(WorldClockActivity::class.java)
                activity.finish()
            }

            else -> {//完成
                val name = activity.displayClocks[activity.selectedIndex].name //新的城市名
                // The write's result is cast to WorldClockModel? and kept in selectedModel. If it
                // returns null, selectedModel?.name is null, so the second write runs unless the
                // row's name is also null.
                activity.selectedModel =
                    RealmDatabase.db.writeBlocking(RealmWriteAction(name, 3)) as WorldClockModel?

                if (activity.displayClocks[activity.selectedIndex].name != activity.selectedModel?.name) {//如果城市改变
                    val selectModel = activity.displayClocks[activity.selectedIndex] //新的选择
                    selectModel.let {
                        RealmDatabase.db.writeBlocking(
                            WorldClockWriteAction(
                                it,
                                2
                            )
                        )
                    }
                }
                Log.d(
                    "TAG",
                    "mBind.ivBack===: " + activity.selectedModel + "++" + (activity.displayClocks[activity.selectedIndex].zoneId != activity.selectedModel?.zoneId) + "+" + activity.displayClocks[activity.selectedIndex].zoneId
                )
                // Both branches end by opening WorldClockActivity and finishing this activity, so
                // one click always leaves the screen.
                activity.startTo(WorldClockActivity::class.java)
                activity.finish()
            }
        }
    }
}
