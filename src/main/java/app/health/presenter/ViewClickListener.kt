package app.health.presenter

/** The blood pressure details screen as HealthDetailPresenter's view. */
interface ViewClickListener : app.mvp.LocationTarget
