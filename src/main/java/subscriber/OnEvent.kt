package subscriber

/** Marks an EventBus subscriber method. */
typealias OnEvent = org.greenrobot.eventbus.Subscribe
