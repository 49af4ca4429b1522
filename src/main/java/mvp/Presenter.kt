/*
 * Gives the mvp package's screens app.mvp.Presenter under the same name.
 */
package mvp

typealias Presenter = app.mvp.Presenter
