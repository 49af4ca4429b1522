// Stand-in for the Huawei GRS (global route service) client that schema.MessageHandler (its GRS kind) calls; HMS is not served, and GRS is a cloud service that is unavailable here.
package com.huawei.hms.framework.network.grs

class GrsClient {
    /** The address of [key] in [serviceName]; no route is known without the GRS service, so it is empty. */
    fun synGetGrsUrl(serviceName: String, key: String): String = ""
}
