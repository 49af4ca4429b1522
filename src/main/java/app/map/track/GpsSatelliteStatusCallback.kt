/*
 * Turns each GNSS status update into a coarse signal score and writes it to the owner, whose
 * concrete type must match mode. Each satellite's carrier-to-noise density is counted in the first
 * band it reaches. The band counts are then mapped to a level, which is logged with the satellite
 * count. Modes 0 and 1 share 15/20/30 dB-Hz bands and a 0–3 score; every other mode uses 25/35
 * bands plus any positive value, with a 0–4 score.
 */
package app.map.track

import android.location.GnssStatus
import com.dradanor.orunningplus.function.main.startSport.SportSelectModelActivity
import com.dradanor.orunningplus.utils.AppConstants
import com.dradanor.orunningplus.utils.AppLogger
import app.debug.BleLogHelper
import shared.LocationTarget

class GpsSatelliteStatusCallback(
    private val owner: LocationTarget,
    private val mode: Int
) : GnssStatus.Callback() {

    override fun onSatelliteStatusChanged(status: GnssStatus) {
        when (mode) {
            0 -> {
                super.onSatelliteStatusChanged(status)
                // The counters start at zero on every update, so the score reflects only the
                // current status and not earlier ones.
                var strong=0
                var medium=0
                var weak=0
                // Counts strong, medium and weak satellites by carrier-to-noise density
                (0 until status.satelliteCount).forEach {
                    when{
                        status.getCn0DbHz(it)>=30.0f->strong++
                        status.getCn0DbHz(it)>=20.0f->medium++
                        status.getCn0DbHz(it)>=15.0f->weak++
                    }
                }
                // The cast smart-casts owner for the assignment below, and throws
                // ClassCastException if mode 0 is paired with another owner type.
                owner as SportMapPresenter
                // Levels are checked from the top down, and strong satellites never count toward
                // medium. For example, 3 strong plus 3 medium gives strong=3 and medium=3, so the level is 0.
                owner.gpsSignalLevel=when{
                    strong >= 4 -> 3
                    medium >= 4 -> 2
                    weak >= 6 -> 1
                    else -> 0
                }
                val mTag= AppConstants.TAG
                BleLogHelper.logTwoNumbers(
                    status.satelliteCount,
                    owner.gpsSignalLevel,
                    "GPS 卫星数量 onSatelliteStatusChanged ",
                    " "
                )
            }
            1 -> {
                super.onSatelliteStatusChanged(status)
                var strong=0
                var medium=0
                var weak=0
                (0 until status.satelliteCount).forEach {
                    when{
                        status.getCn0DbHz(it)>=30.0f->strong=strong+1
                        status.getCn0DbHz(it)>=20.0f->medium=medium+1
                        status.getCn0DbHz(it)>=15.0f->weak=weak+1
                    }
                }
                owner as TrackMapPresenter
                // Example: 2 strong, 1 medium and 6 weak satellites fail the first two tests and
                // give 1.
                owner.gpsQuality=when{
                    strong >= 4 -> 3
                    medium >= 4 -> 2
                    weak >= 6 -> 1
                    else -> 0
                }
                val mTag= AppConstants.TAG
                BleLogHelper.logTwoNumbers(
                    status.satelliteCount,
                    owner.gpsQuality,
                    "GPS 卫星数量 onSatelliteStatusChanged ",
                    " "
                )
            }
            else -> {
                super.onSatelliteStatusChanged(status)
                var strong=0
                var medium=0
                var weak=0
                (0 until status.satelliteCount).forEach {
                    // Reading the value once per satellite lets all three tests compare the same
                    // number; a zero or negative reading is not counted.
                    val r=status.getCn0DbHz(it)
                    when{
                        r>=35.0->strong=strong+1
                        r>=25.0->medium=medium+1
                        r>0.0->weak=weak+1
                    }
                }
                // The result ranges from 0 to 4. For example, strong=2 alone gives 3, medium=2 gives 2, and
                // one weak satellite gives 1.
                val r=when{
                    strong>=4->{
                        4
                    }
                    strong>=2->{
                        3
                    }
                    medium>=2->{
                        2
                    }
                    weak>=1->{
                        1
                    }
                    else->{
                        0
                    }
                }
                // The score is written to counter on the activity, so any other owner type makes
                // this cast throw.
                owner as SportSelectModelActivity
                owner.counter=r
                val mTag= AppConstants.TAG
                val builder = StringBuilder()
                builder.append("[GPS] gpsSignalLevel: ")
                builder.append(r).append(" ").append("satelliteCount: ").append(status.satelliteCount)
                // The log line also lists the band counts; for example, "(S:2, M:0, W:5)" goes
                // with level 3.
                builder.append(" (S:").append(strong).append(", M:").append(medium).append(", W:").append(weak).append(")")
                AppLogger.log(builder.toString())
            }
        }
    }
}
