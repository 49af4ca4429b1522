/*
 * Lets callers use these service-helper names for the remote config classes; three of the names
 * lead to ConfigChannel.
 */
package services

typealias MobileServicesHelper = remoteconfig.ConfigChannel
typealias ServiceChecker = remoteconfig.ConfigChannel
typealias LoginStatus = remoteconfig.ConfigChannel
typealias FirebaseServiceManager = remoteconfig.FirebaseRemoteConfigUtils
typealias AgcServiceManager = remoteconfig.AgcRemoteConfig
