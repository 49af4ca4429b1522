package mvp

typealias LocationTarget = app.mvp.LocationTarget

/** The reminder list screen of the limit-design watch face. */
interface LimitRemindView : app.mvp.LocationTarget

/** The screen that adds a reminder on the limit-design watch face. */
interface AddLimitRemindView : app.mvp.LocationTarget
