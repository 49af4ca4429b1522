/*
 * Makes schedulers.IoScheduler available as IoScheduler in the sv package.
 */
package sv

typealias IoScheduler = schedulers.IoScheduler
