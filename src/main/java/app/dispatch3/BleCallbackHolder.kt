package app.dispatch3

/** Where BleService leaves its callback when it starts (see schema.BleServiceCallback). */
object BleCallbackHolder {
    @JvmField
    var callback: Any? = null
}
