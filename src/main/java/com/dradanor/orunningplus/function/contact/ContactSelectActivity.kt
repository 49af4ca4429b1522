/*
 * Reads every phone row from the system address book, sorts the rows, and shows them in a list
 * grouped by the first letter of each name. The activity also colours the toolbar, letter slide
 * bar and background from the current theme. initData fills contactList and passes it to
 * showGroupedContacts, which builds ContactGroup buckets and a new adapter. The adapter shares the
 * same selectedContacts list, so each row shows a selection icon for the contacts in that list.
 * The search box, slide bar and save button each hand their events to listener objects given this
 * activity.
 */
package com.dradanor.orunningplus.function.contact

import com.dradanor.db.model.DataColorModel
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.jieli.jl_rcsp.tool.callback.SelectionAndCameraListener
import com.dradanor.db.model.ContactModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityContactNewBinding
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import callbacks.SideIndexProvider
import app.reminder.ViewHelper
import app.ui.listener.DispatchClickListener
import app.util.FieldComparator
import grouping.ContactGroup
import com.dradanor.orunningplus.utils.DateFormatUtils
import res.StringRes
import java.util.Locale

class ContactSelectActivity : BaseActivity<ActivityContactNewBinding>() {
    /**
     * The adapter is given this same list in showGroupedContacts and checks it when it picks each
     * row's selection icon.
     */
    val selectedContacts = ArrayList<ContactModel>()
    /**
     * A new adapter is built each time showGroupedContacts runs, so the adapter in use always
     * matches the last list that was grouped.
     */
    lateinit var adapter: NoFooterAdapter

    companion object {
        const val initialIndex = 0
    }

    // Pool of contacts loaded from the platform address book.
    val contactList: ArrayList<ContactModel> = ArrayList()
    /**
     * One layout manager is kept and attached again on each call to showGroupedContacts.
     */
    val layoutManager = LinearLayoutManager(this)

    /**
     * Clicks go to the listeners set in initView, so this override does nothing.
     */
    override fun onClick(v: View) {}

    /**
     * Re-bucket [contacts] by name initial and render them.
     */
    fun showGroupedContacts(contacts: ArrayList<ContactModel>) {
        mBind!!.recyclerView.layoutManager = layoutManager
        //Rearray it with name initial.
        val list = ArrayList<ContactGroup>()
        // Maps a bucket key to its contacts: the key is an upper-case letter A to Z, or "#" for
        // any other first character.
        val groups = HashMap<String, ArrayList<ContactModel>>()
        for (contact in contacts) {
            val originalName: ContactModel = contact
            // Grouping uses the first character of the string returned by
            // DateFormatUtils.toPinyin, not the raw display name. Contacts keep their incoming
            // sorted order inside each bucket.
            val tempName = DateFormatUtils.toPinyin(originalName.contactName)
            val upName = tempName.uppercase(Locale.getDefault())
            var i = "#"
            // A name that converts to an empty string goes into no bucket, so it does not appear
            // in the list.
            if (upName.isNotEmpty()) {
                val firstChar = upName[0]
                // For example, "ZHANG" goes to bucket "Z", while "123" or "(Office)" keeps the key
                // "#".
                if (firstChar in 'A'..'Z') {
                    i = firstChar.toString()
                }
                if (groups.containsKey(i)) {
                    groups[i]!!.add(originalName)
                } else {
                    val array = ArrayList<ContactModel>()
                    array.add(originalName)
                    groups[i] = array
                }
            }
        }


        // These are the character codes of 'A' to 'Z', so groups are emitted in alphabetical order
        // and letters with no contacts get no header.
        for (i in 65..90) { // 'A' ~ 'Z'
            val initial = i.toChar()
            if (groups.containsKey(initial.toString())) {
                list.add(ContactGroup(initial.toString(), groups[initial.toString()]))
            }
        }
        // The "#" bucket is added only after the letter loop, so it is always the last group.
        if (groups.containsKey("#")) {
            list.add(ContactGroup("#", groups["#"]))
            //[#] part lay at bottom
        }
        GeoLogUtils.logDebug("结果 -》$list")
        adapter = NoFooterAdapter(this)
        // The adapter's themeColor must be set before it binds any rows, so an empty
        // DataColorModel stands in when no theme colour is stored.
        adapter.themeColor = GeoLogUtils.lazyHolder.getThemeColor() ?: DataColorModel()
        adapter.groups = list
        adapter.selectedContacts = selectedContacts
        adapter.setOnHeaderClickListener(SideIndexProvider(25))
        adapter.setOnChildClickListener(SelectionAndCameraListener(17, list, this))
        mBind!!.recyclerView.adapter = adapter
    }

    override fun getLayoutId(): Int = LayoutIds.activity_contact_new

