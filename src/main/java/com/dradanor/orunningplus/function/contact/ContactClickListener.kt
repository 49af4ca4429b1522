/*
 * Handles a click on the contact screen, and the mode given at construction decides what happens.
 * Mode 1 opens the system phone-number picker. Mode 0 opens ContactSelectActivity, or, without
 * READ_CONTACTS, a dialog about the permission. Any other mode saves the selection, reads every
 * stored ContactModel row back, and pushes that list to the watch through whichever device manager
 * is current, with a different wire format for each manager type. It then runs ContactRealmAction
 * and closes the activity. The database write comes first so that the later queries see the new
 * selection.
 */
package com.dradanor.orunningplus.function.contact

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import bean.ContactInfo
import com.google.android.gms.internal.measurement.DeviceChecks
import com.kct.bluetooth.KCTBluetoothManager
import com.kct.bluetooth.bean.FavoriteContact
import com.dradanor.db.model.ContactModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.main.clockface.DeviceEventRunnable
import com.dradanor.orunningplus.function.weight.WeightDbWriter
import com.dradanor.orunningplus.manager.BleCommandManager
import com.dradanor.orunningplus.manager.BleConstants
import com.dradanor.orunningplus.manager.CrpCallbackHandler
import com.dradanor.orunningplus.manager.CrpDeviceManager
import com.dradanor.orunningplus.manager.DateMapComparator
import com.dradanor.orunningplus.manager.DeviceInfoAndContactWriter
import com.dradanor.orunningplus.manager.FirmwareUpdateManager
import com.dradanor.orunningplus.manager.FunDoDeviceManager
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.manager.RxTransformers
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.topstep.melritec.sdk.exception.FcUnSupportFeatureException
import command.CommandBuilder
import database.DbHolder
import errors.ErrorLogger
import frame.FcPacket
import logs.LogTree
import packet.FcGroupPacket
import parcel.ContactParcel
import pinyin.PinyinUtils
import res.StringRes
import scheduler.SchedulerHolder
import sync.ContactSyncAction
import java.nio.charset.Charset
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlin.math.min

/**
 * 联系人界面点击监听器
 */
