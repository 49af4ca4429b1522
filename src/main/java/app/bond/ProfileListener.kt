package app.bond

import android.util.Log
import android.view.View
import com.dradanor.orunningplus.function.main.startSport.MotionSettingsActivity
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.pickerView.listener.OnOptionsSelectListener

/**
 * The broadcast-frequency picker of the motion settings: the picked row is stored 1-based as
 * REPEAT_VOICE_DISTANCE (row 0 stores 1), the value the picker opens at next time.
 */
class ProfileListener(private val title: String, private val activity: MotionSettingsActivity) : OnOptionsSelectListener {
    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        SharedPrefsUtils.putValue(options1 + 1, "REPEAT_VOICE_DISTANCE")
        Log.d("ProfileListener", "$title: option ${options1 + 1}")
    }
}
