package factory

import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.googleFit.HealthConnectHelper

/** Builds the application's HealthConnectHelper when it is first used. */
class GoogleFitManagerFactory(private val app: OSportApplication, private val id: Int) : () -> HealthConnectHelper {
    override fun invoke(): HealthConnectHelper = HealthConnectHelper(app)
}
