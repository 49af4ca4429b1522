package quickreply

import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.db.model.QuickReplyModel
import io.realm.kotlin.MutableRealm
import realmutil.RealmWriter

// Mode 0 deletes the reply with the model's name, any other mode writes the model.
class QuickReplyDbBlock(
    val mDatabaseModel: QuickReplyModel?,
    val resetState: Int,
) : (MutableRealm) -> Any? {
    /**
     * Runs inside a Realm write. Mode 0 returns Unit, and any other mode returns what
     * RealmWriter.save gives back (null for a null model). In mode 0 a null model binds null into the name query.
     */
    override fun invoke(realm: MutableRealm): Any? {
        when (resetState) {
            0 -> {
                ComponentUtilsAliases.s(realm, QuickReplyModel::class, "name == $0", arrayOf<Any?>(mDatabaseModel?.name))
                return Unit
            }

            else -> {
                return mDatabaseModel?.let { RealmWriter.save(realm, it) }
            }
        }
    }
}
