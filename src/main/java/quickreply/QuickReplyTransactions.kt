package quickreply

import com.dradanor.db.model.QuickReplyModel
import com.dradanor.orunningplus.databinding.ActivitySettingsQuickReplyEditBinding
import com.dradanor.orunningplus.function.quickReply.QuickReplyEditActivity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.query

/** Deletes (kind 0) or stores (any other kind) a quick reply. */
typealias QuickReplyDbTask = QuickReplyDbBlock

typealias AddQuickReplyTransaction = QuickReplyDbBlock

/**
 * The edit screen's save of an existing quick reply: kind 2 gives the stored reply the edited text
 * (the screen is [argument]); kind 3 replaces the stored reply by the new model [argument].
 */
class QuickReplyTransactions(val kind: Int, val quickReply: QuickReplyModel, val argument: Any) : (MutableRealm) -> Any? {
    override fun invoke(realm: MutableRealm): Any? = when (kind) {
        2 -> {
            val activity = argument as QuickReplyEditActivity
            val text = (activity.mBind as ActivitySettingsQuickReplyEditBinding).etContent.text.toString().trim()
            realm.findLatest(quickReply)?.also { it.name = text }
        }
        else -> {
            realm.delete(realm.query<QuickReplyModel>("name == $0", quickReply.name).find())
            realm.copyToRealm(argument as QuickReplyModel)
        }
    }
}
