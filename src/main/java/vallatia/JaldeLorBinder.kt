/*
 * Fills a list row with a quote model's catchphrase and author when invoked with a mutable Realm,
 * and returns the holder from the chained setText calls.
 */
package vallatia

import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.JaldeLorTextModel
import com.dradanor.orunningplus.ViewIds
import io.realm.kotlin.MutableRealm

class JaldeLorBinder(val holder:BaseViewHolder,val quoteModel: JaldeLorTextModel?,val type:Int): Function1<MutableRealm,Any>{
    override fun invoke(realm: MutableRealm): Any {
        // Both branches bind the same two views, so every type value gives the same row. A null
        // model passes null text for both views.
        when (type){
            0-> {
                return holder.setText(ViewIds.tv_quote_today_value_line,quoteModel?.catchphrase)
                    .setText(ViewIds.tv_today_quote_line,quoteModel?.author)
            }
           else ->{
               return holder.setText(ViewIds.tv_quote_today_value_line,quoteModel?.catchphrase)
                   .setText(ViewIds.tv_today_quote_line,quoteModel?.author)
           }
       }

    }
}