class ContactClickListener(val activity: ContactActivity, val mode: Int) : View.OnClickListener {
    /**
     * Every path runs on the click thread, including the blocking database writes. Only the
     * FirmwareUpdateManager send is deferred, through an Rx subscription.
     */
    override fun onClick(view: View) {
        val activity = activity
        // Only mode values 0 and 1 are special; every other value, negative ones included, takes
        // the save-and-sync branch.
        when (mode) {
            1 -> {
                // ACTION_PICK with the Phone content type lets the user choose a single phone
                // entry from the system contacts app. The result returns to the activity under
                // requestContactPickSecond, not requestContactList.
                val intent = Intent(Intent.ACTION_PICK)
                intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
                activity.startActivityForResult(intent, activity.requestContactPickSecond)
            }
            0 -> {
                // The in-app list reads the contacts provider, so it opens only after the runtime
                // permission is confirmed. Otherwise the user gets an explanatory dialog and no
                // activity is started.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    activity.startActivityForResult(Intent(activity, ContactSelectActivity::class.java), activity.requestContactList)
                } else {
                    val title = com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication, StringRes.reminder, "getString(...)")
                    val content = AppContextHolder.getAppContext().resources.getString(StringRes.permission_readcontacts)
                    // The dialog shows the "reminder" title and the READ_CONTACTS explanation
                    // text; the next two calls attach the cancel and OK button labels.
                    val dialog = activity.getDialog(title, content)
                    val cancelDialog = com.jieli.component.utils.ComponentUtilsAliases.d(StringRes.picture_cancel, "getString(...)", dialog)
                    val okDialog = com.jieli.component.utils.ComponentUtilsAliases.D(StringRes.ok, "getString(...)", cancelDialog)
                    // ContactPermissionDialogListener receives both the dialog and the activity,
                    // so it can dismiss the dialog and act on the screen when a bottom button is
                    // tapped.
                    okDialog.setOnClickBottomListener(
                        ContactPermissionDialogListener(
                            okDialog,
                            activity
                        )
                    )
                    // The dialog is shown through the activity's fragment manager under the tag
                    // "manualPermissionDialog".
                    okDialog.show(activity.supportFragmentManager, "manualPermissionDialog")
                }
            }
            else -> {
                // The comparison is strictly greater, so a selection of exactly maxContactCount is
                // accepted. For example, with a limit of 10, 10 contacts pass, while 11 show the
                // toast and return without saving or closing the screen.
                if (activity.selectedContacts.size > activity.maxContactCount) {
                    val string = activity.getString(StringRes.cantact_max_tip)
                    // The "%s" placeholder is replaced literally with the limit instead of going
                    // through String.format, so a tip of "at most %s" with a limit of 10 becomes
                    // "at most 10".
                    activity.showToast(
                        string.replace(
                            "%s",
                            activity.maxContactCount.toString()
                        )
                    )
                } else {
                    val contacts = activity.selectedContacts
                    // The selection is stored before any device work, and the write blocks until
                    // done. Every branch below reads ContactModel rows back from the database
                    // rather than using selectedContacts directly.
                    DbHolder.db.writeBlocking(ContactDataTransaction(0, contacts))

                    // The managers are tested in order with `is`, so only the first matching
                    // branch runs. If currManager matches none of them, nothing is sent, yet the
                    // selection stays saved and the activity still finishes.
                    ManagerHolder.getUserManager().apply {
                        val nowManager = currManager
                        if (nowManager is FunDoDeviceManager) {
                            val manager = nowManager

                            if (manager != null) {
                                // "TRUEPREDICATE" matches every row. filterIsInstance keeps only
                                // ContactModel results, and the list keeps the order queryAll
                                // returns.
                                val results = ArrayList(ChildTaskUtils.queryAll(arrayOf<Any>(), 0, DbHolder.db, ContactModel::class, "TRUEPREDICATE").filterIsInstance<ContactModel>())
                                // The push needs both connectState 3 and deviceType 1. Either
                                // mismatch logs the same "device is not connect!" message and
                                // skips the push, but the flow still goes on to save and finish.
                                if (KCTBluetoothManager.getInstance().connectState == 3) {
                                    if (KCTBluetoothManager.getInstance().deviceType == 1) {
                                        // Every stored row becomes a FavoriteContact(name, phone)
                                        // in query order. This branch applies no count limit of
                                        // its own.
                                        val favoriteContacts = results.map { FavoriteContact(it.contactName, it.contactPhone) }
                                            .toTypedArray()
                                        // Any Throwable from the push, Errors included, is caught
                                        // and logged here, so a failed sync never stops the
                                        // activity from finishing.
                                        try {
                                            KCTBluetoothManager.getInstance()
                                                .favoriteContactsPush(
                                                    androidx.core.content.KctContactsPushResultLogger(2),
                                                    androidx.core.content.KctContactsPushResultLogger(3),
                                                    *favoriteContacts
                                                )

                                        } catch (e: Throwable) {
                                            e.printStackTrace()
                                            AppLogger.logDebug("error 同步联系人")
                                        }
                                    } else {
                                        AppLogger.logDebug("device is not connect!")
                                    }
                                } else {
                                    AppLogger.logDebug("device is not connect!")
                                }
                            }
                        } else if (nowManager is CrpDeviceManager) {
                            val manager = nowManager
                            if (manager != null) {
                                // This logs whether the device reports contact support, false when
                                // contactConfig is null, together with the config itself.
                                AppLogger.logDebug("sendContacts: position = " + (manager.contactConfig?.isSupported() ?: false) + "++￥" + manager.contactConfig)
                                // If the device lacks contact support, this branch sends nothing,
                                // not even the clear.
                                if (manager.contactConfig?.isSupported() ?: false) {
                                    // The device's contacts are cleared before the new list and
                                    // avatars are sent, so the watch ends up with only this
                                    // selection.
                                    manager.bleConnection?.clearContact()
                                    val queryList = ArrayList(ChildTaskUtils.queryAll(arrayOf<Any>(), 0, DbHolder.db, ContactModel::class, "TRUEPREDICATE").filterIsInstance<ContactModel>())
                                    // This point is reached only when
                                    // contactConfig?.isSupported() was true, so
                                    // contactConfig was non-null at that check.
                                    val height = manager.contactConfig!!.height
                                    val width = manager.contactConfig!!.width
                                    // This repeats the outer check, so count here is
                                    // contactConfig.count.
                                    val count = if (
                                        manager.contactConfig?.isSupported() ?: false
                                    ) {
                                        manager.contactConfig!!.count
                                    } else {
                                        0
                                    }
                                    // The list is trimmed to the device's contact count by
                                    // dropping the tail. With count 8 and 12 rows, subList(8, 12)
                                    // is cleared and 8 remain. With count 20 and 5 rows, min gives
                                    // 5, subList(5, 5) is empty, and nothing is removed.
                                    queryList.subList(min(count, queryList.size), queryList.size).clear()

                                    // DeviceInfoAndContactWriter runs in a blocking write with the
                                    // avatar height and width, the trimmed list and the manager.
                                    // It completes before any avatar below is decoded or sent.
                                    DbHolder.db.writeBlocking(DeviceInfoAndContactWriter(height, width, 3, queryList, manager))

                                    // Avatars go out only when the device reports a positive
                                    // avatar height; otherwise only the contact data written above
                                    // is used.
                                    if (height > 0) {

                                        // 发送联系人头像
                                        AppLogger.logDebug("sendContacts: position = 0  " + queryList)
                                        // position starts at 0 and rises by one for every row,
                                        // including rows skipped for having no name. So bean is
                                        // always the same row as item, and each avatar's position
                                        // matches the contact's index in the trimmed list.
                                        var position = 0
                                        for (item in queryList) {
                                            if (position < queryList.size) {
                                                val bean = queryList[position]
                                                val contactName = bean.contactName
                                                // Rows whose name is null or empty get no avatar,
                                                // but their position is still consumed, which keeps
                                                // later avatars aligned with their contacts.
                                                if (contactName != null && contactName.length > 0) {
                                                    // The avatar size is read again from contactConfig;
                                                    // it shadows the outer height and width and holds
                                                    // the same values.
                                                    val height = manager.contactConfig!!.height
                                                    val width = manager.contactConfig!!.width
                                                    val options = BitmapFactory.Options()
                                                    // inScaled = false decodes the drawable at its
                                                    // stored pixel size, without scaling it to the
                                                    // screen density.
                                                    options.inScaled = false

                                                    // 默认头像
                                                    var bitmap: Bitmap? = BitmapFactory.decodeResource(
                                                        AppContextHolder.getAppContext().resources, DrawableIds.detail_avatar, options
                                                    )
                                                    // With a positive width, the image is built in
                                                    // stages. A letter avatar replaces the default, then
                                                    // the contact photo replaces the letter avatar, and
                                                    // finally the photo is scaled. A throw at any stage
                                                    // leaves bitmap holding whatever the last completed
                                                    // step produced.
                                                    if (width > 0) {
                                                        // 联系人头像
                                                        try {
                                                            // The name was checked non-empty above, so
                                                            // substring(0, 1) always has a character to take.
                                                            val word = bean.contactName?.substring(0, 1)
                                                            // The letter avatar is drawn at the device width. It
                                                            // remains the image sent if opening the contact
                                                            // photo throws, for example when the stored URI
                                                            // cannot be resolved.
                                                            bitmap = DateUtils.createTextAvatar(
                                                                width,
                                                                word ?: ""
                                                            )

                                                            bean.contactPhoto
                                                            AppLogger.logDebug("sendContacts: 头像不为空")
                                                            // The photo URI is opened through the content
                                                            // resolver, and `use` closes the stream after
                                                            // decoding. A null stream or an undecodable image
                                                            // leaves bitmap null, so the `!!` on the next line
                                                            // throws, the catch logs it, and null is what gets
                                                            // sent.
                                                            bitmap = AppContextHolder.getAppContext().contentResolver.openInputStream(Uri.parse(bean.contactPhoto))?.use { BitmapFactory.decodeStream(it) }
                                                            // The photo goes through DateUtils.transformBitmap
                                                            // before scaling. That result must be non-null, or
                                                            // the catch below takes over.
                                                            bitmap = DateUtils.transformBitmap(bitmap!!)!!

                                                            if (width > 0 && height > 0) {
                                                                val w = bitmap!!.width
                                                                val h = bitmap.height
                                                                val matrix = Matrix()
                                                                // newWidth and newHeight keep the source dimensions,
                                                                // and the fallback of 1 applies only when a
                                                                // dimension is 0 or less. They define the region of
                                                                // the source to copy, which here is the whole
                                                                // bitmap.
                                                                val newWidth = if (w > 0) {
                                                                    w
                                                                } else {
                                                                    1
                                                                }
                                                                val newHeight = if (h > 0) {
                                                                    h
                                                                } else {
                                                                    1
                                                                }
                                                                // The scale factors map the source onto the device
                                                                // avatar size. For a 200×100 photo and an 80×80
                                                                // avatar, scaleWidth is 0.4 and scaleHeight is 0.8,
                                                                // so createBitmap turns the full 200×100 region into
                                                                // an 80×80 image.
                                                                val scaleWidth = width.toFloat() / w
                                                                val scaleHeight = height.toFloat() / h
                                                                matrix.postScale(scaleWidth, scaleHeight)
                                                                // createBitmap with a matrix copies the given region
                                                                // and applies the scale. The final true turns on
                                                                // bilinear filtering while resizing.
                                                                bitmap = Bitmap.createBitmap(
                                                                    bitmap,
                                                                    0,
                                                                    0,
                                                                    newWidth,
                                                                    newHeight,
                                                                    matrix,
                                                                    true
                                                                )
                                                            } else {
                                                                // When the avatar height is not positive, no scaled
                                                                // image is produced, and sendContactAvatar receives
                                                                // null for this contact.
                                                                bitmap = null
                                                            }
                                                        } catch (e: Exception) {
                                                            // An exception from any avatar step is logged, and
                                                            // that contact's avatar is still sent with whatever
                                                            // bitmap holds. The loop then goes on to the next
                                                            // contact.
                                                            ErrorLogger.log("e:", e)
                                                        }
                                                    }
                                                    // Each avatar goes out right after it is built, once
                                                    // per named contact, indexed by its list position.
                                                    // The call is made only when bleConnection is
                                                    // non-null.
                                                    manager.bleConnection?.sendContactAvatar(
                                                        position,
                                                        bitmap,
                                                        30,
                                                        CrpCallbackHandler(20)
                                                    )
                                                }
                                                position++
                                                continue
                                            }
                                            AppLogger.logDebug("sendContacts: 发送完成")
                                        }
                                    }
                                }
                            }
                        } else if (nowManager is BleConstants) {
                            // This branch relies on the current manager also being a
                            // BleCommandManager. The cast is unchecked and throws
                            // ClassCastException if it is not.
                            val manager = nowManager as BleCommandManager
                            if (manager != null) {
                                // The contact queue is cleared first, so sendNextContact() at the
                                // end sends only the commands built in this click (the watch asks
                                // for each next one).
                                val queue = manager.commandQueue2
                                queue.clear()
                                val queryList = ArrayList(ChildTaskUtils.queryAll(arrayOf<Any>(), 0, DbHolder.db, ContactModel::class, "TRUEPREDICATE").filterIsInstance<ContactModel>())

                                // 取设备支持的最大联系人数与联系人数量的较小值
                                val max: Int =
                                    min(SharedPrefsUtils.getInt("device_support_contact_number", 10), queryList.size)
                                // The trim keeps only the first max rows. With the stored limit at
                                // 10 (also the default when the preference is unset) and 14 rows,
                                // max is 10 and rows 10 to 13 are removed. With 3 rows, max is 3
                                // and nothing is removed.
                                queryList.subList(max, queryList.size).clear()

                                // max is 0 only when there are no stored rows, or when the stored
                                // limit is 0. Instead of contacts, a single command built from
                                // bytes 4 and 98 is queued to clear the device list.
                                if (max == 0) {
                                    // 清空设备联系人
                                    queue.offer(
                                        ManagerHolder.getHealthManager().buildCommand(
                                            4.toByte(),
                                            98.toByte()
                                        )
                                    )

                                } else {

                                    // 按首字母对联系人分组
                                    val c2eIndex = HashMap<String, List<ContactModel>>()

                                    // Each row is filed under one string key. Keys "A" to "Z" are
                                    // sent first, then digit keys, then any other key, and "#"
                                    // last. contactIndex numbers the contacts across all groups in
                                    // that order.
                                    for (model in queryList) {
                                        // "#" stays the key for rows whose name equals their
                                        // phone, so contacts saved under their number are sent in
                                        // the last group.
                                        var groupKey = "#"
                                        val contactName = model.contactName
                                        // Rows with a null name join no group and are never sent,
                                        // yet max still counts them. contactIndex then never
                                        // reaches max, and the final flush after all groups sends
                                        // whatever bytes remain in the buffer.
                                        if (contactName != null) {
                                            // firstChar is the first letter PinyinUtils gives for
                                            // the whole name, uppercased. It is the key for names
                                            // that contain anything other than digits.
                                            val firstChar: String =
                                                PinyinUtils.getFirstLetter(contactName).uppercase()
                                            // py joins the first letter of each character's own
                                            // conversion, uppercased, and is used only in the log
                                            // line below. Blank names give an empty py.
                                            var py = ""
                                            if (contactName.trim().length != 0) {
                                                for (index in contactName.indices) {
                                                    py += PinyinUtils.getFirstLetter(
                                                        contactName.substring(
                                                            index, index + 1
                                                        )
                                                    )
                                                }
                                            }
                                            py = py.uppercase()
                                            AppLogger.logDebug("联系人拼音：$py")

                                            // Keys are picked only for contacts whose name differs
                                            // from their phone; all others keep "#".
                                            if (model.contactName != model.contactPhone) {
                                                val name = model.contactName ?: ""
                                                val length = name.length
                                                var charIndex = 0
                                                // The scan walks the name until it meets a
                                                // non-digit. A name made only of digits is keyed by
                                                // its own first character, so "123" goes under "1".
                                                // Any non-digit, as in "Bob" or "12ab", makes the
                                                // key firstChar instead.
                                                while (true) {
                                                    if (charIndex < length) {
                                                        // Each character examined is also printed to
                                                        // standard output.
                                                        println(name[charIndex])
                                                        if (Character.isDigit(name[charIndex])) {
                                                            charIndex++
                                                            continue
                                                        }
                                                    } else {
                                                        if (model.contactName!!.length != 0) {
                                                            groupKey = model.contactName!![0].toString()
                                                            break
                                                        }
                                                    }
                                                    groupKey = firstChar
                                                    break
                                                }
                                            }

                                            // The first contact for a key starts a new list. Later
                                            // ones are added to a mutable copy that replaces the
                                            // stored list, so each group keeps query order until
                                            // it is sorted below.
                                            if (!(c2eIndex.containsKey(groupKey))) {
                                                val containsList = ArrayList<ContactModel>()
                                                containsList.add(model)
                                                c2eIndex[groupKey] = containsList
                                            } else {
                                                val newList = (c2eIndex[groupKey] as List<ContactModel>).toMutableList()
                                                newList.add(model)
                                                c2eIndex[groupKey] = newList
                                            }
                                        }
                                    }

                                    AppLogger.logDebug("联系人分组：$c2eIndex")

                                    // 每次发送的最大分包数量，为 0 时不分包
                                    val maxPackageNumber = CommandBuilder.getInstance().maxPackets
                                    // A single buffer is shared across all groups and is not reset
                                    // between them, so one packet can hold the end of one letter
                                    // group and the start of the next.
                                    var dataBuffer: ByteArray = ByteArray(0)
                                    // mapIndex walks the characters 'A' to 'Z'. contactIndex is
                                    // the 1-based position of a contact across the whole send.
                                    // partNumberIndex counts the contacts in the current buffer,
                                    // starting at 1.
                                    var mapIndex = 'A'
                                    var contactIndex = 0
                                    var partNumberIndex = 1

                                    // 先发送 A-Z 分组
                                    while (mapIndex <= 'Z') {
                                        // Only uppercase A to Z keys are handled here; lowercase
                                        // keys and other characters wait for the later loops.
                                        if (c2eIndex.containsKey(mapIndex.toString())) {
                                            AppLogger.logDebug(
                                                "遍历联系人：${
                                                    c2eIndex[mapIndex.toString()]
                                                }"
                                            )
                                            val alphabeticalContacts =
                                                c2eIndex[mapIndex.toString()]?.toMutableList()

                                            // 组内按名称排序
                                            if (alphabeticalContacts != null && alphabeticalContacts.isEmpty().not()) {
                                                // This is an in-place exchange sort on the
                                                // uppercased names, so "bob" and "Bob" compare equal
                                                // and keep their relative order. For ["bob", "Al",
                                                // "carl"], the first pass swaps "bob" and "Al", and
                                                // the result is ["Al", "bob", "carl"]. When either
                                                // name in a pair is empty, that pair is skipped. A
                                                // one-item group gives an empty range and no
                                                // comparisons.
                                                for (i in 0..alphabeticalContacts.size - 2) {

                                                    for (j in i + 1 until alphabeticalContacts.size) {
                                                        val element1 =
                                                            alphabeticalContacts.get(j).contactName
                                                        val element =
                                                            alphabeticalContacts.get(i).contactName
                                                        // Names in a group are never null, because null
                                                        // names were left out of grouping; this check still
                                                        // matters for empty names.
                                                        if (element1.isNullOrEmpty() || element.isNullOrEmpty()) {
                                                            continue
                                                        }
                                                        val el1 = element.uppercase()
                                                        val el2 = element1.uppercase()
                                                        if (el1.compareTo(el2) > 0) {
                                                            val temp =
                                                                alphabeticalContacts[i]
                                                            alphabeticalContacts[i] =
                                                                alphabeticalContacts[j]
                                                            alphabeticalContacts[j] = temp
                                                        }
                                                    }
                                                }
                                            }

                                            if (alphabeticalContacts != null) {
                                                // groupIndex is the 0-based position inside the
                                                // current letter group and restarts at 0 for each
                                                // group, while contactIndex keeps counting across
                                                // groups.
                                                var groupIndex = 0
                                                for (model in alphabeticalContacts) {
                                                    val contactInfo = ContactInfo(1)
                                                    // total is the trimmed row count max, the same for
                                                    // every contact in this send.
                                                    contactInfo.total = max
                                                    ++contactIndex
                                                    contactInfo.index = contactIndex
                                                    contactInfo.name = model.contactName
                                                    // All whitespace is removed from the phone number,
                                                    // so "+1 555 0100" is sent as "+15550100". A null
                                                    // phone stays null.
                                                    contactInfo.phone = model.contactPhone?.replace(
                                                        "\\s+".toRegex(),
                                                        ""
                                                    )
                                                    contactInfo.letter = mapIndex.toString()
                                                    contactInfo.groupIndex = groupIndex

                                                    // With packets disabled, each contact becomes its
                                                    // own queued command, and nothing is added to
                                                    // dataBuffer.
                                                    if (maxPackageNumber == 0) {
                                                        // 不分包，直接发送
                                                        val contactPackage =
                                                            ManagerHolder.getHealthManager().packContact(
                                                                contactInfo
                                                            )
                                                        queue.offer(
                                                            contactPackage
                                                        )

                                                    } else {
                                                        // 分包发送
                                                        ManagerHolder.getHealthManager()
                                                        // The contact is serialized and appended to
                                                        // dataBuffer by copying both arrays into a new array
                                                        // one size larger in total.
                                                        val contactModeInByte =
                                                            CommandBuilder.contactToBytes(
                                                                contactInfo
                                                            )

                                                        val newDataBuffer = ByteArray(
                                                            dataBuffer.size + contactModeInByte.size
                                                        )
                                                        System.arraycopy(
                                                            dataBuffer,
                                                            0,
                                                            newDataBuffer,
                                                            0,
                                                            dataBuffer.size
                                                        )
                                                        System.arraycopy(
                                                            contactModeInByte,
                                                            0,
                                                            newDataBuffer,
                                                            dataBuffer.size,
                                                            contactModeInByte.size
                                                        )
                                                        // The buffer is flushed after maxPackageNumber
                                                        // contacts, or at the contact whose index equals
                                                        // max. With maxPackageNumber 3 and max 7, contacts 1
                                                        // to 3 go out together when partNumberIndex reaches
                                                        // 3, then contacts 4 to 6, then contact 7 alone
                                                        // because contactIndex equals max. That makes
                                                        // packets of 3, 3 and 1. With maxPackageNumber 1,
                                                        // every contact is flushed on its own.
                                                        dataBuffer = newDataBuffer

                                                        // 最后一个联系人或达到分包数量时打包加入发送队列
                                                        if (partNumberIndex < maxPackageNumber) {
                                                            ++partNumberIndex
                                                            // This catches the last counted contact when the
                                                            // buffer is not yet full, so the final partial
                                                            // packet is queued without waiting for more
                                                            // contacts.
                                                            if (contactIndex == max) {
                                                                val pack =
                                                                    ManagerHolder.getHealthManager()
                                                                        .packData(
                                                                            dataBuffer
                                                                        )
                                                                queue.offer(pack)
                                                                dataBuffer = byteArrayOf()
                                                                partNumberIndex = 1
                                                            }


                                                        } else {
                                                            // The buffer is full, so it is packed and queued.
                                                            // partNumberIndex goes back to 1 for the next
                                                            // packet.
                                                            val pack =
                                                                ManagerHolder.getHealthManager()
                                                                    .packData(dataBuffer)
                                                            queue.offer(pack)
                                                            dataBuffer = byteArrayOf()
                                                            partNumberIndex = 1
                                                        }

                                                    }
                                                    groupIndex++
                                                }
                                            }

                                            // Removing each sent letter group leaves only digit
                                            // keys, other keys and "#" in the map for the loops
                                            // that follow.
                                            c2eIndex.remove(mapIndex.toString())
                                        }
                                        mapIndex++
                                    }

                                    AppLogger.logDebug("联系人剩余：$c2eIndex")


                                    // The keys are copied with toList first because the inner loop
                                    // removes entries, and removing from a map while iterating its
                                    // live key view throws ConcurrentModificationException. Every
                                    // digit group is sent and removed on the first outer pass, so
                                    // later passes find nothing; groups come out in order "0" to
                                    // "9".
                                    for (c2eIndexKey in c2eIndex.keys.toList()) {
                                        for (digit in '0'..'9') {
                                            if (c2eIndex.containsKey(digit.toString())) {
                                                val alphabeticalContacts =
                                                    c2eIndex[digit.toString()]?.toMutableList()
                                                if (alphabeticalContacts != null && !alphabeticalContacts.isEmpty()) {
                                                    var groupIndex = 0
                                                    // Digit groups are ordered by DateMapComparator(2),
                                                    // not by the exchange sort used for letter groups.
                                                    for (model in alphabeticalContacts.sortedWith(DateMapComparator(2))) {
                                                        val contactInfo: ContactInfo =
                                                            ContactInfo(
                                                                1
                                                            )
                                                        contactInfo.total = max
                                                        ++contactIndex
                                                        contactInfo.index = contactIndex
                                                        contactInfo.name = model.contactName
                                                        contactInfo.phone = model.contactPhone?.replace(
                                                            "\\s+".toRegex(),
                                                            ""
                                                        )
                                                        // The letter field carries the digit key, so "123"
                                                        // is sent with letter "1".
                                                        contactInfo.letter = digit.toString()
                                                        contactInfo.groupIndex = groupIndex

                                                        if (maxPackageNumber == 0) {
                                                            // 不分包，直接发送
                                                            val contactPackage = ManagerHolder
                                                                .getHealthManager().packContact(
                                                                    contactInfo
                                                                )
                                                            queue.offer(
                                                                contactPackage
                                                            )
                                                        } else {
                                                            // 分包发送
                                                            ManagerHolder.getHealthManager()
                                                            val contactModeInByte =
                                                                CommandBuilder.contactToBytes(
                                                                    contactInfo
                                                                )
                                                            val newDataBuffer = ByteArray(
                                                                dataBuffer.size + contactModeInByte.size
                                                            )
                                                            System.arraycopy(
                                                                dataBuffer,
                                                                0,
                                                                newDataBuffer,
                                                                0,
                                                                dataBuffer.size
                                                            )
                                                            System.arraycopy(
                                                                contactModeInByte,
                                                                0,
                                                                newDataBuffer,
                                                                dataBuffer.size,
                                                                contactModeInByte.size
                                                            )
                                                            dataBuffer = newDataBuffer

                                                            // 最后一个联系人或达到分包数量时打包加入发送队列
                                                            if (partNumberIndex < maxPackageNumber) {
                                                                ++partNumberIndex
                                                                if (contactIndex == max) {
                                                                    val pack =
                                                                        ManagerHolder.getHealthManager()
                                                                            .packData(
                                                                                dataBuffer
                                                                            )

                                                                    queue.offer(pack)
                                                                    dataBuffer = byteArrayOf()
                                                                    partNumberIndex = 1
                                                                }


                                                            } else {
                                                                val pack =
                                                                    ManagerHolder.getHealthManager()
                                                                        .packData(dataBuffer)
                                                                queue.offer(pack)
                                                                dataBuffer = byteArrayOf()
                                                                partNumberIndex = 1
                                                            }

                                                        }
                                                        groupIndex++

                                                    }

                                                }
                                                // The digit key is removed whether or not its list
                                                // was empty, so the next loop sees only the
                                                // remaining non-letter, non-digit keys and "#".
                                                c2eIndex.remove(digit.toString())
                                            }
                                        }

                                    }

                                    // 其余非 # 分组
                                    for (shoutInKey in c2eIndex.keys) {

                                        // Only "#" is held back here so that it can be sent last.
                                        // Nothing is removed inside this loop, and because HashMap
                                        // key order is unspecified, the order of these leftover
                                        // groups may differ between runs.
                                        if (!shoutInKey.startsWith("#")) {
                                            // Each leftover group is ordered by
                                            // DateMapComparator(3) before sending.
                                            val alphabeticalContacts = c2eIndex[shoutInKey]
                                                ?.sortedWith(DateMapComparator(3))

                                            if (alphabeticalContacts != null) {
                                                var groupIndex = 0
                                                for (model in alphabeticalContacts) {
                                                    val contactInfo = ContactInfo(1)
                                                    contactInfo.total = max
                                                    ++contactIndex
                                                    contactInfo.index = contactIndex
                                                    contactInfo.name = model.contactName
                                                    contactInfo.phone = model.contactPhone?.replace(
                                                        "\\s+".toRegex(),
                                                        ""
                                                    )
                                                    // Here the letter is the contact's own first
                                                    // character, not the group key, so a contact whose
                                                    // key came from PinyinUtils carries its original
                                                    // first character. Names reaching this loop are
                                                    // never null, so "" appears only for an empty name.
                                                    contactInfo.letter = if (model.contactName
                                                            .isNullOrEmpty()
                                                    ) "" else model.contactName!!
                                                        .get(
                                                            0
                                                        ).toString()
                                                    contactInfo.groupIndex = groupIndex

                                                    if (maxPackageNumber == 0) {
                                                        // 不分包，直接发送
                                                        val contactPackage =
                                                            ManagerHolder.getHealthManager()
                                                                .packContact(contactInfo)
                                                        queue.offer(contactPackage)
                                                    } else {
                                                        // 分包发送
                                                        ManagerHolder.getHealthManager()
                                                        val contactModeInByte =
                                                            CommandBuilder.contactToBytes(
                                                                contactInfo
                                                            )
                                                        val newDataBuffer = ByteArray(
                                                            dataBuffer.size + contactModeInByte.size
                                                        )
                                                        System.arraycopy(
                                                            dataBuffer,
                                                            0,
                                                            newDataBuffer,
                                                            0,
                                                            dataBuffer.size
                                                        )
                                                        System.arraycopy(
                                                            contactModeInByte,
                                                            0,
                                                            newDataBuffer,
                                                            dataBuffer.size,
                                                            contactModeInByte.size
                                                        )
                                                        dataBuffer = newDataBuffer

                                                        // 最后一个联系人或达到分包数量时打包加入发送队列
                                                        if (partNumberIndex < maxPackageNumber) {
                                                            ++partNumberIndex
                                                            if (contactIndex == max) {
                                                                val pack =
                                                                    ManagerHolder.getHealthManager()
                                                                        .packData(
                                                                            dataBuffer
                                                                        )
                                                                queue.offer(pack)
                                                                dataBuffer = byteArrayOf()
                                                                partNumberIndex = 1
                                                            }


                                                        } else {
                                                            val pack =
                                                                ManagerHolder.getHealthManager()
                                                                    .packData(
                                                                        dataBuffer
                                                                    )
                                                            queue.offer(pack)
                                                            dataBuffer = byteArrayOf()
                                                            partNumberIndex = 1
                                                        }
                                                    }
                                                    groupIndex++

                                                }
                                            }

                                        }
                                    }

                                    // 最后发送 # 分组
                                    if (c2eIndex.containsKey("#")) {
                                        // The "#" group is sent in query order with no sorting,
                                        // and every entry in it has the letter "#".
                                        val tempList = c2eIndex["#"]
                                        if (tempList != null) {
                                            var groupIndex = 0
                                            for (contact in tempList) {
                                                val contactInfo = ContactInfo(1)
                                                contactInfo.total = max
                                                ++contactIndex
                                                contactInfo.index = (contactIndex)
                                                contactInfo.name = (contact.contactName)
                                                contactInfo.phone = (contact.contactPhone?.replace(
                                                    "\\s+".toRegex(),
                                                    ""
                                                ))
                                                contactInfo.letter = ("#")
                                                contactInfo.groupIndex = (groupIndex)

                                                if (maxPackageNumber == 0) {
                                                    // 不分包，直接发送
                                                    val contactPackage = ManagerHolder.getHealthManager()
                                                        .packContact(contactInfo)
                                                    queue.offer(contactPackage)
                                                } else {
                                                    // 分包发送
                                                    ManagerHolder.getHealthManager()
                                                    val contactModeInByte = CommandBuilder.contactToBytes(contactInfo)
                                                    val newDataBuffer = ByteArray(
                                                        dataBuffer.size + contactModeInByte.size
                                                    )
                                                    System.arraycopy(
                                                        dataBuffer,
                                                        0,
                                                        newDataBuffer,
                                                        0,
                                                        dataBuffer.size
                                                    )
                                                    System.arraycopy(
                                                        contactModeInByte,
                                                        0,
                                                        newDataBuffer,
                                                        dataBuffer.size,
                                                        contactModeInByte.size
                                                    )
                                                    dataBuffer = newDataBuffer

                                                    // 最后一个联系人或达到分包数量时打包加入发送队列
                                                    if (partNumberIndex < maxPackageNumber) {
                                                        ++partNumberIndex
                                                        if (contactIndex == max) {
                                                            val pack = ManagerHolder.getHealthManager()
                                                                .packData(
                                                                    dataBuffer
                                                                )
                                                            queue.offer(pack)
                                                            dataBuffer = byteArrayOf()
                                                            partNumberIndex = 1
                                                        }


                                                    } else {
                                                        val pack = ManagerHolder.getHealthManager().packData(
                                                            dataBuffer
                                                        )
                                                        queue.offer(pack)
                                                        dataBuffer = byteArrayOf()
                                                        partNumberIndex = 1
                                                    }
                                                }
                                                groupIndex++

                                            }
                                        }
                                    }

                                    // Leftover bytes are flushed once every group is done. This
                                    // happens only in packet mode, when the last packet was
                                    // neither full nor ended on contactIndex equal to max, for
                                    // example when rows with null names were counted in max but
                                    // never sent.
                                    if (dataBuffer.isNotEmpty()) {
                                        queue.offer(ManagerHolder.getHealthManager().packData(dataBuffer))
                                    }
                                }

                                // 发送队列中的指令
                                manager.sendNextContact()
                            }


                        } else if (nowManager is FirmwareUpdateManager) {
                            val manager = nowManager
                            if (manager != null) {
                                // contactsTemp starts empty. WeightDbWriter receives it along with
                                // the row list and the cap, and the log loop and packet builder
                                // below read only what ends up in it.
                                val contactsTemp = ArrayList<ContactParcel>()
                                val queryList = ArrayList(ChildTaskUtils.queryAll(arrayOf<Any>(), 0, DbHolder.db, ContactModel::class, "TRUEPREDICATE").filterIsInstance<ContactModel>())
                                // This path caps the list at 10 contacts no matter what the device
                                // reports, so 14 stored rows give a count of 10 and 3 rows give 3.
                                val count = min(10, queryList.size)
                                DbHolder.db.writeBlocking(WeightDbWriter(count, queryList, contactsTemp))


                                for (contactParcel in contactsTemp) {
                                    AppLogger.logDebug("联系人信息 ：${contactParcel.name}, ${contactParcel.number}")
                                }

                                // The session supplies the device feature set, the connector used
                                // to write and the earliest time for the next operation.
                                val session = manager.context.notifier.state.session
                                val completable: io.reactivex.rxjava3.core.Completable
                                // When DeviceChecks.k returns true for the session features and
                                // 271, no bytes are built. The send ends as an error with
                                // FcUnSupportFeatureException, which goes to the error handler at
                                // subscribe.
                                if (DeviceChecks.k(session.config.features, 271)) {
                                    completable = io.reactivex.rxjava3.core.Completable.error(
                                        FcUnSupportFeatureException()
                                    )
                                } else {
                                    // 按 277 字节分包：序号、号码长度、号码、名称长度、名称
                                    val packets = ArrayList<ByteArray>(2)
                                    // Byte 0 of each packet is kept for the total contact count,
                                    // so entries start at offset 1. Each entry is laid out as
                                    // [index][number length][number][name length][name].
                                    val buffer = ByteArray(277)
                                    // contactCount is both the per-entry index written into each
                                    // entry and, once the loop finishes, the total stamped into
                                    // byte 0 of every packet. Entries without a name or number are
                                    // skipped and not counted.
                                    var contactCount: Byte = 0
                                    var offset = 1
                                    for (index in 0 until contactsTemp.size) {
                                        val contactParcel = contactsTemp[index]
                                        val empty = TextUtils.isEmpty(contactParcel.name)
                                        val name = contactParcel.name
                                        val number = contactParcel.number
                                        // Contacts with an empty name or empty number are logged
                                        // and left out of the packets. Their index is not used, so
                                        // the indexes written stay consecutive.
                                        if (!empty && !TextUtils.isEmpty(number)) {
                                            // Parentheses are removed but spaces and dashes stay,
                                            // so "(555) 0100" becomes "555 0100". Both strings are
                                            // encoded with the platform default charset.
                                            val numberBytes = number.replace("(", "").replace(")", "")
                                                .toByteArray(Charset.defaultCharset())
                                            // The number is capped at 20 bytes and the name at 32,
                                            // so one entry takes at most 3 + 20 + 32 = 55 bytes.
                                            val numberLength = min(numberBytes.size, 20)
                                            val nameBytes = name.toByteArray(Charset.defaultCharset())
                                            val nameLength = min(nameBytes.size, 32)
                                            // If adding this entry would reach 277 bytes, the
                                            // bytes so far become their own packet and the buffer
                                            // restarts at offset 1. At offset 250 with an 11-byte
                                            // number and a 15-byte name, 250 + 3 + 26 = 279, so
                                            // the first 250 bytes are flushed.
                                            if (offset + 3 + nameLength + numberLength >= 277) {
                                                val packet = ByteArray(offset)
                                                System.arraycopy(buffer, 0, packet, 0, offset)
                                                packets.add(packet)
                                                offset = 1
                                            }
                                            // Worked layout for a first entry with a 7-byte number
                                            // and the name "Ann": byte 1 is index 0, byte 2 is 7,
                                            // bytes 3 to 9 hold the number, byte 10 is 3, bytes 11
                                            // to 13 hold the name, and offset moves to 14.
                                            val lengthIndex = offset + 1
                                            buffer[offset] = contactCount
                                            val numberIndex = offset + 2
                                            buffer[lengthIndex] = numberLength.toByte()
                                            System.arraycopy(numberBytes, 0, buffer, numberIndex, numberLength)
                                            val nameLengthIndex = numberIndex + numberLength
                                            val nameIndex = nameLengthIndex + 1
                                            buffer[nameLengthIndex] = nameLength.toByte()
                                            System.arraycopy(nameBytes, 0, buffer, nameIndex, nameLength)
                                            offset = nameIndex + nameLength
                                            contactCount++
                                        } else {
                                            LogTree.logContact(arrayOf<Any?>(name, number))
                                        }
                                        // The last packet is cut on the final list index, even
                                        // when that last contact was skipped. If every contact was
                                        // skipped, this packet has only byte 0, which holds a
                                        // count of 0.
                                        if (index == contactsTemp.size - 1) {
                                            val packet = ByteArray(offset)
                                            System.arraycopy(buffer, 0, packet, 0, offset)
                                            packets.add(packet)
                                        }
                                    }
                                    val fcPackets = ArrayList<FcPacket>(2)
                                    // No packets exist only when contactsTemp is empty. A single
                                    // one-byte zero payload is then sent, so the device still
                                    // receives an empty list.
                                    if (packets.size <= 0) {
                                        fcPackets.add(FcPacket(2.toByte(), 84.toByte(), ByteArray(1)))
                                    } else {
                                        for (packet in packets) {
                                            // Earlier packets were copied out of the shared
                                            // buffer, so stamping the final count here reaches
                                            // every packet. Two flushed packets with 4 and 3
                                            // entries both carry 7 in byte 0.
                                            packet[0] = contactCount
                                            fcPackets.add(FcPacket(2.toByte(), 84.toByte(), packet))
                                        }
                                    }
                                    val groupPacket = FcGroupPacket(fcPackets)
                                    // The grouped write is turned into a Completable that ignores
                                    // any replies and finishes when the operation completes.
                                    var writeCompletable = session.connector.operation(groupPacket).ignoreElements()
                                    // The write is held back until session.nextOperationTime, but
                                    // never for more than 2000 ms. If the next operation is
                                    // allowed 3500 ms from now, the wait is 2000 ms; if that time
                                    // has already passed, the delay is 0 or less and no timer is
                                    // added.
                                    var delay = session.nextOperationTime - System.currentTimeMillis()
                                    if (delay > 2000L) {
                                        delay = 2000L
                                    }
                                    LogTree.logDelay(arrayOf<Any?>())
                                    if (delay > 0L) {
                                        val unit = TimeUnit.MILLISECONDS
                                        val scheduler = SchedulerHolder.defaultScheduler
                                        Objects.requireNonNull(unit, "unit is null")
                                        Objects.requireNonNull(scheduler, "scheduler is null")
                                        // The timer runs on SchedulerHolder.defaultScheduler, and
                                        // the write subscribes only after it fires.
                                        writeCompletable = io.reactivex.rxjava3.core.Completable.timer(delay, unit, scheduler)
                                            .andThen(writeCompletable)
                                    }
                                    // ContactSyncAction, built with the session and the contacts
                                    // sent, runs only after the write completes successfully, not
                                    // on error.
                                    completable = writeCompletable.doOnComplete(ContactSyncAction(0, session, contactsTemp))
                                }
                                // subscribe passes DeviceEventRunnable(21) as the completion
                                // action and CrpCallbackHandler.completeAction as the error
                                // handler. The returned Disposable is not kept, and the send keeps
                                // running after the activity finishes.
                                completable.compose(RxTransformers.completableTransformer).subscribe(
                                    DeviceEventRunnable(21),
                                    CrpCallbackHandler.completeAction
                                )
                            }
                        }
                    }
                    // ContactRealmAction runs in a blocking write after whichever branch ran,
                    // including when the device was not connected or the send failed.
                    DbHolder.db.writeBlocking(ContactRealmAction(activity, 0))
                    // The activity closes right after the synchronous sends are queued. Only the
                    // FirmwareUpdateManager write may still be pending at this point.
                    activity.finish()
                }
            }
        }
    }
}
