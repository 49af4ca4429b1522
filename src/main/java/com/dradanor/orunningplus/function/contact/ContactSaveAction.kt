/*
 * Acts as a Realm write block that saves one contact, in one of two ways chosen by index. Index 0
 * builds a model, stores it through RealmWriter and hands it to the activity's addContact. Other
 * indexes fill the fields in swapped roles and check the activity's selected list against
 * maxContactCount. When the "sos_contact" preference is set, they rebuild that list with the new
 * contact first, then refresh the adapter. On Veepoo devices both paths send the model to the
 * device and store a field-by-field copy of it.
 */
package com.dradanor.orunningplus.function.contact

import android.view.View
import com.dradanor.db.model.ContactModel
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.manager.VeepooManager
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import io.realm.kotlin.MutableRealm
import dbwrite.RealmWriter
import text.StringUtils
import kotlin.jvm.internal.Ref

/**
 * textRef is read when invoke runs, so the text used is whatever its element holds at that moment.
 */
class ContactSaveAction(
    val activity: ContactActivity,
    val phone: String?,
    val textRef: Ref.ObjectRef<String>,
    val name: String?,
    val index: Int
) : (MutableRealm) -> Unit {
    override fun invoke(it: MutableRealm) {
        when (index) {
            0 -> {
                val model = ContactModel()
                // A null phone is stored as an empty photo value; the text from textRef fills both
                // contactPhone and firstName.
                model.contactPhoto = phone?:""
                model.contactPhone = textRef.element
                model.contactName = name
                model.firstName = textRef.element
                if (HealthDataManager.isCurrentDevice("DEVICE_VEEPOO")) {
                    VeepooManager.getInstance().sendContacts(model)

                    // On Veepoo devices, RealmWriter receives the copy, while model itself is the
                    // object passed to addContact below.
                    val contactModel = ContactModel()
                    contactModel.contactPhoto = model.contactPhoto
                    contactModel.contactPhone = model.contactPhone
                    contactModel.contactName = model.contactName
                    contactModel.lastName = model.lastName
                    contactModel.firstName = model.firstName
                    contactModel.reserve = model.reserve
                    RealmWriter.resolveErrorType(it,contactModel)
                } else {
                    RealmWriter.resolveErrorType(it,model)
                }
                activity.addContact(model)
            }
            else -> {
                // In this branch, phone becomes the name and name becomes the photo, with null
                // turned into an empty string.
                val model = ContactModel()
                model.contactName = phone
                model.contactPhone = textRef.element
                model.contactPhoto = name?:""
                model.firstName = textRef.element
                val list = activity.selectedContacts
                // 达到紧急联系人上限时不添加
                if (list.size < activity.maxContactCount) {
                    var isRepeated = false
                    for (item in list) {
                        if (model.contactPhone == item.contactPhone) {
                            isRepeated = true
                        }
                    }
                    // firstName gets the phone, which equals model.firstName here because both
                    // came from textRef.
                    val newModel = ContactModel()
                    newModel.contactName = model.contactName
                    newModel.contactPhone = model.contactPhone
                    newModel.contactPhoto = model.contactPhoto
                    newModel.firstName = model.contactPhone

                    // With the preference unset (default false), the selected list keeps its order
                    // and only the refresh below runs.
                    val sharedPrefsUtils =SharedPrefsUtils.getBoolean("sos_contact",false)
                    if(sharedPrefsUtils){
                        activity.mBind.tipLayout.visibility = View.GONE

                        val number = list.find { it != model && it.firstName != "" && it.equals(model) }

                            GeoLogUtils.logDebug("输出number输出number$number item=$model")
                         if(number == null || model.firstName == ""){
                            // Example: list [A 111, B 222, C 111] plus new N 333. The filter keeps
                            // only the copies with empty first names and another phone than N's,
                            // so N and any earlier copy of its number drop out. distinctBy keeps the
                            // first entry per phone, giving [A, B], and the list becomes [N, A, B].
                            val newList = mutableListOf(newModel).apply{
                                addAll(list.map {
                                    val model = ContactModel()
                                    model.contactName = it.contactName
                                    model.contactPhone = it.contactPhone
                                    model.contactPhoto = it.contactPhoto
                                    model.firstName = ""
                                    model
                                })
                            }.filter{
                                it.firstName == "" && it.contactPhone != newModel.contactPhone
                            }.distinctBy { it.contactPhone }.toMutableList()
                             // The activity's own list object is cleared and refilled rather than
                             // replaced, so after a rebuild the new contact is the only entry with
                             // a non-empty firstName.
                             list.clear()
                             list.addAll(mutableListOf(newModel).apply {
                                 addAll(newList)
                             })
                        }

                    }
                    // An empty list skips the refresh, leaving the container's views and the
                    // adapter as they were.
                    if (list.isNotEmpty()) {
                        activity.mBind.contactContainer.removeAllViews()
                        activity.contactAdapter?.notifyDataSetChanged()
                    }
                } else {
                    // Fills the "%s" in the tip with the cap; with maxContactCount 3, the toast
                    // shows 3.
                    activity.showToast(
                        StringUtils.replace(
                            activity.getString(R.string.cantact_max_tip),
                            "%s",
                            "${activity.maxContactCount}"
                        )
                    )
                }
                // Runs whether or not the cap was hit, sending and storing model rather than
                // newModel; lastName and reserve are copied as model's defaults, since this branch
                // never sets them.
                if (HealthDataManager.isCurrentDevice("DEVICE_VEEPOO")) {
                    GeoLogUtils.logDebug("输出number输出numberdelete$")
                    VeepooManager.getInstance().sendContacts(model)

                    val contactModel = ContactModel()
                    contactModel.contactPhoto = model.contactPhoto
                    contactModel.contactPhone = model.contactPhone
                    contactModel.contactName = model.contactName
                    contactModel.lastName = model.lastName
                    contactModel.firstName = model.firstName
                    contactModel.reserve = model.reserve
                    RealmWriter.resolveErrorType(it,contactModel)
                }
            }
        }
    }

}
