// Stand-in for the runnable interface that TaggedHandler (its signal kind) implements under this name; it is java.lang.Runnable.
package actions

typealias RunAction = Runnable
