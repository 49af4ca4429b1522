/*
 * Lets the tracker package name app.mvp.LocationTarget as LocationTarget.
 */
package tracker

typealias LocationTarget = app.mvp.LocationTarget
