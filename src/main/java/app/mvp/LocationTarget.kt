package app.mvp

/**
 * The view side of the app's presenters: a screen that a presenter fills implements it (the code
 * knows it under this name).
 */
interface LocationTarget
