package app.callbacks

import android.os.Handler
import android.os.Looper
import org.greenrobot.eventbus.ThreadMode
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/**
 * The app's event bus. Events go through the default org.greenrobot EventBus, so events posted
 * there directly reach the same subscribers. Methods marked with [Subscribe] are found and called
 * here; a subscriber with org.greenrobot @Subscribe methods is registered there as well.
 */
class EventBus private constructor() {

    private class SubscriberMethod(val subscriber: Any, val method: Method, val eventType: Class<*>, val mode: Subscribe)

    private val subscriptions = CopyOnWriteArrayList<SubscriberMethod>()
    private val registered = HashSet<Any>()
    private val greenBus: org.greenrobot.eventbus.EventBus = org.greenrobot.eventbus.EventBus.getDefault()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private val background by lazy { Executors.newCachedThreadPool() }

    /** Receives every event posted on the default org.greenrobot bus and hands it on. */
    private val bridge = Bridge(this)

    class Bridge(private val bus: EventBus) {
        @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.POSTING)
        fun onEvent(event: Any) {
            bus.dispatch(event)
        }
    }

    init {
        greenBus.register(bridge)
    }

    companion object {
        private val defaultInstance by lazy { EventBus() }

        @JvmStatic
        fun getDefault(): EventBus = defaultInstance

        @JvmStatic
        fun getInstance(): EventBus = defaultInstance
    }

    @Synchronized
    fun register(subscriber: Any) {
        if (!registered.add(subscriber)) {
            throw IllegalStateException("Subscriber ${subscriber.javaClass} already registered")
        }
        val found = ArrayList<SubscriberMethod>()
        var hasGreenMethods = false
        var clazz: Class<*>? = subscriber.javaClass
        val seen = HashSet<String>()
        while (clazz != null && !clazz.name.startsWith("android.") && !clazz.name.startsWith("androidx.")
            && !clazz.name.startsWith("java.")) {
            for (method in clazz.declaredMethods) {
                if (method.isAnnotationPresent(org.greenrobot.eventbus.Subscribe::class.java)) hasGreenMethods = true
                val annotation = method.getAnnotation(Subscribe::class.java) ?: continue
                val params = method.parameterTypes
                if (params.size != 1 || !seen.add(method.name + params[0].name)) continue
                method.isAccessible = true
                found.add(SubscriberMethod(subscriber, method, params[0], annotation))
            }
            clazz = clazz.superclass
        }
        if (found.isEmpty() && !hasGreenMethods) {
            registered.remove(subscriber)
            throw IllegalStateException("Subscriber ${subscriber.javaClass} has no @Subscribe methods")
        }
        found.sortByDescending { it.mode.priority }
        subscriptions.addAll(found)
        if (hasGreenMethods) greenBus.register(subscriber)
        for (sub in found) {
            if (!sub.mode.sticky) continue
            val sticky = greenBus.getStickyEvent(sub.eventType) ?: continue
            deliver(sub, sticky, Looper.myLooper() == Looper.getMainLooper())
        }
    }

    @Synchronized
    fun isRegistered(subscriber: Any): Boolean = registered.contains(subscriber)

    @Synchronized
    fun unregister(subscriber: Any) {
        if (!registered.remove(subscriber)) return
        subscriptions.removeAll { it.subscriber === subscriber }
        if (greenBus.isRegistered(subscriber)) greenBus.unregister(subscriber)
    }

    fun post(event: Any) {
        greenBus.post(event)
    }

    fun publish(event: Any) {
        post(event)
    }

    fun postSticky(event: Any) {
        greenBus.postSticky(event)
    }

    fun removeStickyEvent(event: Any): Boolean = greenBus.removeStickyEvent(event)

    fun removeAllStickyEvents() {
        greenBus.removeAllStickyEvents()
    }

    private fun dispatch(event: Any) {
        val onMain = Looper.myLooper() == Looper.getMainLooper()
        for (sub in subscriptions) {
            if (sub.eventType.isInstance(event)) deliver(sub, event, onMain)
        }
    }

    private fun deliver(sub: SubscriberMethod, event: Any, onMain: Boolean) {
        when (sub.mode.threadMode) {
            ThreadMode.MAIN -> if (onMain) invoke(sub, event) else mainHandler.post { invoke(sub, event) }
            ThreadMode.MAIN_ORDERED -> mainHandler.post { invoke(sub, event) }
            ThreadMode.BACKGROUND -> if (onMain) background.execute { invoke(sub, event) } else invoke(sub, event)
            ThreadMode.ASYNC -> background.execute { invoke(sub, event) }
            else -> invoke(sub, event)
        }
    }

    private fun invoke(sub: SubscriberMethod, event: Any) {
        // A subscriber unregistered while the event was queued is not called any more.
        if (!subscriptions.contains(sub)) return
        try {
            sub.method.invoke(sub.subscriber, event)
        } catch (e: InvocationTargetException) {
            throw RuntimeException("Subscriber ${sub.subscriber.javaClass.name}.${sub.method.name} failed", e.targetException)
        }
    }
}
