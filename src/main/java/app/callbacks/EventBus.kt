package app.callbacks

import android.os.Handler
import android.os.Looper
import android.util.Log
import org.greenrobot.eventbus.ThreadMode
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/**
 * The app's event bus. Methods marked with [Subscribe] are found and called here. Where the
 * org.greenrobot library can register subscribers (its Android build), events go through its
 * default bus, so events posted there directly reach the same subscribers, and a subscriber with
 * org.greenrobot @Subscribe methods is registered there as well; otherwise this bus delivers alone.
 */
class EventBus private constructor() {

    private class SubscriberMethod(
        val subscriber: Any,
        val method: Method,
        val eventType: Class<*>,
        val threadMode: ThreadMode,
        val sticky: Boolean,
        val priority: Int
    )

    private val subscriptions = CopyOnWriteArrayList<SubscriberMethod>()
    private val registered = HashSet<Any>()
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

    /**
     * The default org.greenrobot bus with the bridge on it, or null where that library cannot
     * register subscribers (its plain-Java build refuses to on Android): then this bus delivers
     * and keeps sticky events by itself.
     */
    private val greenBus: org.greenrobot.eventbus.EventBus? = try {
        defaultGreenBus().also { it.register(bridge) }
    } catch (e: RuntimeException) {
        Log.w("EventBus", "org.greenrobot bus unavailable, delivering here: " + e.message)
        null
    }

    private val stickyEvents = ConcurrentHashMap<Class<*>, Any>()

    /** Writes the org.greenrobot bus's own messages to the Android log. */
    private object LogcatLogger : org.greenrobot.eventbus.Logger {
        override fun log(level: java.util.logging.Level, msg: String?) {
            if (level.intValue() >= java.util.logging.Level.WARNING.intValue()) Log.w("EventBus", msg ?: "") else Log.d("EventBus", msg ?: "")
        }

        override fun log(level: java.util.logging.Level, msg: String?, th: Throwable?) {
            Log.w("EventBus", msg, th)
        }
    }

    companion object {
        private val defaultInstance by lazy { EventBus() }

        /**
         * The default org.greenrobot bus, set up with the logger above when nothing has made it yet:
         * without that, the plain-Java build of the library refuses to start on Android.
         */
        private fun defaultGreenBus(): org.greenrobot.eventbus.EventBus =
            synchronized(org.greenrobot.eventbus.EventBus::class.java) {
                try {
                    org.greenrobot.eventbus.EventBus.builder().logger(LogcatLogger).installDefaultEventBus()
                } catch (e: org.greenrobot.eventbus.EventBusException) {
                    // Another part of the app made the default bus first.
                    org.greenrobot.eventbus.EventBus.getDefault()
                }
            }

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
                val green = method.getAnnotation(org.greenrobot.eventbus.Subscribe::class.java)
                if (green != null) hasGreenMethods = true
                val annotation = method.getAnnotation(Subscribe::class.java)
                // Methods marked for the org.greenrobot bus are called from here only when that bus
                // cannot take them itself.
                if (annotation == null && (green == null || greenBus != null)) continue
                val params = method.parameterTypes
                if (params.size != 1 || !seen.add(method.name + params[0].name)) continue
                method.isAccessible = true
                found.add(
                    if (annotation != null) {
                        SubscriberMethod(subscriber, method, params[0], annotation.threadMode, annotation.sticky, annotation.priority)
                    } else {
                        SubscriberMethod(subscriber, method, params[0], green!!.threadMode, green.sticky, green.priority)
                    }
                )
            }
            clazz = clazz.superclass
        }
        // A screen with no subscriber methods stays registered and simply receives nothing.
        found.sortByDescending { it.priority }
        subscriptions.addAll(found)
        if (hasGreenMethods && greenBus != null) greenBus.register(subscriber)
        for (sub in found) {
            if (!sub.sticky) continue
            val sticky = (greenBus?.getStickyEvent(sub.eventType) ?: stickyEvents[sub.eventType]) ?: continue
            deliver(sub, sticky, Looper.myLooper() == Looper.getMainLooper())
        }
    }

    @Synchronized
    fun isRegistered(subscriber: Any): Boolean = registered.contains(subscriber)

    @Synchronized
    fun unregister(subscriber: Any) {
        if (!registered.remove(subscriber)) return
        subscriptions.removeAll { it.subscriber === subscriber }
        if (greenBus?.isRegistered(subscriber) == true) greenBus.unregister(subscriber)
    }

    fun post(event: Any) {
        if (greenBus != null) greenBus.post(event) else dispatch(event)
    }

    fun publish(event: Any) {
        post(event)
    }

    fun postSticky(event: Any) {
        if (greenBus != null) {
            greenBus.postSticky(event)
        } else {
            stickyEvents[event.javaClass] = event
            dispatch(event)
        }
    }

    fun removeStickyEvent(event: Any): Boolean =
        greenBus?.removeStickyEvent(event) ?: stickyEvents.remove(event.javaClass, event)

    fun removeAllStickyEvents() {
        greenBus?.removeAllStickyEvents()
        stickyEvents.clear()
    }

    fun dispatch(event: Any) {
        val onMain = Looper.myLooper() == Looper.getMainLooper()
        for (sub in subscriptions) {
            if (sub.eventType.isInstance(event)) deliver(sub, event, onMain)
        }
    }

    private fun deliver(sub: SubscriberMethod, event: Any, onMain: Boolean) {
        when (sub.threadMode) {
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
