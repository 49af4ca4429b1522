package events

/** An event-bus message (key as action), [event.EventMessage]. */
typealias BleConnectChange = event.EventMessage

/** Marks an event-bus subscriber method, [org.greenrobot.eventbus.Subscribe]. */
typealias EventHandler = org.greenrobot.eventbus.Subscribe
