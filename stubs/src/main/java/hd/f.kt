// Stand-in for a Firebase task holder that TaskRunnable (kind 21) runs; no served package has it under this name.
package hd

/** Holds a job (a) that j() runs. */
class f(@JvmField val a: Job) {
    fun interface Job {
        fun j()
    }
}
