// Stand-in for Firebase internals that schema.MultiCallbackAdapter (its task-complete kinds 1 and 2) calls; Firebase is a cloud service that is unavailable here.
package schema

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

/** Finishes a wakeful intent: this build takes no wake lock for one, so there is none to release. */
object WakefulIntents {
    @JvmStatic
    fun complete(intent: Intent) {
    }
}

/** A pager over the models of a remote model list; resultSource completes when the paging is done. */
class AllModelsPager {
    @JvmField val resultSource = TaskCompletionSource<Void?>()
}
