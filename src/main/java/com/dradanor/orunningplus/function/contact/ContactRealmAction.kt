/*
 * Runs contact-screen actions, chosen by kind, against a Realm transaction or a removed contact.
 * Kind 0 sends the SOS number to the device over BLE, kinds 1 and 3 post the SOS state to the UI
 * on the main thread, kind 2 loads stored contacts into the activity's selection, and other kinds
 * remove one contact. A contact counts as SOS when its firstName is not empty. All kinds work on
 * activity.selectedContacts, so they depend on that list being filled first.
 */
package com.dradanor.orunningplus.function.contact

import command.CommandBuilder
import android.view.View
import com.dradanor.orunningplus.utils.AppLogger
import ble.BleUtils
import com.dradanor.db.model.ContactModel
import com.dradanor.orunningplus.databinding.ActivityContactBinding
import com.dradanor.orunningplus.manager.BleCommandManager
import com.dradanor.orunningplus.manager.VeepooManager
import com.dradanor.orunningplus.utils.HLog
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import database.RealmStore
import app.reminder.ViewHelper
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.query
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ContactRealmAction(private val activity: ContactActivity, val kind: Int) : (Any) -> Any?, ContactItemCallback {
    override operator fun invoke(p1: Any): Any? {
        when (kind) {
            0 -> {
                with(p1 as MutableRealm) {
                    // Nothing is sent unless the sos_contact preference is on.
                    if (SharedPrefsUtils.getBoolean("sos_contact",false)) {
                        if (activity.selectedContacts.size>0){
                            // The stored rows are read through RealmStore.db, not through the
                            // transaction passed in. Only the first SOS row is sent.
                            val isSOSContactNumber = RealmStore.db.query<ContactModel>().find()
                                .filter {
                                it.firstName != "" }
                            if ( isSOSContactNumber.isNotEmpty()){//是否有紧急联系人
                                val updatesos =isSOSContactNumber.first()
                                val manager = BleCommandManager.getInstance()
                                val contactName = updatesos.contactName
                                val contactPhone = updatesos.contactPhone ?: ""
                                HLog.e("发本地紧急联系人号码：$contactName  $contactPhone")
                                val builder = CommandBuilder.getInstance()
                                // With a null name, the command carries no payload.
                                val command = if (contactName != null) {
                                    AppLogger.d("contactsName = $contactName")
                                    AppLogger.d("contactsNumber = $contactPhone")
                                    val nameBytes = BleUtils.toBytes(contactName)
                                    val numberBytes = BleUtils.toBytes(contactPhone)
                                    AppLogger.d("name = ${contactName.length}")
                                    AppLogger.d("number = ${contactPhone.length}")
                                    AppLogger.d("name = ${BleUtils.bytesToHex(nameBytes)}")
                                    AppLogger.d("number = ${BleUtils.bytesToHex(numberBytes)}")
                                    // payload: number length, number, name length, name
                                    val payload = ByteArray(nameBytes.size + 2 + numberBytes.size)
                                    // Worked example: number "112" and name "Al", at one byte per
                                    // character, give a 7-byte payload of [3, '1', '1', '2', 2,
                                    // 'A', 'l']. The length bytes keep only the low 8 bits, so a
                                    // length of 300 is written as 44.
                                    payload[0] = (numberBytes.size and 0xff).toByte()
                                    System.arraycopy(numberBytes, 0, payload, 1, numberBytes.size)
                                    val numberLength = numberBytes.size
                                    payload[1 + numberLength] = (nameBytes.size and 0xff).toByte()
                                    System.arraycopy(nameBytes, 0, payload, numberLength + 2, nameBytes.size)
                                    builder.buildCommand(0xA3.toByte(), 5.toByte(), payload)
                                } else {
                                    builder.buildCommand(0xA3.toByte(), 5.toByte())
                                }
                                manager.sendCommand(command)//sos号码
                            }else{
                                // No SOS row is stored, so the clear command (0xA3, 3) is sent.
                                val manager = BleCommandManager.getInstance()
                                HLog.e("删除本地紧急联系人")
                                manager.sendCommand(CommandBuilder.getInstance().buildCommand(0xA3.toByte(), 3.toByte()))
                            }
                            HLog.e("isSOSContactNumber￥$isSOSContactNumber")
                        }else{
                            // The selection is empty, so the same clear command is sent.
                            val manager = BleCommandManager.getInstance()
                            HLog.e("删除本地紧急联系人")
                            manager.sendCommand(CommandBuilder.getInstance().buildCommand(0xA3.toByte(), 3.toByte()))
                        }
                    }
                }
            }
            1 -> {
                with(p1 as MutableRealm){
                    // The SOS check runs on the calling thread, and only the view change is posted
                    // to the main thread. This kind returns the launched Job instead of Unit.
                    val hasSosContact = activity.selectedContacts.any {
                        it.firstName != "" }
                    return GlobalScope.launch(Dispatchers.Main) {
                        (activity.mBind as ActivityContactBinding).layoutSos.visibility =
                            if (hasSosContact) View.VISIBLE else View.GONE
                    }
                }
            }
            2 -> {
                with(p1 as MutableRealm){
                 val  temp =  query<ContactModel>().find()
                    HLog.e("查询本地数据  ${temp}")
                    // Stored rows are appended without clearing first, so calling this twice
                    // duplicates the entries.
                    for (model in temp) {
                        activity.selectedContacts.add(model)
                    }
                }
            }
            3 -> {
                with(p1 as MutableRealm){
                    // The count is taken before switching threads, and only the result goes to the
                    // LiveData-style field.
                    val sosCount = activity.selectedContacts.count {
                        it.firstName != "" }
                    return GlobalScope.launch(Dispatchers.Main) {
                        // This reports the count of SOS entries in the selection.
                        activity.viewModel.numberOfSos.value = sosCount
                    }
                }
            }
            else -> {
                // In this branch the argument is the removed ContactModel, not a realm.
                val model = p1 as ContactModel
                activity.selectedContacts.remove(model)
                if (SharedPrefsUtils.getBoolean("sos_contact",false)) {
                    // When SOS is on, kind 1 re-checks whether an SOS entry remains and shows or
                    // hides the layout to match.
                    RealmStore.db.writeBlocking(ContactRealmAction(activity, 1))
                }else{
                    (activity.mBind as ActivityContactBinding).layoutSos.visibility = View.GONE
                }
                activity.contactAdapter?.notifyDataSetChanged()
                // Only for this device type is the removal sent to the device and deleted from the
                // database.
                if(ViewHelper.isDeviceType("DEVICE_VEEPOO")){
                    VeepooManager.getInstance().sendDeleteContacts(model)
                    RealmStore.db.writeBlocking(ContactUpdateTransaction(model, activity))
                }
            }
        }
        return Unit
    }
}
