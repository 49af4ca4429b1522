/*
 * Routes taps from the task page by the code it was built with: 0 opens AwardActivity, 1 opens
 * TaskSettingActivity with a fresh ChildTaskBean under the "task" extra, and any other code opens
 * PatriarchMainActivity. The fragment supplies the task list, the navigation and the toast.
 */
package com.dradanor.orunningplus.function.childTask

import android.content.Intent
import android.view.View
import app.debug.BleLogHelper
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.bean.ChildTaskBean
import com.dradanor.orunningplus.function.childAward.AwardActivity
import com.dradanor.orunningplus.function.main.fit4Kid.PatriarchMainActivity
import text.StringUtils
import res.StringRes

 /**
  * requestCode is a dispatch code fixed at construction and read on every click, not an activity
  * result code.
  */
 class TaskPageClickListener(
     @JvmField val fragment: TaskFragment,
     @JvmField val requestCode: Int
 )  : View.OnClickListener {


    override fun onClick(v: View?) {
        when(requestCode) {
            0-> {
                val intent = Intent(fragment.activity, AwardActivity::class.java)
                fragment.startTo(intent)
            }
            1 -> {
                BleLogHelper.logIntString(fragment.taskList.size,"输出data==￥")
                // At most four tasks: with 3 tasks a new one can still be added, with 4 the toast
                // shows the limit text with its %s replaced by 4.
                if(fragment.taskList.size<4){
                    var childTaskBean = ChildTaskBean()
                    val intent = Intent(fragment.requireActivity(), TaskSettingActivity::class.java);
                    intent.putExtra("task", childTaskBean);
                    fragment.startTo(intent)
                }else{
                    fragment.showToast(StringUtils.replace(AppContextHolder.getAppContext().resources.getString(StringRes.task_max_number), "%s", "4"))
                }
            }
            else -> {
                // 跳转家长详情
                fragment.startTo(PatriarchMainActivity::class.java)
            }

        }
    }
}
