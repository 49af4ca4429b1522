// Stand-in for the KCT watch SDK FunDo connector options (com.kct.bluetooth.pkt.FunDo, vendor, not served).
package com.kct.bluetooth.pkt.FunDo

class Connector private constructor(val id: Int) {
    class Builder {
        private var id = 0
        fun setId(id: Int) = apply { this.id = id }
        fun build() = Connector(id)
    }
}
