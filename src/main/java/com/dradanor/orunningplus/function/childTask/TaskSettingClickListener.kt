/*
 * Handles clicks on the child task settings screen, and the action number given at construction
 * decides what runs. Every branch reads or writes state held on TaskSettingActivity, such as its
 * childTaskBean, colors, start time and option lists. Saving and deleting go through the Realm
 * extension helpers and then close the screen. The name, week and picker branches hand their
 * results back to the activity through activity results or picker listeners.
 */
package com.dradanor.orunningplus.function.childTask

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.jieli.component.utils.ComponentUtilsAliases
import com.jieli.jl_rcsp.tool.callback.SelectionAndCameraListener
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.bean.ChildTaskBean
import com.dradanor.orunningplus.bean.ChildTaskHistoryBean
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.pickerView.builder.OptionsPickerBuilder
import com.dradanor.orunningplus.view.pickerView.view.OptionsPickerView
import com.vicpin.krealmextensions.save
import com.vicpin.krealmextensions.delete
import res.StringRes
import app.callbacks.EventDispatcher

class TaskSettingClickListener(
  private val activity: TaskSettingActivity,
  private val action: Int
) :
  View.OnClickListener {

  override fun onClick(view: View?) {
    when (action) {
      // Action 0 closes the screen without saving anything.
      0 -> activity.finish()
      // Action 1 saves only when the task has a non-empty name; otherwise it shows a single-button
      // alert instead.
      1 ->
        if (activity.childTaskBean.taskName != null && activity.childTaskBean.taskName!!.isNotEmpty()) {

          // An id of -1 marks a task not yet stored, so it gets a fresh id and the stored child_id
          // as its owner, which defaults to 0 if none was saved.
          if (activity.childTaskBean.id == -1L) {
            activity.childTaskBean.id = activity.childTaskBean.incrementaID()
            activity.childTaskBean.userId = SharedPrefsUtils.getInt("child_id", 0).toLong()
          }

          AppLogger.logDebug("childTaskBean -》" + activity.childTaskBean)
          // Writes the bean through the Realm extension before the screen closes.
          activity.childTaskBean.save()
          activity.finish()
        } else {
          val title = ComponentUtilsAliases.j(OSportApplication.contextHolder, StringRes.reminder, "getString(...)")
          val content =
            AppContextHolder.getAppContext().resources.getString(StringRes.task_name_alert_tip)
          val dialog =  activity.getDialog(
            title,
            content
          ).setSingle(true)
          dialog.setOnClickBottomListener(TaskDialogDismissListener(dialog))
          dialog.show(activity.supportFragmentManager, "TaskSettingActivity")

        }
      2 -> {
        // Request code 1009 lets the activity tell the name editor's result apart from the week
        // selection's 1002.
        activity.startActivityForResult(
          Intent(
            activity,
            TaskNameEditActivity::class.java
          ), 1009
        )
      }
      3 -> {
        val SlideUnitFrequency = ComponentUtilsAliases.j(OSportApplication.contextHolder, StringRes.task_edit_coins, "getString(...)")
        // The picker sends its selection to SelectionAndCameraListener with the activity, shows
        // activity.numberList in one column, preselects index 0 and does not wrap around.
        val pvOptions = OptionsPickerBuilder(
          activity,
          SelectionAndCameraListener(
            16,
            SlideUnitFrequency, activity
          )
        ).setTitleColor(activity.dateTextColor).setSubmitColor(activity.iconColor)
          .setCancelColor(activity.iconColor)
          .setTextColorCenter(activity.iconColor)
          .setTitleText(SlideUnitFrequency)
          .setDecorView(activity.window.decorView.findViewById<ViewGroup>(android.R.id.content))
          .setSelectOptions(0)
          .setCyclic(false, false, false)
          .setSubmitText(activity.getString(StringRes.ok))
          .setCancelText(activity.getString(StringRes.button_cancel))
          .setTitleBgColor(activity.primaryColor)
          .setBgColor(activity.primaryColor)
          .build<OptionsPickerView<Any>>()

        pvOptions.setNPicker(activity.numberList, null, null)
        pvOptions.show()
      }
      4 -> {
        val SlideUnitFrequencys = ComponentUtilsAliases.j(OSportApplication.contextHolder, StringRes.plan_reminder_time, "getString(...)")
        // The time picker shows hour and minute columns from the activity's text lists and starts
        // on the task's current start hour and minute; EventDispatcher receives both lists for the
        // selection.
        val pvOptions = OptionsPickerBuilder(
          activity, EventDispatcher(
            activity.hourTexts,
            activity.minuteTexts,
            8
          , activity)
        ).setSubmitColor(activity.iconColor)
          .setCancelColor(activity.iconColor)
          .setTitleText(SlideUnitFrequencys).setSubmitText(activity.getString(StringRes.ok))
          .setCancelText(activity.getString(StringRes.button_cancel))
          .setSelectOptions(activity.startHour, activity.startMinute)
          .setLabels(
            activity.getString(StringRes.time_unit_h),
            activity.getString(StringRes.minuteshort),
            null
          )
          .isCenterLabel(true)
          .setTextColorCenter(activity.iconColor)
          .setDecorView(activity.window.decorView.findViewById<ViewGroup>(android.R.id.content))
          .setTitleBgColor(activity.primaryColor)
          .setBgColor(activity.primaryColor)
          .build<OptionsPickerView<Any>>()

        pvOptions.setNPicker(activity.hourTexts, activity.minuteTexts, null)
        pvOptions.show()
      }
      5 -> {
        // Passes the task's weekDateFlag as weekStr so the selection screen can start from the
        // current days; its result returns under request code 1002.
        val intent = Intent(activity, TaskWeekSelectActivity::class.java)
        // The task bean may not be set yet; the week selection then opens without it
        try {
          intent.putExtra("weekStr", activity.childTaskBean.weekDateFlag)
        } catch (e: UninitializedPropertyAccessException) {
        }
        activity.startActivityForResult(
          intent, 1002
        )
      }
      else -> {
        // Any other action deletes the task and its history records that share the task's id, then
        // closes the screen.
        ChildTaskBean().delete(ChildTaskDeleteQuery(activity, 0))
        ChildTaskHistoryBean().delete(ChildTaskDeleteQuery(activity, 1))
        activity.finish()
      }
    }
  }
}
