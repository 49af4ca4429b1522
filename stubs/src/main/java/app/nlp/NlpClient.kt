// Stand-in for Huawei location-lite SDK internals (vendor, not served) that MessageHandler (the HMS kinds) uses.
package app.nlp

/** The network-location client. */
class NlpClient {
    @JvmField var active: Boolean = false

    companion object {
        @JvmStatic
        fun setActive(client: NlpClient, active: Boolean) {
            client.active = active
        }
    }
}
