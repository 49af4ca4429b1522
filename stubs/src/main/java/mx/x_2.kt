// Stand-in for an entry whose value DelegateFunction0 (kind 19) asks for; no served package has it under this name.
package mx

/** Gives its value. */
fun interface x_2 {
    fun b(): Any?
}
