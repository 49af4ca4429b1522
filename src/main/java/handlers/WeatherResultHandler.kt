package handlers

/**
 * What a weather city search hands the found cities' weather to: WeatherPresenter passes a one-argument listener
 * (BannerDispatchListener), which stores them.
 */
typealias WeatherResultHandler = (List<com.dradanor.db.model.NewWeatherDataModel?>) -> Unit
