/*
 * Gives mainthread.MainScheduler the name UiSchedulers within this package.
 */
package uischeduler

typealias UiSchedulers = mainthread.MainScheduler
