/*
 * Exposes app.mvp.LocationTarget under the shared package for its callers.
 */
package shared

typealias LocationTarget = app.mvp.LocationTarget
