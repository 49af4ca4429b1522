// Stand-in for Firebase In-App Messaging display internals (a host service, not served) that TaskRunnable (kind 23) uses.
package i1

/** Dismisses a binding's message (kind 13). */
class h(@JvmField val binding: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        val view = (binding as? la.BindingWrapper)?.s() ?: return
        (view.parent as? android.view.ViewGroup)?.removeView(view)
    }
}
