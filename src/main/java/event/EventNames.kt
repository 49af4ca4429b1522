package event

/** An event-bus message under the names some screens build it by: [EventMessage]. */
typealias EventBean = EventMessage
typealias Event = EventMessage
