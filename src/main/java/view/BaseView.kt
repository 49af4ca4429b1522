package view

/** A health detail page with a chart, [listener.BaseView]. */
typealias BaseView = listener.BaseView
