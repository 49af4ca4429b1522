// Stand-in for a change listener that DispatchCallback (kind 3) notifies; no served package has it under this name.
package listeners

interface ChangeListener {
    fun onChanged(value: Int)
}
