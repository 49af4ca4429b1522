/*
 * Handles clicks on the motion settings screen. Action 0 closes the screen. Any other action
 * builds a single-column options picker for the broadcast frequency, styled with the activity's
 * colours and labels, preselected from the stored "REPEAT_VOICE_DISTANCE" value. ProfileListener
 * handles the choice.
 */
package app.listeners

import android.view.View
import android.view.ViewGroup
import app.bond.ProfileListener
import com.dradanor.orunningplus.function.main.startSport.MotionSettingsActivity
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.pickerView.builder.OptionsPickerBuilder
import res.StringRes

class MotionSettingsClickListener(
    private val activity: MotionSettingsActivity,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(action) {
            0 -> {
                activity.finish()
            }
            else -> {
                // The stored value counts from 1 and the picker index from 0, so the default 1
                // selects index 0, and a stored 3 selects index 2.
                var selectedValue = SharedPrefsUtils.getInt("REPEAT_VOICE_DISTANCE", 1)
                val textValue = activity.getString(StringRes.broadcast_frequency)

                val pvOption = activity.run {
                    // Setting the decor view to android.R.id.content makes the picker draw inside
                    // this activity's content area.
                    OptionsPickerBuilder(this, ProfileListener(textValue, activity))
                        .setTitleColor(titleColor)
                        .setSubmitColor(iconColor)
                        .setCancelColor(iconColor)
                        .setTextColorCenter(iconColor)
                        .setTitleText(textValue)
                        .setDecorView(window.decorView.findViewById<ViewGroup>(android.R.id.content))
                        .setSelectOptions(selectedValue - 1)
                        .setCyclic(false, false, false)
                        .setSubmitText(getString(StringRes.ok))
                        .setCancelText(getString(StringRes.button_cancel))
                        .setLabels(
                            labels,
                            null, null
                        )
                        .setTitleBgColor(bgColor)
                        .setBgColor(bgColor)
                        .build<String>()
                }
                // Only the first wheel gets options from frequencyOptions; the two null lists
                // leave the other wheels empty.
                pvOption.setNPicker(activity.frequencyOptions, null, null)
                pvOption.show()
            }
        }
    }

}
