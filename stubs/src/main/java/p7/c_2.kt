// Stand-in for a dependency-injection provider (dagger internals) that schema.MessageHandler (its provider kind) implements and calls; no served package has it under this name.
package p7

/** Provides one value; A() gives it. */
interface c_2<T> {
    fun A(): Any?
}
