package remind

/** The text reminder list screen. */
interface TextRemindView : app.mvp.LocationTarget

typealias PresenterView = app.mvp.contract.PresenterView
