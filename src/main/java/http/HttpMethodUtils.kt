package http

/** Requests to the app's server addresses, [network.HttpMethodUtils]. */
typealias HttpMethodUtils = network.HttpMethodUtils
