package app.quote2

import app.database.RealmDatabase
import app.jaldelor.JaldeLorManager
import com.dradanor.db.model.JaldeLorTextModel
import com.dradanor.orunningplus.bean.JaldeLorBackgroundJsonBean
import io.reactivex.rxjava3.functions.Consumer
import io.realm.kotlin.UpdatePolicy
import kotlin.jvm.internal.Ref

/**
 * Stores the quotes the server sent as unused JaldeLorTextModels of their language, skipping ids
 * already stored, then lets the next refill request go out.
 */
class QuoteSaver(
    val unusedQuotes: List<JaldeLorTextModel>,
    val requestCount: Ref.ObjectRef<Int?>,
    val markUsed: Boolean
) : Consumer<JaldeLorBackgroundJsonBean> {

    override fun accept(bean: JaldeLorBackgroundJsonBean) {
        JaldeLorManager.requestInFlight = false
        val quotes = bean.data ?: return
        val lang = bean.quoteLang ?: JaldeLorManager.quoteLang
        val known = unusedQuotes.map { it.id }.toSet()
        // No more than requestCount quotes are kept unused at once.
        val room = (requestCount.element ?: 50) - unusedQuotes.size
        RealmDatabase.db.writeBlocking {
            quotes.filter { it.id !in known }.take(maxOf(room, 0)).forEach { quote ->
                val model = JaldeLorTextModel()
                model.id = quote.id
                model.author = quote.author ?: ""
                model.catchphrase = quote.catchphrase ?: ""
                model.quoteLang = lang
                model.isUse = markUsed
                model.quotesUnusedMinimum = bean.quotesUnusedMinimum
                model.quotesStoredMaximum = bean.quotesStoredMaximum
                copyToRealm(model, UpdatePolicy.ALL)
            }
        }
    }
}
