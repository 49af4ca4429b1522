package chartlistener

/** The chart screen contract, [listener.BaseView]. */
typealias BaseView = listener.BaseView
