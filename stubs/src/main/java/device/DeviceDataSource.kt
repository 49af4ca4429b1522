// Stand-in for the Topstep wearkit SDK (vendor, not served): the device data source SdkHelper (kind 10) is built with.
package device

/** Where the SDK keeps the watch's data. */
interface DeviceDataSource
