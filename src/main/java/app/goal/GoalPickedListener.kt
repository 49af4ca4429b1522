package app.goal

import android.view.View
import app.database.RealmDatabase
import com.dradanor.orunningplus.function.goal.GoalActivity
import com.dradanor.orunningplus.view.pickerView.listener.OnOptionsSelectListener
import quickreply.DbWriteAction
import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * The goal picker's selection on [GoalActivity]: [options] are the raw option values (not the
 * converted distances), [unit] the unit the picker showed. Steps, distance and calories are stored
 * by [UserInfoWriter] (kinds 0, 1 and 2), the sleep goal (options in hours) by [DbWriteAction]
 * kind 6; the picked row's text then shows the new goal.
 */
class GoalPickedListener(
    private val type: Int,
    private val activity: GoalActivity,
    private val options: ArrayList<String>,
    private val unit: Ref.ObjectRef<String>
) : OnOptionsSelectListener {
    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        val value = options[options1]
        val bind = activity.getMBind()
        when (type) {
            0 -> {
                RealmDatabase.db.writeBlocking(UserInfoWriter(activity, options, options1, 0))
                bind.stepsGoalValue.text = value
            }
            activity.TYPE_DISTANCE -> {
                RealmDatabase.db.writeBlocking(UserInfoWriter(activity, options, options1, 1))
                bind.distanceGoalValue.text = GoalActivity.formatDistance(value.toFloat()) + " " + unit.element
            }
            activity.TYPE_CALORIES -> {
                RealmDatabase.db.writeBlocking(UserInfoWriter(activity, options, options1, 2))
                bind.caloriesGoalValue.text = value + " " + unit.element
            }
            else -> {
                val minutes = Ref.IntRef()
                minutes.element = value.toInt() * 60
                RealmDatabase.db.writeBlocking(DbWriteAction(6, activity, minutes))
                bind.sleepGoalValue.text = value + " " + unit.element
            }
        }
    }
}
