package app.callbacks

/** The app's event bus, called under this name by some files: [EventBus]. */
typealias EventDispatcher = EventBus
