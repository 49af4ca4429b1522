/*
 * A click listener for the reward settings screen whose behaviour is fixed by the action code
 * given at construction: close the screen, save or delete the edited reward, open the name or icon
 * editor for a result, or pick a coin cost. Every branch works on the activity's childRewardBean,
 * mBind and coin list, so these must be ready before clicks arrive. Results from the two editors
 * come back to the activity's result handling under request codes 1004 and 1001.
 */
package com.dradanor.orunningplus.function.childAward

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.pickerView.builder.OptionsPickerBuilder
import com.vicpin.krealmextensions.save
import com.vicpin.krealmextensions.delete
import res.StringRes

internal class AwardSettingClickHandler(private val activity: AwardSettingActivity, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Codes 0 to 4 map to fixed actions, and any other value, such as 5, opens the coin
        // picker.
        when (action) {
            0 -> activity.finish()
            // The name view still shows its placeholder text until a name has been entered
            1 -> if (activity.mBind.tvAwardName.text != "输入名称") {
                // An id of -1 marks a reward never stored. It gets a fresh id and the child_id
                // preference as owner (0 when unset) before the first save.
                if (activity.childRewardBean.id == -1L) {
                    activity.childRewardBean.id = activity.childRewardBean.incrementaID()
                    activity.childRewardBean.userId = SharedPrefsUtils.getInt("child_id", 0).toLong()
                }
                activity.childRewardBean.save()
                GeoLogUtils.logDebug("保存 childRewardBean -》 ${activity.childRewardBean}++${activity.mBind.tvAwardName.text}")
                activity.finish()
            } else {
                activity.showToast(StringRes.reward_name_alert_tip)
            }

            2 -> {
                // Removes every stored reward whose id equals the bean's id, then closes the
                // screen.
                activity.childRewardBean.delete { equalTo("id", activity.childRewardBean.id) }
                activity.finish()
            }
            3 -> activity.startActivityForResult(Intent(activity, AwardNameEditActivity::class.java), 1004)
            4 -> activity.startActivityForResult(Intent(activity, AwardIconSelectActivity::class.java), 1001)
            else -> showDayPicker(activity)
        }
    }

    /**
     * Builds a non-cyclic picker over activity.coinList with the first entry preselected, styled
     * with the activity's colours and attached to its content view.
     */
    private fun showDayPicker(activity: AwardSettingActivity) {
        val title: String = OSportApplication.appContext.getString(StringRes.task_edit_coins)
        // options1 is an index into coinList; the chosen amount is the reward's cost.
        val pvCustomOptions = OptionsPickerBuilder(activity) { options1, _, _, _ ->
            GeoLogUtils.logDebug("$title -》 ${activity.coinList[options1]}")
            // The entry's text is parsed to set coinAmount and also shown unchanged, so picking
            // "50" stores 50 and displays "50".
            activity.childRewardBean.coinAmount = activity.coinList[options1].toInt()
            activity.mBind.tvAwardCoins.text = activity.coinList[options1]
        }
            .setTitleColor(activity.titleColor)
            .setSubmitColor(activity.iconColor)
            .setCancelColor(activity.iconColor)
            .setTextColorCenter(activity.iconColor)
            .setTitleText(title)
            .setDecorView(activity.window.decorView.findViewById<ViewGroup>(android.R.id.content))
            .setSelectOptions(0)
            .setCyclic(false, false, false)
            .setSubmitText(activity.getString(StringRes.ok))
            .setCancelText(activity.getString(StringRes.button_cancel))
            .setTitleBgColor(activity.bgColor)
            .setBgColor(activity.bgColor)
            .build<String>()
        // coinList is the only option list, and the two nulls give no second or third column.
        pvCustomOptions.setNPicker(activity.coinList, null, null)
        pvCustomOptions.show()
    }
}
