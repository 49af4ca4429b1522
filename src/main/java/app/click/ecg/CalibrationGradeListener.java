/*
 * Turns the choice in a five-button grade group into a preset blood-pressure pair. The pair is
 * written straight into the calibration activity's systolic and diastolic fields, where the
 * activity keeps it.
 */
package app.click.ecg;

import android.widget.RadioGroup;

import com.dradanor.orunningplus.ViewIds;
import com.dradanor.orunningplus.function.ecg.CalibrationActivity;

public final class CalibrationGradeListener implements RadioGroup.OnCheckedChangeListener {
    
    public final CalibrationActivity activity;

    public CalibrationGradeListener(CalibrationActivity activity) {
        this.activity = activity;
    }

    /**
     * Each known button id sets both values together; for example the third grade gives 120 over
     * 80. An id that matches none of the five buttons leaves the previous pair untouched.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == ViewIds.rbtn_grade1) {
            activity.systolic = 90;
            activity.diastolic = 70;
        } else if (checkedId == ViewIds.rbtn_grade2) {
            activity.systolic = 100;
            activity.diastolic = 80;
        } else if (checkedId == ViewIds.rbtn_grade3) {
            activity.systolic = 120;
            activity.diastolic = 80;
        } else if (checkedId == ViewIds.rbtn_grade4) {
            activity.systolic = 130;
            activity.diastolic = 90;
        } else if (checkedId == ViewIds.rbtn_grade5) {
            activity.systolic = 140;
            activity.diastolic = 100;
        }
    }
}
