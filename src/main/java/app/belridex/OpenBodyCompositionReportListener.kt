/*
 * Dialog handler whose confirm button computes BMI from the stored user height and weight and
 * saves a body measurement with the current date in one Realm write. It then opens the body
 * composition history report and closes the dialog. Cancel only dismisses.
 */
package app.belridex

import app.database.RealmDatabase
import com.dradanor.orunningplus.utils.DecimalFormats
import com.dradanor.orunningplus.function.bodyComposition.BodyCompositionHistoryReportActivity
import com.dradanor.orunningplus.function.veepooBelriDex.BelriDexActivity
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.manager.BodyMeasureSaveAction
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.CommonDialog
import java.util.Date
import kotlin.jvm.internal.Ref

class OpenBodyCompositionReportListener(
    val activity: BelriDexActivity,
    val dialog: CommonDialog,
    val timeHolder: Ref.ObjectRef<Any?>
) : CommonDialog.OnClickBottomListener {
    override fun onOkClick() {
        ManagerHolder.getInstance()
        val height = HealthDataManager.getUserInfo().height
        ManagerHolder.getInstance()
        val weight = HealthDataManager.getUserInfo().weight
        // BMI from weight and height given in centimetres
        val heightInMeters = height / 100
        // For example, 70 and 175 give 70 / (1.75 × 1.75) = 22.857…, which is then formatted with
        // the "0.0" pattern.
        val bmiValue = DecimalFormats.round(weight / (heightInMeters * heightInMeters), "0.0")
        val date = Date()
        // The date and day both come from one Date, so they always describe the same moment.
        val day = DateUtils.dateToInt(date)
        // writeBlocking does not return until the transaction finishes. The record is therefore
        // stored before the report screen starts on the next line.
        RealmDatabase.db.writeBlocking(BodyMeasureSaveAction(activity, date, day, bmiValue, timeHolder))
        activity.startTo(BodyCompositionHistoryReportActivity::class.java)
        dialog.dismiss()
    }

    override fun onCancelClick() {
        dialog.dismiss()
    }
}
