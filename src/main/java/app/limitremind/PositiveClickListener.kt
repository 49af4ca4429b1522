package app.limitremind

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.dradanor.orunningplus.function.ecg.CalibrationActivity
import com.google.android.material.snackbar.SharedClickListener
import res.StringRes

/**
 * OK of the ECG screen's "accurate calibration" dialog ([kind] 2): the systolic and diastolic
 * values typed in become the screen's calibration and are saved as the grade dialog saves its
 * choice (SharedClickListener). An empty or non-numeric field is refused with a toast and the dialog stays.
 */
class PositiveClickListener(
    val dialog: AlertDialog,
    val systolicView: EditText,
    val diastolicView: EditText,
    val activity: CalibrationActivity,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val systolic = systolicView.text.toString().trim().toIntOrNull()
        val diastolic = diastolicView.text.toString().trim().toIntOrNull()
        if (systolic == null || diastolic == null) {
            activity.showToast(activity.getString(StringRes.cant_null))
            return
        }
        activity.systolic = systolic
        activity.diastolic = diastolic
        SharedClickListener(29, dialog, activity).onClick(v)
    }
}
