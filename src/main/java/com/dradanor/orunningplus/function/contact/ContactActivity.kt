/*
 * Shows and edits the list of phone contacts to sync to a watch, capped at a per-device maximum,
 * with an optional SOS section. initData picks the cap, and initView themes the toolbar and
 * header, binds a ContactAdapter to the shared selectedContacts list, runs numbered Realm write
 * actions and wires click listeners. Contacts picked in other screens come back through
 * onActivityResult, which strips spaces and hyphens and hands each row or list to a blocking Realm
 * write. addContact enforces the cap and rejects duplicate phone numbers. EventBus is registered
 * in onStart and unregistered in onDestroy, and Veepoo messages in onGetEvent reload the list.
 */
package com.dradanor.orunningplus.function.contact

import android.content.ContentResolver
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import schema.MessageHandler
import schema.SwitchRunnable
import com.just.agentweb.R
import com.dradanor.db.model.ContactModel
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityContactBinding
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.FunDoDeviceManager
import com.dradanor.orunningplus.manager.VeepooManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeHelper
import app.database.RealmDatabase
import app.dispatch.RealmWriteAction
import device.DeviceTypeUtils
import event.EventMessage
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.callbacks.MultiCallbackHandler
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.StringRes

/**
 * Screen logic is split between this class and helper objects (ContactRealmAction,
 * ContactClickListener, ContactSaveAction) that receive the activity itself plus an integer code.
 */
class ContactActivity : BaseActivity<ActivityContactBinding>() {

    // request code
    val requestContactPickSecond = 1
    /**
     * These request codes and REQUEST_PICK_CONTACT (0) are matched in onActivityResult, so the
     * three values must stay distinct.
     */
    val requestContactList = 2

    /**
     * Stays null until initView runs, so the `?.` calls on it do nothing before then.
     */
    var contactAdapter: ContactAdapter? = null
    companion object {
        const val REQUEST_PICK_CONTACT = 0
    }
    /**
     * Upper bound checked in addContact; it stays 10 until initData replaces it.
     */
    var maxContactCount = 10
    /**
     * The adapter holds this same list instance, so any change here needs a matching notify call
     * on contactAdapter.
     */
    val selectedContacts = ArrayList<ContactModel>()

