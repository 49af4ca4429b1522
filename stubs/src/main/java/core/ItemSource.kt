// Stand-in for the item test interface that rx.internal.util.SharedModeCallbacks implements (test); no served package has it under this name.
package core

interface ItemSource {
    fun test(o: Any?): Boolean
}
