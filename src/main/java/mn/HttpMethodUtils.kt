/*
 * Gives this package network.HttpMethodUtils, which chooses GET or POST by the query string.
 */
package mn

typealias HttpMethodUtils = network.HttpMethodUtils
