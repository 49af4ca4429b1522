// Stand-in for a listener interface rx.internal.util.SharedModeCallbacks declares; its callers call no member of it, and no served package has it under this name.
package reactive

interface ClickListenerAdapter
