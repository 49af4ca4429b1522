// Stand-in for an ads-SDK internal (a task of the no-ad-service request strategy) that DispatchRunnable (kind 16) calls; no served package has it under this name.
package adtasks

import ads.DefaultAdsRequestStrategyNoAdService

class DefaultAdsRequestStrategyNoAdServiceConsumer(
    val service: DefaultAdsRequestStrategyNoAdService,
    val kind: Int
) : Runnable {
    override fun run() {
        throw UnsupportedOperationException("ads SDK internals are not part of this build")
    }
}
