package app.locator

import app.service.ServiceKey
import app.service.ServiceRegistry
import com.dradanor.orunningplus.OSportApplication

/**
 * Hands out the app's shared services by their key class, making each on first use: under
 * [ServiceKey] the [ServiceRegistry] that reports the app's permission state.
 */
class ServiceLocator private constructor() {

    private val services = HashMap<Class<*>, Any>()

    @Synchronized
    fun getService(key: Class<*>): Any? = services[key] ?: create(key)?.also { services[key] = it }

    private fun create(key: Class<*>): Any? = when (key) {
        ServiceKey::class.java -> ServiceRegistry(OSportApplication.getAppContext())
        else -> null
    }

    companion object {
        private val instance = ServiceLocator()

        @JvmStatic
        fun getInstance(): ServiceLocator = instance
    }
}