    override fun initView() {
        // Theme colours are applied only when the theme has a global text colour. Color.parseColor
        // throws on a non-empty string it cannot parse.
        if (themeColor?.globalTextColor != null) {
            val theme = ThemeSettings.getInstance().isEnabled()
            // The toolbar keeps its layout colours only when the theme is "white" and
            // ThemeSettings is enabled.
            if (themeColor?.themeName != "white" || !theme) {
                mBind!!.includeToolbar.toolbarTitle.setTextColor(
                    if (themeColor?.navTextColor!="" && !TextUtils.isEmpty(themeColor?.navTextColor))
                        Color.parseColor(themeColor?.navTextColor)
                    else
                        Color.WHITE)
                mBind!!.includeToolbar.toolbarBackground.setBackgroundColor(
                    if (themeColor?.navBackColor!="" && !TextUtils.isEmpty(themeColor?.navBackColor))
                        Color.parseColor(themeColor?.navBackColor)
                    else
                        Color.WHITE
                )
            }
            mBind!!.slideBar.setDefaultColor(
                CommonUtils.parseColorOrDefault(themeColor?.globalTextColor)
            )
            mBind!!.includeToolbar.tvRight.setTextColor(
                CommonUtils.parseColorOrDefault(themeColor?.navTextColor)
            )
            // This runs after the earlier title colour is set, so navTextColor passed through
            // parseColorOrDefault is the colour the title ends up with.
            mBind!!.includeToolbar.toolbarTitle.setTextColor(
                CommonUtils.parseColorOrDefault(themeColor?.navTextColor)
            )

            val backGradientColor = backGroundColorLists
            // With exactly two background colours, the background is a left-to-right gradient. Any
            // other count uses the first colour, or null when the list is empty.
            if (backGradientColor!=null && backGradientColor!!.size == 2){
                val startColor = CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0))
                val endColor = CommonUtils.parseColorOrDefault(backGroundColorLists?.get(1))
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(startColor, endColor)
                )
                mBind!!.viewBackground.setBackground(gradientDrawable)
            }else{
                mBind!!.viewBackground.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(backGroundColorLists?.firstOrNull())
                )
            }
        }
        // A null navImageColor also passes this check, and in a non-white theme it leads to a
        // white tint.
        if (themeColor?.navImageColor != ""){
            if (themeColor?.themeName != "white"){
                mBind!!.includeToolbar.ivBack.setColorFilter(
                    if (themeColor?.navImageColor!="" && !TextUtils.isEmpty(themeColor?.navImageColor))
                        Color.parseColor(themeColor?.navImageColor)
                    else
                        Color.WHITE)
            }else{
                // In the white theme, the back icon is tinted only when the package name equals
                // this value. Otherwise it keeps its layout colour.
                if (packageName == "com.example.partnerapp")
                mBind!!.includeToolbar.ivBack.setColorFilter(
                    ContextCompat.getColor(AppContextHolder.appContext, ColorRes.toolbarIconColor)
                )
            }
        }
        initToolbar(mBind!!.includeToolbar, getString(StringRes.select_contacts), true)

        //== Set save btn.
        mBind!!.includeToolbar.tvRight.text = AppContextHolder.appContext.getResources().getString(StringRes.reminders_save)
        //== Set letter slide bar.
        mBind!!.slideBar.setOnTouchLetterChangeListener(ContactCallbackDispatcher(this, 0))
        mBind!!.slideBar.setTextSize(14)
        //== Set Right top "SAVE" btn.
        mBind!!.includeToolbar.tvRight.setOnClickListener(DispatchClickListener(this, 8))
        //== Setting contact text-search
        mBind!!.searchView.onActionViewExpanded()
        mBind!!.searchView.clearFocus()
        mBind!!.searchView.setOnQueryTextListener(ContactSearchQueryListener(this, 0))
    }

    /**
     *  Query system address book  -> sort -> [showGroupedContacts]
     */
    override fun initData() {
        try {
            // Phone.CONTENT_URI returns one row per phone number, and "data1" holds the number. A
            // contact with two numbers therefore becomes two ContactModel entries.
            val cursor =
                contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, arrayOf("display_name", "data1"), null, null, null)
            // If the query returns null, nothing is grouped and the list stays empty. cursor.use
            // closes the cursor even if a row fails.
            if (cursor != null) cursor.use {
                while (cursor.moveToNext()) {
                    //Get contact name.
                    val contactName = cursor.getString(cursor.getColumnIndex("display_name"))
                    //Get contact phone number.
                    val contactPhone = cursor.getString(cursor.getColumnIndex("data1"))
                    GeoLogUtils.logDebug(
                        "获取系统联系人信息 -》  $contactName $contactPhone"
                    )
                    val contact = ContactModel()
                    contact.contactPhone = contactPhone
                    contact.contactName = contactName
                    //add contact information into list.
                    contactList.add(contact)
                }
                // Rows are appended to contactList without clearing it first. Sorting runs only
                // when there are at least two entries.
                if (contactList.size > 1)
                    contactList.sortWith(FieldComparator(8))
                GeoLogUtils.logDebug("排序后 -》 $contactList")
                // Grouping keeps this sorted order inside each letter bucket.
                showGroupedContacts(contactList)
            }
        } catch (e: Exception) {
            // Any failure, such as a SecurityException from the query when contacts access is not
            // granted, shows a toast and is logged instead of crashing.
            Toast.makeText(this, AppContextHolder.appContext.getResources().getString(StringRes.srl_header_failed), Toast.LENGTH_LONG).show()
            ViewHelper.logException("获取系统联系人错误：", e)
        }
    }

    override fun initInfo() {
    }


}
