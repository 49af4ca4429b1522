// Stand-in for an ads-SDK internal (the no-ad-service request strategy) that DispatchRunnable (kind 16) calls; no served package has it under this name.
package ads

/** Holds the executor its requests run on. */
class DefaultAdsRequestStrategyNoAdService(val executor: Any)
