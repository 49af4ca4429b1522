// Stand-in for a Topstep (Fc) SDK internal (the step run after contacts were written to the watch) that ContactClickListener calls; no served package has it under this name.
package sync

import io.reactivex.rxjava3.functions.Action

/** Keeps the contacts [contacts] written over [session] as the last ones synced. [kind] names its use. */
class ContactSyncAction(val kind: Int, val session: Any?, val contacts: List<*>) : Action {
    @Volatile
    var lastSynced: List<*>? = null
        private set

    override fun run() {
        lastSynced = contacts
    }
}
