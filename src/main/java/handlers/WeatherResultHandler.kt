package handlers

/**
 * What a weather city search hands its reply to: WeatherPresenter passes a one-argument listener
 * (BannerDispatchListener), so this is that function type.
 */
typealias WeatherResultHandler = (Any?) -> Any?
