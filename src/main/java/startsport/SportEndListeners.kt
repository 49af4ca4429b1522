package startsport

import com.dradanor.orunningplus.function.main.startSport.GpsSportActivityHms
import com.dradanor.orunningplus.view.CommonDialog
import com.dradanor.orunningplus.view.gpsClickView.LongClickProgressView

/** The too-short-sport dialog of the phone sport: "continue" closes it, "end" ends the sport. */
class ShortSportClickListener(val dialog: CommonDialog, val activity: GpsSportActivityHms) : CommonDialog.OnClickBottomListener {
    override fun onOkClick() {
        // saveSportRecord closes the screen without storing a session this short.
        activity.saveSportRecord()
        dialog.dismiss()
    }

    override fun onCancelClick() {
        dialog.dismiss()
    }
}

/** The too-short-sport dialog of a watch sport, with "end" only: the screen closes and nothing is stored. */
class BraceletShortSportClickListener(val dialog: CommonDialog, val activity: GpsSportActivityHms) : CommonDialog.OnClickBottomListener {
    override fun onOkClick() {
        dialog.dismiss()
        activity.finish()
    }

    override fun onCancelClick() {
        dialog.dismiss()
    }
}

/**
 * The long-press end button: a completed press ends the sport, asking first when a phone-measured
 * session is under 0.1 km and 3 minutes.
 */
class LongClickEndListener(val activity: GpsSportActivityHms) : LongClickProgressView.OnLongClickStateListener {
    override fun onCancel() {
    }

    override fun onFinish() {
        if (!activity.hasResult && activity.totalDistance < 0.1 && activity.sportTime < 180) {
            activity.showShortSportDialog()
        } else {
            activity.saveSportRecord()
        }
    }
}
