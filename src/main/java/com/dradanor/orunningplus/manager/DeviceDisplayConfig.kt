package com.dradanor.orunningplus.manager

// 可变的设备显示设置
data class DeviceDisplayConfig(
    var luminance: Int = 25,
    var dashboard: Int = 0,
    var isRaiseTheWrist: Int = 0,
    var lightUpTime: Int = 0,
    var brightScaleList: List<*> = emptyList<Any>(),
    var startTime: Int = 0,
    var endTime: Int = 0,
)
