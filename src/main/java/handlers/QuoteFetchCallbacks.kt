package handlers

import app.database.RealmDatabase
import app.jaldelor.JaldeLorManager
import com.dradanor.db.model.JaldeLorTextModel
import com.dradanor.orunningplus.bean.JaldeLorBackgroundJsonBean
import com.dradanor.orunningplus.utils.DateUtils
import io.reactivex.rxjava3.functions.Consumer
import io.realm.kotlin.UpdatePolicy
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * The answer to the daily quote request: the new quotes of the language are stored (at most
 * maximum in all, counting the stored ones), the first unused one becomes today's quote and goes
 * to callback. kind only tells the callers apart.
 */
class QuoteFetchCallbacks(
    val callback: (Any?) -> Unit,
    val stored: MutableList<JaldeLorTextModel>,
    val maximum: Ref.ObjectRef<Int>,
    val kind: Int
) : Consumer<JaldeLorBackgroundJsonBean> {

    override fun accept(bean: JaldeLorBackgroundJsonBean) {
        JaldeLorManager.requestInFlight = false
        val lang = JaldeLorManager.quoteLang
        val known = stored.map { it.id }.toSet()
        val room = maxOf(maximum.element - stored.size, 0)
        val today = DateUtils.getSameDayTime(Date())
        val picked = RealmDatabase.db.writeBlocking {
            (bean.data ?: emptyList()).filter { it.id !in known }.take(room).forEach { quote ->
                val model = JaldeLorTextModel()
                model.id = quote.id
                model.author = quote.author ?: ""
                model.catchphrase = quote.catchphrase ?: ""
                model.quoteLang = lang
                model.quotesUnusedMinimum = bean.quotesUnusedMinimum
                model.quotesStoredMaximum = bean.quotesStoredMaximum
                copyToRealm(model, UpdatePolicy.ALL)
            }
            val first = query(JaldeLorTextModel::class, "isUse == $0 AND quoteLang == $1", false, lang).first().find()
            first?.apply {
                isUse = true
                sameDayTime = today
            }?.let { copyFromRealm(it) }
        }
        JaldeLorManager.cachedModel = picked
        callback(picked)
    }
}