    /** The screen's state that outlives it: how many SOS contacts the list holds. */
    val viewModel: ContactViewModel by lazy { androidx.lifecycle.ViewModelProvider(this)[ContactViewModel::class.java] }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_contact
    }

    override fun initData() {
        // FunDo devices get a fixed cap of 10, and others read the stored device limit, also
        // falling back to 10 when it is absent.
        maxContactCount =if (AccountManager.getUserManager().deviceBusiness is FunDoDeviceManager){
            10
        }else{
            SharedPrefsUtils.getInt(
                "device_support_contact_number",
                10
            )
        }
    }

    override fun initInfo() {}
    override fun initView() {
        initToolbar(
            mBind.includeToolbar,
            getString(StringRes.sync_contact),
            true
        )
        mBind.includeToolbar.tvRight.text =
            OSportApplication.getContext().resources.getString(StringRes.reminders_save)

        // Passing selectedContacts directly means addContact and onGetEvent change the adapter's
        // data in place.
        contactAdapter = ContactAdapter(LayoutIds.item_sync_contacts, selectedContacts)

        // Runs on the calling thread and finishes before theming; onGetEvent repeats this same
        // action (code 2) after clearing the list.
        RealmDatabase.db.writeBlocking(ContactRealmAction(this,2))

        //初始化Theme
        val themeColor = getThemeColor()
        if (themeColor?.themeName != null) {
            val themeEnabled = ThemeHelper.getThemeConfig().isEnabled()
            // The title and toolbar get theme colours unless the theme is "white" while the theme
            // config is enabled; an empty or missing nav colour falls back to white.
            if (themeColor?.themeName != "white" || !themeEnabled) {
                mBind.includeToolbar.tvTitle.setTextColor(
                    if (themeColor?.navTextColor != "" && !TextUtils.isEmpty(
                            themeColor?.navTextColor
                        )
                    ) Color.parseColor(themeColor?.navTextColor) else ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(
                    if (themeColor?.navBackColor != "" && !TextUtils.isEmpty(
                            themeColor?.navBackColor
                        )
                    ) Color.parseColor(themeColor?.navBackColor) else ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
            }

            // Only these two package names with the white theme use colorPrimary for the title;
            // every other case tints the save text with navTextColor or white.
            if ((packageName == "com.dradanor.silvercrestwatch"
                        || packageName == "com.dradanor.crivitwatch") && themeColor?.themeName == "white"
            ) {
                mBind.includeToolbar.tvTitle.setTextColor(
                    ContextCompat.getColor(OSportApplication.getContext(), ColorRes.colorPrimary)
                )
                com.veepoo.protocol.OneLineHelpers.n(ColorRes.colorPrimary, mBind.includeToolbar.tvRight)
            } else {
                mBind.includeToolbar.tvRight.setTextColor(
                    if (themeColor?.navTextColor != "" && !TextUtils.isEmpty(
                            themeColor?.navTextColor
                        )
                    ) Color.parseColor(themeColor?.navTextColor) else ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
            }


            // firstOrNull yields null when the background list is empty, and that null goes
            // straight to CommonUtils.parseColor.
            mBind.rootLayout.setBackgroundColor(CommonUtils.parseColor(themeColor?.backGroundColorLists?.firstOrNull())) //背景
            // Exactly two background colours give the header a left-to-right gradient; any other
            // count uses the first colour as a solid fill.
            if (getBackGroundColorLists() != null && getBackGroundColorLists()?.size == 2) {
                val colors = intArrayOf(
                    CommonUtils.parseColor(
                        getBackGroundColorLists()?.get(0)
                    ),
                    CommonUtils.parseColor(
                        getBackGroundColorLists()?.get(1)
                    )
                )
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    colors
                )

                mBind.headerLayout.background = gradientDrawable
            } else {
                mBind.headerLayout.setBackgroundColor(CommonUtils.parseColor(getBackGroundColorLists()?.firstOrNull()))
            }
        }

        // Also runs when themeColor is null: both comparisons are then true and
        // TextUtils.isEmpty(null) is true, so the back icon is tinted white.
        if (themeColor?.navImageColor != "") {
            if (themeColor?.themeName != "white") {
                mBind.includeToolbar.ivBack.setColorFilter(
                    if (themeColor?.navImageColor != "" && !TextUtils.isEmpty(
                            themeColor?.navImageColor
                        )
                    ) Color.parseColor(themeColor?.navImageColor) else ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
            } else if (packageName == "com.dradanor.crivitwatch") {
                // A white theme tints the back icon only for this package; other white-theme apps
                // keep the default tint.
                mBind.includeToolbar.ivBack.setColorFilter(
                    ContextCompat.getColor(
                        OSportApplication.getContext(),
                        ColorRes.toolbarIconColor
                    )
                )
            }
        }

        mBind.rvContacts.layoutManager = LinearLayoutManager(this)
        mBind.rvContacts.adapter = contactAdapter

        // When the "sos_contact" flag is false, the SOS row is removed from layout instead of
        // being loaded with action 3.
        if (SharedPrefsUtils.getBoolean("sos_contact", false)) {
            RealmDatabase.db.writeBlocking(ContactRealmAction(this,3))
        } else {
            mBind.sosLayout.visibility = View.GONE
        }
        // Each helper gets the activity and a code (11 or 4), so adapter row events are routed
        // back through them rather than handled in the adapter.
        contactAdapter?.apply {
            activityHolder = MessageHandler(this@ContactActivity, 11)
            sosActivityHolder = MultiCallbackHandler(this@ContactActivity, 11)
            clickListener = ContactRealmAction(this@ContactActivity, 4)
        }
        // One listener class serves all three targets, told apart by code: 0 for adding, 1 for
        // SOS, 2 for the save text.
        mBind.addContactLayout.setOnClickListener(
            ContactClickListener(this, 0)
        )
        mBind.sosLayout.setOnClickListener(
            ContactClickListener(this, 1)
        )
        mBind.includeToolbar.tvRight.setOnClickListener(
            ContactClickListener(this, 2)
        )
        // Veepoo devices ask the watch for its contact list, and onGetEvent handles the Veepoo
        // messages; INVISIBLE hides the save text but keeps its space in the toolbar.
        if (DeviceTypeUtils.isDeviceType("DEVICE_VEEPOO")) {
            VeepooManager.getInstance().requestContacts()
            mBind.includeToolbar.tvRight.visibility = View.INVISIBLE
        }
    }

    /**
     * The cap is checked before the duplicate test, so with cap 10 and 10 entries even a duplicate
     * number shows the limit toast.
     */
    fun addContact(contactModel: ContactModel) {
        if (selectedContacts.size < maxContactCount) {
            var isExist= false
            val phone= contactModel.contactPhone
            for(c in selectedContacts){
                // Duplicates are found by exact string equality on contactPhone, so "138 1234" and
                // "1381234" count as different.
                if (phone == c.contactPhone){
                    isExist= true
                    break
                }
            }
            if (!isExist){
                selectedContacts.add(contactModel)
                if (selectedContacts.isNotEmpty()) {
                    // The new item is always last, so its position is size - 1.
                    contactAdapter?.notifyItemInserted(selectedContacts.size - 1)
                }
            }
        } else {
            val tips =getString(StringRes.cantact_max_tip)
            // Substitutes the cap for a literal "%s" in the text, e.g. a cap of 10 turns "%s" into
            // "10".
            val format = tips.replace("%s", maxContactCount.toString())
            // Posting to the main dispatcher lets addContact be called from a worker thread
            // without touching the UI off the main thread.
            lifecycleScope.launch(Dispatchers.Main) {
                Toast.makeText(this@ContactActivity, format, Toast.LENGTH_SHORT).show()
            }
        }
    }


    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-OK result, such as the user backing out of the picker, is ignored for every
        // request code.
        if (resultCode != RESULT_OK) {
            return
        }
        if (requestCode == REQUEST_PICK_CONTACT) {
            //取得联系人返回
            if (data != null) {
                try {
                    if (data.data != null) {
                        val contentResolver: ContentResolver = contentResolver
                        // The column order matters: the getString indices below read index 0 as
                        // number, 1 as name and 2 as thumbnail URI; a null cursor fails the `!!`
                        // and lands in the catch.
                        val cursor: Cursor =
                            contentResolver.query(
                                data.data!!, arrayOf(
                                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                                    ContactsContract.Contacts.DISPLAY_NAME,
                                    ContactsContract.Contacts.Photo.PHOTO_THUMBNAIL_URI
                                ), null, null, null
                            )!!
                        try {
                        // Each row is normalised before saving, e.g. name "Ann Lee" becomes
                        // "AnnLee" and number "138 1234-5678" becomes "13812345678".
                        while (cursor.moveToNext()) {
                            //获取联系人姓名
                            var name = cursor.getString(1)
                            name = Regex(" ").replace(name, "")
                            //获取联系人电话号码
                            var number = cursor.getString(0)
                            number = Regex(" ").replace(number, "")
                            // The cleaned number is boxed in a Ref.ObjectRef, and the save action
                            // gets that box rather than the plain string.
                            val numberRef = Ref.ObjectRef<String>()
                            numberRef.element = Regex("-").replace(number, "")
                            val photo = cursor.getString(2)
                            GeoLogUtils.log("输出number${numberRef.element}")
                            //数据添加到数据库
                            RealmDatabase.db.writeBlocking(ContactSaveAction(this,photo,numberRef,name,0))
                        }
                        } finally {
                            // Closing in finally releases the cursor even when a save action
                            // throws.
                            cursor.close()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (requestCode == requestContactPickSecond) {
            //取得联系人返回
            if (data != null) {
                try {
                    if (data.data != null) {
                        val contentResolver: ContentResolver = contentResolver
                        val cursor: Cursor =
                            contentResolver.query(
                                data.data!!, arrayOf(
                                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                                    ContactsContract.Contacts.DISPLAY_NAME,
                                    ContactsContract.Contacts.Photo.PHOTO_THUMBNAIL_URI
                                ), null, null, null
                            )!!
                        try {
                        // Same normalisation as the REQUEST_PICK_CONTACT branch, but each row is
                        // written with save mode 1.
                        while (cursor.moveToNext()) {
                            //获取联系人姓名
                            var name = cursor.getString(1)
                            name = Regex(" ").replace(name, "")
                            //获取联系人电话号码
                            var number = cursor.getString(0)
                            number = Regex(" ").replace(number, "")
                            val numberRef = Ref.ObjectRef<String>()
                            numberRef.element = Regex("-").replace(number, "")
                            val photo = cursor.getString(2)
                            GeoLogUtils.log("输出number${numberRef.element}")
                            //数据添加到数据库
                            RealmDatabase.db.writeBlocking(ContactSaveAction(this,name,numberRef,photo,1))
                        }
                        } finally {
                            cursor.close()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (requestCode == requestContactList) {
            if (data == null) return
            // API 33+ uses the typed getParcelableArrayListExtra overload and older releases use
            // the untyped one; both read the "list" extra and may yield null.
            val mList: ArrayList<ContactModel>?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mList = data.getParcelableArrayListExtra("list", ContactModel::class.java)
            } else {
                mList = data.getParcelableArrayListExtra("list")
            }
            com.jieli.component.utils.ComponentUtilsAliases.x(
                "parcelableArrayListExtra=",
                mList
            )
            // The whole list, even if null, goes to a single blocking Realm write with code 8.
            RealmDatabase.db.writeBlocking(RealmWriteAction(8,mList,this))
        }
    }

    /**
     * Empty on purpose here: clicks are handled by the ContactClickListener instances set in
     * initView.
     */
    override fun onClick(v: View) {}
    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onStart.
        unregisterEventBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(messageEvent: EventMessage) {
        // The list is cleared first so reloading through action 2 starts empty, then a full
        // refresh is needed because the rows were replaced in place.
        if (messageEvent.message == "veepoo_contact_call") {
            selectedContacts.clear()
            RealmDatabase.db.writeBlocking(ContactRealmAction(this,2))
            contactAdapter?.notifyDataSetChanged()
            GeoLogUtils.log("输出numberdeleteVEEPOO_CONTACT_CALL")
        } else if (messageEvent.message == "veepoo_contact_call_delete") {
        } else if (messageEvent.message == "veepoo_contact_call_delete_error") {
            // onGetEvent already runs on the main thread, so runOnUiThread executes SwitchRunnable
            // right away before the contacts are requested from the device again.
            runOnUiThread(SwitchRunnable(this, 24))
            VeepooManager.getInstance().requestContacts()
        }
    }

    override fun onResume() {
        super.onResume()
        // Only writes a log line on each resume.
        GeoLogUtils.log("输出numberdeleteVEEPOO_CONTACT_CALL")
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart means events are delivered from the first start until the
        // activity is destroyed.
        registerEventBus(this)
    }
}
