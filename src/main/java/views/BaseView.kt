package views

/** Told when a chart value is picked and when the pick is cleared, [listener.BaseView]. */
typealias BaseView = listener.BaseView
