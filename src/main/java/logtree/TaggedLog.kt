/*
 * The same logs.LogTree object, named TaggedLog for callers in this package.
 */
package logtree

typealias TaggedLog = logs.LogTree
