/*
 * Reads and rewrites stored records inside a Realm write transaction, choosing the work by the
 * kind code given at construction. Kind 0 replaces all contact rows with the given list, kind 1
 * replaces all prefab dial rows, and any other kind appends one text line per temp row to the
 * given list. The invoke argument must be a MutableRealm.
 */
package com.dradanor.orunningplus.function.contact

import com.dradanor.db.model.ContactModel
import com.dradanor.db.model.PrefabDialModel
import com.dradanor.db.model.TempModel
import com.dradanor.orunningplus.utils.DateUtils
import io.realm.kotlin.MutableRealm
import app.support4.SharedUtils
import java.util.Date

class ContactDataTransaction(val kind: Int,val list: ArrayList<*>?) : (Any) -> Any? {
    override operator fun invoke(realm: Any): Any? {
        when(kind){
            0->{
                with(realm as MutableRealm) {
                    // Field values are copied into plain objects before the delete below, so they
                    // can still be read if the list holds objects from this realm. Null fields
                    // become empty strings.
                    val list = if (list != null) (list as ArrayList<ContactModel>).map {
                        ContactPlainModel(
                            it.contactPhoto ?: "",
                            it.contactPhone ?: "",
                            it.contactName ?: "",
                            it.lastName ?: "",
                            it.firstName ?: "",
                            it.reserve ?: ""
                        )
                    } else emptyList()
                    // Every stored contact is removed first, so the table ends up holding only the
                    // given list.
                    delete(this.query(ContactModel::class).find())
                    list.forEach {
                        SharedUtils.resolveErrorType(this, ContactModel().apply {
                            contactPhoto = it.contactPhoto
                            contactPhone = it.contactPhone
                            contactName = it.contactName
                            lastName = it.lastName
                            firstName = it.firstName
                            reserve = it.reserve
                        })
                    }
                }
                return Unit
            }
            1->{
                // The with block's value is returned, so this yields null when list is null.
                return with(realm as MutableRealm){
                    delete(this.query(PrefabDialModel::class).find())
                    list?.forEach {
                        SharedUtils.resolveErrorType(this, it as PrefabDialModel)
                    }
                }
            }
            else->{
                with(realm as MutableRealm){
                    this.query(TempModel::class).find().forEach {
                        // The stored time is in seconds and Date takes milliseconds, so 1 becomes
                        // 1000 ms.
                        val time = DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", Date(it.time*1000L))
                        (list as ArrayList<String>).add("${it.mac}_$time")
                    }
                }
                return Unit
            }
        }
    }
}
