package app.map.track

import android.location.GnssStatus
import com.dradanor.orunningplus.function.main.startSport.SportSelectModelActivity
import com.dradanor.orunningplus.utils.AppConstants
import com.dradanor.orunningplus.utils.AppLogger
import app.debug.BleLogHelper
import shared.LocationTarget

/**
 * Mode 0 sets gpsSignalLevel on a SportMapPresenter, mode 1 sets gpsQuality on a
 * TrackMapPresenter, and other modes set counter on a SportSelectModelActivity. The owner's type
 * must match the mode.
 */
class GpsSatelliteStatusCallback(
    private val owner: LocationTarget,
    private val mode: Int
) : GnssStatus.Callback() {

    override fun onSatelliteStatusChanged(status: GnssStatus) {
        when (mode) {
            0 -> {
                super.onSatelliteStatusChanged(status)
                var s=0
                var s0=0
                var s1=0
                // Counts strong, medium and weak satellites by carrier-to-noise density
                (0 until status.satelliteCount).forEach {
                    // The first matching branch wins, so each satellite falls into at most one
                    // bucket. Readings below 15 dB-Hz are not counted.
                    when{
                        status.getCn0DbHz(it)>=30.0f->s++
                        status.getCn0DbHz(it)>=20.0f->s0++
                        status.getCn0DbHz(it)>=15.0f->s1++
                    }
                }
                owner as SportMapPresenter
                // Levels are checked from the top down, and strong satellites never count toward
                // s0. For example, 3 strong plus 3 medium gives s=3 and s0=3, so the level is 0.
                owner.gpsSignalLevel=when{
                    s >= 4 -> 3
                    s0 >= 4 -> 2
                    s1 >= 6 -> 1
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
                var s=0
                var s0=0
                var s1=0
                (0 until status.satelliteCount).forEach {
                    when{
                        status.getCn0DbHz(it)>=30.0f->s=s+1
                        status.getCn0DbHz(it)>=20.0f->s0=s0+1
                        status.getCn0DbHz(it)>=15.0f->s1=s1+1
                    }
                }
                owner as TrackMapPresenter
                owner.gpsQuality=when{
                    s >= 4 -> 3
                    s0 >= 4 -> 2
                    s1 >= 6 -> 1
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
                var s=0
                var s0=0
                var s1=0
                (0 until status.satelliteCount).forEach {
                    val r=status.getCn0DbHz(it)
                    when{
                        // Any positive reading counts as weak, so only satellites that report 0
                        // dB-Hz are ignored.
                        r>=35.0->s=s+1
                        r>=25.0->s0=s0+1
                        r>0.0->s1=s1+1
                    }
                }
                // The result ranges from 0 to 4. For example, s=2 alone gives 3, s0=2 gives 2, and
                // one weak satellite gives 1.
                val r=when{
                    s>=4->{
                        4
                    }
                    s>=2->{
                        3
                    }
                    s0>=2->{
                        2
                    }
                    s1>=1->{
                        1
                    }
                    else->{
                        0
                    }
                }
                owner as SportSelectModelActivity
                owner.counter=r
                val mTag= AppConstants.TAG
                val builder = StringBuilder()
                builder.append("[GPS] gpsSignalLevel: ")
                builder.append(r).append(" ").append("satelliteCount: ").append(status.satelliteCount)
                builder.append(" (S:").append(s).append(", M:").append(s0).append(", W:").append(s1).append(")")
                AppLogger.log(builder.toString())
            }
        }
    }
}
