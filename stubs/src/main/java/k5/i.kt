// Stand-in for Google datatransport internals (the synchronization guard and its critical sections) that TaskRunnable (kind 3) runs; no served package has them under this name.
package k5

/** A piece of work that runs under the guard. */
interface h {
    fun execute(): Any?
}

/** The guard: runs a critical section and answers what it returned. */
class i {
    fun g(section: h): Any? = section.execute()
}
