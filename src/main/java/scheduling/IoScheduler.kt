/*
 * Lets scheduling code use schedulers.IoScheduler's io and main-thread schedulers under the same
 * name.
 */
package scheduling

typealias IoScheduler = schedulers.IoScheduler
