package event

/** The app's event message, posted under this name by some files: [EventMessage]. */
typealias MessageEvent = EventMessage
