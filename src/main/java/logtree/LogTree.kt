/*
 * Exposes the watch connection's tagged debug log, logs.LogTree, under this package.
 */
package logtree

typealias LogTree = logs.LogTree
