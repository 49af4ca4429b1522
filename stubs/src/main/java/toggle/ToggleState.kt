// Stand-in for a library internal (an enabled/blocked switch) that DispatchRunnable (kind 26) calls; no served package has it under this name.
package toggle

class ToggleState(var enabled: Boolean = false, var blocked: Boolean = false)
