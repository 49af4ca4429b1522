/*
 * Changes one contact in the database or in the activity's selection, chosen by kind. Kind 0
 * deletes stored rows whose name and phone both match the model, kind 1 removes the model from the
 * selection, and any other kind makes the model the single SOS entry at the head of the selection.
 * The invoke argument must be a MutableRealm.
 */
package com.dradanor.orunningplus.function.contact

import com.dradanor.db.model.ContactModel
import com.dradanor.orunningplus.utils.HLog
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.query

class ContactUpdateTransaction(val activity: ContactActivity, val model: ContactModel?, val kind: Int) : (Any) -> Any? {

    /**
     * This constructor takes its arguments in the opposite order and always uses kind 0, the
     * delete.
     */
    constructor(model: ContactModel?, activity: ContactActivity) : this(activity, model, 0)

    override operator fun invoke(realm: Any): Any? {
        when (kind) {
            0 -> {
                with(realm as MutableRealm){
                    // Both name and phone must match, so rows with the same phone but another name
                    // are kept.
                    val contact = this.query<ContactModel>("contactName == $0 AND contactPhone == $1", model?.contactName, model?.contactPhone)
                    delete(contact)
                    HLog.e("删除指定联系人item后，列表数据：${activity.selectedContacts}")
                }
                return Unit
            }
            1 -> {
                with(realm as MutableRealm){
                    // Returns whether the model was in the selection.
                    return activity.selectedContacts.remove(model)
                }
            }
            else -> {
                with(realm as MutableRealm){
                    // The new item's firstName is set to its phone, which marks it as SOS. A null
                    // model throws here.
                    val item = ContactModel().apply {
                        contactName = model!!.contactName
                        contactPhone = model.contactPhone
                        contactPhoto = model.contactPhoto
                        firstName = model.contactPhone
                    }
                    val existing = activity.selectedContacts.find {
                        it != model && it.firstName!="" && it==model }
                    // The rebuild runs when no matching entry is found or the model is not already
                    // marked.
                    if (existing == null || model!!.firstName == "") {
                        val list = arrayListOf(item)
                        list.addAll(activity.selectedContacts.map {
                            ContactModel().apply {
                                contactName = it.contactName
                                contactPhone = it.contactPhone
                                contactPhoto = it.contactPhoto
                                firstName = ""
                            }
                        })
                        // Worked example: selection [A 111 (SOS), B 222, C 111] with model B. The
                        // copies with firstName cleared are A 111, B 222 and C 111. The phone-222
                        // copy is dropped, distinctBy keeps only A, and B is inserted first as
                        // SOS, giving [B (SOS), A].
                        val  newList =list.filter {
                                it.firstName=="" && it.contactPhone != item.contactPhone
                            }.distinctBy {
                                it.contactPhone
                            }.toMutableList()
                        newList.addAll(0, listOf(item))
                        activity.selectedContacts.clear()
                        activity.selectedContacts.addAll(newList)
                    }
                }
                return Unit
            }
        }
    }
}
