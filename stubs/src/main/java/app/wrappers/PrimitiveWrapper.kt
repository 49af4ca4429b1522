// Stand-in for a tink primitive wrapper as TaskHolder (kind 4) registers it; no served package has it under this name.
package app.wrappers

interface PrimitiveWrapper {
    fun getInputClass(): Class<*>
}
