// Stand-in for the Manridy MRD2019 SDK send beans (com.manridy.sdk_mrd2019.bean.send, vendor, not served).
package com.manridy.sdk_mrd2019.bean.send

class MrdUserInfo {
    var height = 0
    var weight = 0
    var sex = 0
    var age = 0
    var walk = 0
    var run = 0
}

enum class SystemEnum { battery, version, restore }
