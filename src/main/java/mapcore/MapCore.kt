/*
 * Google map types under this package's names, taken from the maps package's aliases.
 */
package mapcore

typealias GoogleMap = maps.GoogleMap
typealias OnCameraIdleListener = maps.OnCameraIdleListener
typealias OnMapReadyCallback = maps.MapReadyCallback
