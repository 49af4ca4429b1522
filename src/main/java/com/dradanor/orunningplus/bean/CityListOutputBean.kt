package com.dradanor.orunningplus.bean

/** One city of the bundled citylistoutput.json: its English name and its Korean name. */
class CityListOutputBean {
    var name: String = ""
    var nameKo: String = ""
}
