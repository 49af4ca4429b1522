/*
 * A Realm write block whose work depends on mode. Mode 0 deletes all IceModel rows and builds a
 * new one from the second and third refs. Any other mode looks up a ContactModel by name and
 * phone. On a match, it rebuilds the full contact list with that contact first, removes duplicates
 * by phone and hands the list to a nested DbWriteAction. The three refs are both inputs and
 * outputs, because a match overwrites them with the stored values.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.db.model.ContactModel
import com.dradanor.db.model.IceModel
import com.dradanor.orunningplus.function.weight.DbWriteAction
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.utils.logDebug
import dbprovider.db
import io.realm.kotlin.MutableRealm
import realmutils.resolveErrorType
import stringutils.toStringSafe
import kotlin.jvm.internal.Ref

class ContactSyncFunction(
    nameRef: Ref.ObjectRef<*>,
    phoneRef: Ref.ObjectRef<*>,
    remarkRef: Ref.ObjectRef<*>,
    private val mode: Int
) : Function1<MutableRealm, Any?> {
    // Callers hand in refs of String or IceModel; the block reads and writes them as Any?.
    @Suppress("UNCHECKED_CAST")
    private val nameRef = nameRef as Ref.ObjectRef<Any?>
    @Suppress("UNCHECKED_CAST")
    private val phoneRef = phoneRef as Ref.ObjectRef<Any?>
    @Suppress("UNCHECKED_CAST")
    private val remarkRef = remarkRef as Ref.ObjectRef<Any?>
    /**
     * The block returns resolveErrorType's result for mode 0 and Unit for every other mode.
     */
    override fun invoke(realm: MutableRealm): Any? = when (mode) {
        // Mode 0 deletes every IceModel row before the single replacement is passed to
        // resolveErrorType; its caller hands the watch's contact name and number in the second
        // and third refs.
        0 -> { realm.delete(realm.query(IceModel::class, "TRUEPREDICATE").find()); IceModel().let { it.name = phoneRef.element as String?; it.phone = remarkRef.element as String?; resolveErrorType(realm, it) } }
        else -> {
    // Both name and phone must match exactly. With no match nothing is written, and only the log
    // line runs.
    val query = realm.query(ContactModel::class, "contactName == $0 AND contactPhone == $1", nameRef.element, phoneRef.element).first().find()
    if (query!=null){
        // The refs are overwritten with the stored values, so the caller reads them back after the
        // write. remarkRef carries contactPhoto.
        nameRef.element=toStringSafe(query.contactName)
        phoneRef.element=toStringSafe(query.contactPhone)
        remarkRef.element=toStringSafe(query.contactPhoto)
        // A detached copy of the match; its firstName is set to the phone, while the copies of the
        // other stored contacts get "".
        val contactModel = ContactModel().apply {
            contactName = nameRef.element as String?  // 紧急联系人姓名
            contactPhone = phoneRef.element as String?  // 紧急联系人手机号码
            contactPhoto = (remarkRef.element as String?) ?: ""   // 紧急联系人手机号码备注
            firstName = phoneRef.element as String?
        }
        // This list includes the matched contact itself, so that contact appears twice in
        // contactModels2.
        val contactModels=realm.query(ContactModel::class, "TRUEPREDICATE").find().toMutableList()
        val contactModels2 = mutableListOf(contactModel)
        val contactModelClears: List<ContactModel> = contactModels.map {
            ContactModel().apply { contactName = it.contactName // 紧急联系人姓名
                contactPhone = it.contactPhone // 紧急联系人手机号码
                contactPhoto=it.contactPhoto //紧急联系人手机号码备注
                firstName=""
            }
        }
        contactModels2.addAll(contactModelClears)
        // 按手机号码排重
        val distinctList = contactModels2.distinctBy { it.contactPhone }.toMutableList()
        val contactModel1 = mutableListOf<ContactModel>()
        contactModel1.addAll(distinctList)
        val tag = LogTags.TAGError
        logDebug("输出distinctList￥￥$distinctList")
        contactModels.clear()
        // 执行删除后再把所有紧急联系人重新加进去
        contactModels.addAll(contactModel1)
        // The rebuilt list and remarkRef go to DbWriteAction with action code 10.
        db.writeBlocking(DbWriteAction(10,contactModels,remarkRef))
    }
    val tag = LogTags.TAGError
    logDebug("获取本地紧急联系人号码响应  "+ phoneRef.element+"  "+nameRef.element)
    Unit
         }
        }
}
