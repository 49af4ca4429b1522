package dial

/** The watch's dial report under the name BleCommandManager takes it by: [bean.DialInfo]. */
typealias DailViewPicInfoEvent = bean.DialInfo
