/*
 * Lets rxio code reach schedulers.IoScheduler, the holder of RxJava's io scheduler, by this name.
 */
package rxio

typealias IoScheduler = schedulers.IoScheduler
