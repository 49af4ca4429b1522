/*
 * Builds a searchable list of every time zone the device reports and lets taps add zones to, or
 * remove them from, an in-memory list of saved clocks. Each zone gets a short upper-case label and
 * a signed hour:minute offset. initView applies the theme colours and loads the stored clocks from
 * Realm into savedClocks. It then calls updateClockList with flag false, which fills allClocks,
 * displayClocks and zoneClocks in step and swaps in labels from the timezone.json asset for the
 * zones listed in its when. A call with flag true instead refills displayClocks from allClocks by
 * keyword, and every call installs a fresh adapter whose child-click handler toggles selection and
 * updates savedClocks and selectedIndex.
 */
package com.dradanor.orunningplus.function.worldClock

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.just.agentweb.R
import com.dradanor.db.model.WorldClockModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.TimeZoneJsonBean
import com.dradanor.orunningplus.databinding.ActivityWorldClockAddBinding
import com.dradanor.orunningplus.function.contact.ContactSearchQueryListener
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.utils.logDebug
import app.database.RealmDatabase
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.query.Sort
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import app.listener.WorldClockAddListener

/**
 * Screen whose state lives in the list fields below, filled by initView and updateClockList. The
 * event bus registration made in initView is released in onDestroy.
 */
class WorldClockAddActivity : BaseActivity<ActivityWorldClockAddBinding>() {
    /**
     * Master list used for searching. It holds one model per zone ID, in the order
     * TimeZone.getAvailableIDs returned them, and each model's index equals its position. The
     * search branch of updateClockList hands these same objects to displayClocks, so their
     * selected flags are rewritten on every search.
     */
    val allClocks = ArrayList<WorldClockModel>()
    /**
     * Replaced by a new WorldClockAddAdapter on each updateClockList call that finds at least one
     * zone ID. Until the first such call it is null, which is why it is used through ?. here.
     */
    var adapter: WorldClockAddAdapter? = null
    /**
     * Rows the adapter shows. After the full build it holds objects separate from allClocks. After
     * a search it holds allClocks' own objects, so a tap then changes the selected flag of the
     * allClocks entry itself.
     */
    val displayClocks = ArrayList<WorldClockModel>()
    /**
     * Third copy of every zone, built in the same loop. It keeps the label derived from the zone
     * ID, because the replacement pass only reads it and writes into displayClocks and allClocks.
     */
    val zoneClocks = ArrayList<WorldClockModel>()
    /**
     * Clocks counted as added. It is filled from the database in initView, sorted by index. Taps
     * add the tapped model or remove the entry with the same zoneId, and every selected flag on
     * this screen is worked out by comparing zoneId against this list.
     */
    val savedClocks = ArrayList<WorldClockModel>()
    var selectedModel: WorldClockModel ?= null
    /**
     * Starts at FLAG_NONE, which is 0. The click handler sets it to the tapped row's position in
     * displayClocks.
     */
    var selectedIndex: Int = FLAG_NONE
    /**
     * Layout resource that BaseActivity inflates into mBind for this screen.
     */
    override fun getLayoutId() = LayoutIds.activity_world_clock_add

    /**
     * Left empty; the data for this screen is loaded in initView.
     */
    override fun initData() {
    }

    override fun initInfo() {

    }

    /**
     * Applies theme colours to the bound views, loads the stored clocks, builds the full zone list
     * and hooks up listeners on a, g and d. Loading savedClocks before calling updateClockList is
     * the step that lets the first build mark already added zones as selected.
     */
    override fun initView() {
        // The whole colour block below runs only when the theme has a global text colour. When it
        // is null, none of f, e, g, h or b is recoloured here.
        if (getThemeColor()?.getGlobalTextColor() != null
        ) {
            // Read once and used only in the test on the next line.
            val isCustomThemeColor = DateUtils.getSettings().isCustomThemeColor()
            // These three colours are skipped only when the theme is named "white" and the custom
            // theme colour setting is on. Every other theme, including "white" with the setting
            // off, gets them.
            if (!(getThemeColor()?.getThemeName() == "white" && isCustomThemeColor)
            ) {
                // A null or empty value falls back to R.color.white. Any other text goes to
                // Color.parseColor, which throws IllegalArgumentException on text it cannot read,
                // such as "red1".
                val navTextColor = getThemeColor()?.getNavTextColor()
                mBind.f.setTextColor(
                    if (navTextColor != "" && !TextUtils.isEmpty(navTextColor)
                    ) Color.parseColor(navTextColor) else ContextCompat.getColor(this, R.color.white)
                )
                // Same fallback rule as above, applied as a background colour to e and read from
                // the nav background colour.
                val navBackColor = getThemeColor()?.getNavBackColor()
                mBind.e.setBackgroundColor(
                    if (navBackColor != "" && !TextUtils.isEmpty(navBackColor)
                    ) Color.parseColor(navBackColor) else ContextCompat.getColor(this, R.color.white)
                )
                // g takes the nav text colour too, the same source that f uses, so the two always
                // end up with the same colour.
                val titleTextColor = getThemeColor()?.getNavTextColor()
                mBind.g.setTextColor(
                    if (titleTextColor != "" && !TextUtils.isEmpty(titleTextColor)
                    ) Color.parseColor(titleTextColor) else ContextCompat.getColor(this, R.color.white)
                )
            }
            // h takes the global text colour, which is known to be non-null at this point because
            // of the outer test.
            mBind.h.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getThemeColor()?.getGlobalTextColor()
                )
            )
            // Exactly two entries give a two-colour gradient. A null list, or a list of one or
            // three entries, takes the else branch, which uses the first entry only.
            if ((getBackGroundColorLists()?.size == 2)) {
                // The first entry goes on the left and the second on the right, since the
                // orientation is LEFT_RIGHT.
                val mGradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                        CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)), CommonUtils.parseColorOrDefault(
                            getBackGroundColorLists()?.get(1)
                        )
                    )
                )
                // A gradient is set as the background drawable, replacing any colour set earlier.
                mBind.b.background = mGradientDrawable
            } else {
                // With a null list, get(0) is never called and null is passed to
                // parseColorOrDefault through the safe call.
                mBind.b.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(
                        getBackGroundColorLists()?.get(0)
                    )
                )
            }
        }
        // A null nav image colour also passes this test, because null != "" is true. The tint step
        // then runs, and in the non-white branch it falls back to white.
        if (getThemeColor()?.getNavImageColor() != "") {
            // In the white theme a is tinted only by the branch below. Every other theme gets the
            // nav image colour or white.
            if ((getThemeColor()?.getThemeName() == "white")
            ) {
                // Only one hard-coded package name gets the ColorRes.toolbarIconColor tint. Any
                // other package under the white theme leaves a untinted here.
                if (packageName == "com.dradanor.crivitwatch") {
                    mBind.a.setColorFilter(
                        ContextCompat.getColor(
                            AppContextHolder.getContext(),
                            ColorRes.toolbarIconColor
                        )
                    )
                }
            } else {
                // Same null-or-empty fallback to white as for the nav text colour.
                val navImageColor = getThemeColor()?.getNavImageColor()
                mBind.a.setColorFilter(
                    if (navImageColor != "" && !TextUtils.isEmpty(navImageColor)
                    ) Color.parseColor(navImageColor) else ContextCompat.getColor(this, R.color.white)
                )
            }
        }
        // Paired with the unregisterEventBus call in onDestroy, so the activity stays registered
        // for exactly the span between initView and destruction.
        registerEventBus(  this)
        // a and g both get a WorldClockAddListener. The number passed with this (0 here, 1 for g)
        // is the only thing that differs between the two.
        mBind.a.setOnClickListener(WorldClockAddListener(this,0))
        //查询已保存的数据库数据
        val saveClock = RealmDatabase.db.writeBlocking {
            // Ascending order on "index" gives savedClocks the stored order, such as 0, 1, 2. New
            // taps are appended after these.
            query(WorldClockModel::class).sort(
                "index",
                Sort.ASCENDING
            ).find()
        }
        // Must happen before updateClockList below, because the full build reads savedClocks when
        // it sets each displayed row's selected flag.
        savedClocks.addAll(saveClock)
        // Gets the same listener type as a, with 1 instead of 0.
        mBind.g.setOnClickListener(WorldClockAddListener(this,1))
        // The time around the full build is measured only to be logged.
        val startTime = System.currentTimeMillis()
        // With flag false the keyword is never read, so "ALL" has no effect on what the full build
        // produces.
        updateClockList("ALL", false)
        val endTime = System.currentTimeMillis()
        // Elapsed time in milliseconds, for example 1350 minus 1200 gives 150.
        val executionTime = endTime - startTime
        logDebug("输出executionTime==$executionTime")
        // d is expanded and then loses focus at once, so the screen opens with nothing focused in
        // d.
        mBind.d.onActionViewExpanded()
        mBind.d.clearFocus()
        // The query listener comes from the contact package and is given this activity and the
        // number 2.
        mBind.d.setOnQueryTextListener(ContactSearchQueryListener(this,2))
    }

    /**
     * With flag false, builds all zone models from the device's zone IDs. With flag true, filters
     * allClocks by keywords. Both paths end by putting a new adapter and layout manager on c and
     * showing h only when no row remains. If the device reports no zone IDs, nothing on this
     * screen changes.
     */
    fun updateClockList(keywords: String?, flag: Boolean) {
        // keyword is only used in the flag true branch, where it is lowercased before matching.
        var keyword = keywords.toString()
        // Zone IDs come from the platform, so their number and order can differ from one device or
        // OS release to another.
        val zoneIds = TimeZone.getAvailableIDs()
        Log.d("TAG", "onCreate====== " + zoneIds.size)
        // With an empty ID array, both list building and the adapter rebuild are skipped, and the
        // lists keep whatever they held before.
        if (zoneIds.size > 0) {
            // The full build appends to the three lists without clearing them first. The index set
            // on each model equals its list position only when the lists start out empty, and the
            // replacement pass below relies on that.
            if (!flag) {
                // 获取所有可用的时区ID
                val zoneIdList = zoneIds.map { TimeZone.getTimeZone(it) }
                var count = 0
                // Each zone is handled in turn. Its raw offset in milliseconds is divided by
                // 60,000 to get minutes, so a raw offset of -18,000,000 ms becomes -300 minutes.
                val isSummerTime = zoneIdList.map { timeZone ->
                    var summerTime = timeZone.rawOffset / (60 * 1000)
                    if (timeZone.useDaylightTime() && timeZone.inDaylightTime(Date())) {
                        // When the zone is observing daylight time right now, the zone's daylight
                        // saving amount is added. Using the -300 example with a one-hour shift,
                        // this gives -240. The value depends on the moment the list is built, so
                        // the same zone can show different offsets at different times of year.
                        summerTime = timeZone.rawOffset / (60 * 1000) + timeZone.dstSavings / (60 * 1000)
                    }
                    // The name is taken in the long style for the default locale. It is the
                    // daylight or standard variant depending on whether the zone is in daylight
                    // time at this moment.
                    val localizedTimeZoneName = timeZone.getDisplayName(
                        timeZone.inDaylightTime(Date()),
                        TimeZone.LONG,
                        Locale.getDefault()
                    )
                    // Logs the zone and its computed minute offset; nothing reads the log output.
                    logDebug("timeZone是夏令时${timeZone} 是夏令时${summerTime}")
                    // The sign is taken before the absolute value is split, so that hours and
                    // minutes are both non-negative.
                    val symbol = if (summerTime >= 0) "+" else "-"
                    val absoluteValue = abs(summerTime)
                    // Integer division and remainder split the minutes. For example, 345 gives 5
                    // hours and 45 minutes, and -570 gives 9 hours and 30 minutes with a minus
                    // sign.
                    val hours = absoluteValue / 60
                    val minutes = absoluteValue % 60
                    // The minutes are zero-padded to two digits. 330 minutes gives "+5:30", -240
                    // gives "-4:00", -210 gives "-3:30" and 0 gives "+0:00". Zero counts as positive
                    // because the sign test is >= 0.
                    val timeZoneOffset = "$symbol$hours:${minutes.toString().padStart(2, '0')}"
                    // The full ID, such as "America/New_York", is stored unchanged as zoneId. The
                    // search and the saved-clock matching both use this value.
                    val timeZoneId = timeZone.id
                    // Only the text after the first slash is kept. "Asia/Tokyo" gives "Tokyo", and
                    // "America/Argentina/Buenos_Aires" gives "Argentina/Buenos_Aires". An ID with
                    // no slash, such as "GMT", comes back whole.
                    val inputString = timeZone.id.substringAfter("/")
                    // Underscore and hyphen are the only characters that split a long name into
                    // initials.
                    val regex = "[_-]".toRegex()
                    // Names of six characters or fewer are kept whole. Longer ones become initials
                    // when they contain _ or -, and otherwise become their first three letters.
                    val result = if (inputString.length > 6) {
                        if (inputString.contains("-") || inputString.contains("_")) {
                            // Each segment between separators gives its first character in upper
                            // case. "New_York" gives "NY", and "Argentina/Buenos_Aires" splits
                            // into "Argentina/Buenos" and "Aires" and gives "AA".
                            inputString.split(regex).joinToString("") { it.map { char -> char.uppercaseChar() }.first().toString() }.uppercase()
                        } else {
                            // 取前三个字符并转换为大写
                            inputString.substring(0, 3).uppercase()

                        }
                    } else {
                        // Short names pass through, and the upper-casing further down turns
                        // "Tokyo" into "TOKYO". A six-character name with a hyphen, such as
                        // "GMT-10", also stays whole, because the length test comes before the
                        // separator test.
                        inputString
                    }
                    // The length is computed only for the log line below.
                    val timeZoneLength = timeZoneId.length
                    logDebug("输出result==${result}++${timeZoneId}++$timeZoneLength")
                    // Three separate objects with the same values are built for each zone, so that
                    // a later change to one list's entry does not show up in the other two.
                    allClocks.add(WorldClockModel().apply {
                        // count starts at 0 and rises by one per zone, so on a first build this
                        // equals the model's position in each of the three lists.
                        index = count
                        // Every zone starts unselected. Only displayClocks is compared against
                        // savedClocks after the replacement pass.
                        selected = false
                        editable = false
                        zoneId = timeZoneId
                        offset = timeZoneOffset
                        displayName = localizedTimeZoneName
                        // The derived label is upper-cased here, so "Tokyo" becomes "TOKYO".
                        // Labels swapped in later from the JSON bean are used as the bean holds
                        // them.
                        cityName = result.uppercase()
                        visible = false
                    })
                    // Same values as the allClocks entry, but a different object, so toggling this
                    // row does not change allClocks during the full build.
                    displayClocks.add(WorldClockModel().apply {
                        index = count
                        selected = false
                        editable = false
                        zoneId = timeZoneId
                        offset = timeZoneOffset
                        displayName = localizedTimeZoneName
                        cityName = result.uppercase()
                        visible = false
                    })
                    // This copy keeps the derived label, and the replacement pass reads from it
                    // while writing into the other two lists.
                    zoneClocks.add(WorldClockModel().apply {
                        index = count
                        selected = false
                        editable = false
                        zoneId = timeZoneId
                        offset = timeZoneOffset
                        displayName = localizedTimeZoneName
                        cityName = result.uppercase()
                        visible = false
                    })
                    // Advanced only after all three lists have received this zone, which keeps the
                    // index equal across them.
                    count++

                }
                // The asset text is read after every zone has been built, and once per full build.
                val json =
                    ShareUtils.readAssetText("timezone.json")
                // Gson maps the JSON onto TimeZoneJsonBean's fields, one of which is read for each
                // matched zone below.
                val timeZoneJsonBean = Gson().fromJson(json, TimeZoneJsonBean::class.java)
                // Every key in this when is longer than six characters, so each would otherwise
                // carry the three-letter or initials label derived above. A match puts new models
                // into displayClocks and allClocks at the zone's index with the bean's label. All
                // other fields are copied, and selected is left false. zoneId was set from
                // timeZone.id for every entry above, so the !! does not see null here.
                zoneClocks.forEach { worldClockModel ->
                    when (worldClockModel.zoneId!!.substringAfter("/")) {
                        "Martinique" -> {
                            // A suffix of "Martinique", ten letters with no separator, would have
                            // been labelled "MAR". The displayClocks and allClocks slots at this
                            // index both switch to the bean's Martinique value.
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Martinique
                                it.visible = false
                            }
                            // A separate object from the one put into displayClocks just above,
                            // matching how the full build keeps the two lists apart.
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Martinique
                                it.visible = false
                            }
                        }

                        "Rangoon" -> {
                            // "Rangoon" has seven letters, so it fails the six-character
                            // pass-through and would have been labelled "RAN". Both lists get the
                            // bean's Rangoon value instead.
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Rangoon
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Rangoon
                                it.visible = false
                            }
                        }

                        "Michigan" -> {
                            // Matches an ID whose text after the first slash is "Michigan". Its
                            // derived label would have been "MIC", and both lists get the bean's
                            // Michigan value.
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Michigan
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Michigan
                                it.visible = false
                            }
                        }

                        "Saskatchewan" -> {
                            // "Saskatchewan" is twelve letters with no separator, so it would have
                            // been cut to "SAS" before this swap to the bean's Saskatchewan value.
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Saskatchewan
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Saskatchewan
                                it.visible = false
                            }
                        }

                        "Reunion" -> {
                            // "Reunion" has seven letters, so without this branch it would have
                            // been labelled "REU".
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Reunion
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Reunion
                                it.visible = false
                            }
                        }
                        "Curacao" -> {
                            // "Curacao", seven letters, would have been labelled "CUR". Only the
                            // label changes here; the offset and display name are copied from the
                            // zoneClocks entry.
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Curacao
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Curacao
                                it.visible = false
                            }
                        }
                        "Bougainville" -> {
                            // "Bougainville" would have been cut to "BOU". The index written here
                            // comes from the zoneClocks entry, which equals the position in both
                            // target lists on a first build.
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Bougainville
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Bougainville
                                it.visible = false
                            }
                        }
                        "Queensland" -> {
                            // "Queensland", ten letters, would have been labelled "QUE" before
                            // taking the bean's Queensland value.
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Queensland
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Queensland
                                it.visible = false
                            }
                        }
                         "El_Salvador" -> {
                             // "El_Salvador" splits on the underscore into "El" and "Salvador",
                             // which gives the initials "ES". This branch replaces that with the
                             // bean's El_Salvador value.
                             displayClocks[worldClockModel.index] = WorldClockModel().also {
                                 it.index = worldClockModel.index
                                 it.selected = false
                                 it.editable = false
                                 it.zoneId = worldClockModel.zoneId
                                 it.offset = worldClockModel.offset
                                 it.displayName = worldClockModel.displayName
                                 it.cityName = timeZoneJsonBean.El_Salvador
                                 it.visible = false
                             }
                             allClocks[worldClockModel.index] = WorldClockModel().also {
                                 it.index = worldClockModel.index
                                 it.selected = false
                                 it.editable = false
                                 it.zoneId = worldClockModel.zoneId
                                 it.offset = worldClockModel.offset
                                 it.displayName = worldClockModel.displayName
                                 it.cityName = timeZoneJsonBean.El_Salvador
                                 it.visible = false
                             }
                         }
                        "Newfoundland" -> {
                            // "Newfoundland" would have been cut to "NEW" by the three-letter
                            // rule.
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Newfoundland
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Newfoundland
                                it.visible = false
                            }
                        }
                        "Miquelon" -> {
                            // "Miquelon", eight letters, would have been labelled "MIQ".
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Miquelon
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Miquelon
                                it.visible = false
                            }
                        }
                        "Podgorica" -> {
                            // "Podgorica" would have been labelled "POD" before this swap.
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Podgorica
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Podgorica
                                it.visible = false
                            }
                        }
                        "Winnipeg" -> {
                            // "Winnipeg" would have been labelled "WIN".
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Winnipeg
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Winnipeg
                                it.visible = false
                            }
                        }

                        "Gibraltar" -> {
                            // "Gibraltar" would have been labelled "GIB" by taking its first three
                            // letters and upper-casing them.
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Gibraltar
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Gibraltar
                                it.visible = false
                            }
                        }
                        "Iceland" -> {
                            // An ID with no slash comes back whole from substringAfter, so a bare
                            // "Iceland" ID matches here as well as any "…/Iceland". Its derived
                            // label would have been "ICE".
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Iceland
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Iceland
                                it.visible = false
                            }
                        }
                        "Anguilla" -> {
                            // "Anguilla" would have been labelled "ANG".
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Anguilla
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Anguilla
                                it.visible = false
                            }
                        }
                        "Helsinki" -> {
                            // "Helsinki" would have been labelled "HEL".
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Helsinki
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Helsinki
                                it.visible = false
                            }
                        }
                        "Hongkong" -> {
                            // Like "Iceland", a bare "Hongkong" ID with no slash also reaches this
                            // branch. Its derived label would have been "HON".
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Hongkong
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Hongkong
                                it.visible = false
                            }
                        }
                        "Mauritius" -> {
                            // "Mauritius" would have been labelled "MAU", which differs from
                            // "Maldives" ("MAL") and "Mayotte" ("MAY") only in the third letter.
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Mauritius
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Mauritius
                                it.visible = false
                            }
                        }
                        "DumontDUrville" -> {
                            // "DumontDUrville" has no underscore or hyphen, so its inner capitals
                            // do not split it, and it would have been labelled "DUM".
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.DumontDUrville
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.DumontDUrville
                                it.visible = false
                            }
                        }
                        "Montreal" -> {
                            // "Montreal" would have been labelled "MON", the same label
                            // "Montserrat" gets below. This swap gives the two zones different
                            // labels.
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Montreal
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Montreal
                                it.visible = false
                            }
                        }
                        "Pitcairn" -> {
                            // "Pitcairn" would have been labelled "PIT".
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Pitcairn
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Pitcairn
                                it.visible = false
                            }
                        }
                          "Lubumbashi" -> {
                              // "Lubumbashi" would have been labelled "LUB".
                              displayClocks[worldClockModel.index] = WorldClockModel().also {
                                  it.index = worldClockModel.index
                                  it.selected = false
                                  it.editable = false
                                  it.zoneId = worldClockModel.zoneId
                                  it.offset = worldClockModel.offset
                                  it.displayName = worldClockModel.displayName
                                  it.cityName = timeZoneJsonBean.Lubumbashi
                                  it.visible = false
                              }
                              allClocks[worldClockModel.index] = WorldClockModel().also {
                                  it.index = worldClockModel.index
                                  it.selected = false
                                  it.editable = false
                                  it.zoneId = worldClockModel.zoneId
                                  it.offset = worldClockModel.offset
                                  it.displayName = worldClockModel.displayName
                                  it.cityName = timeZoneJsonBean.Lubumbashi
                                  it.visible = false
                              }
                          }
                        "Maldives" -> {
                            // "Maldives" would have been labelled "MAL".
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Maldives
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Maldives
                                it.visible = false
                            }
                        }
                        "Bratislava" -> {
                            // "Bratislava" would have been labelled "BRA".
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Bratislava
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Bratislava
                                it.visible = false
                            }
                        }
                        "GB-Eire" -> {
                            // "GB-Eire" has no slash, so substringAfter returns it whole. It is
                            // seven characters with a hyphen, so it splits into "GB" and "Eire"
                            // and gives "GE". Its bean field needs backticks because the name
                            // holds a hyphen.
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.`GB-Eire`
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.`GB-Eire`
                                it.visible = false
                            }
                        }
                        "Isle_of_Man" -> {
                            // "Isle_of_Man" splits into three parts, and the lowercase "o" is
                            // upper-cased, which gives "IOM".
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Isle_of_Man
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Isle_of_Man
                                it.visible = false
                            }
                        }
                        "BajaNorte" -> {
                            // "BajaNorte" would have been labelled "BAJ", the same as "BajaSur"
                            // below. After this pass the two zones carry the separate bean values.
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.BajaNorte
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.BajaNorte
                                it.visible = false
                            }
                        }
                        "Montserrat" -> {
                            // "Montserrat" would have shared the label "MON" with "Montreal" had
                            // neither been replaced.
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Montserrat
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Montserrat
                                it.visible = false
                            }
                        }
                        "St_Barthelemy" -> {
                            // "St_Barthelemy" splits on the underscore into "St" and "Barthelemy",
                            // giving "SB".
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.St_Barthelemy
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.St_Barthelemy
                                it.visible = false
                            }
                        }
                        "Portugal" -> {
                            // A bare "Portugal" ID also matches, because there is no slash to cut
                            // at. Its derived label would have been "POR".
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Portugal
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Portugal
                                it.visible = false
                            }
                        }
                        "Andorra" -> {
                            // "Andorra", seven letters, would have been labelled "AND".
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Andorra
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Andorra
                                it.visible = false
                            }
                        }
                        "Antigua" -> {
                            // "Antigua", seven letters, would have been labelled "ANT".
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Antigua
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Antigua
                                it.visible = false
                            }
                        }
                        "Arizona" -> {
                            // "Arizona", seven letters, would have been labelled "ARI".
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Arizona
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Arizona
                                it.visible = false
                            }
                        }
                        "Reykjavik" -> {
                            // "Reykjavik" would have been labelled "REY".
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Reykjavik
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Reykjavik
                                it.visible = false
                            }
                        }
                        "Djibouti" -> {
                            // "Djibouti" would have been labelled "DJI".
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Djibouti
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Djibouti
                                it.visible = false
                            }
                        }
                        "Guadeloupe" -> {
                            // "Guadeloupe" would have been labelled "GUA", the same as "Guatemala"
                            // further down.
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Guadeloupe
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Guadeloupe
                                it.visible = false
                            }
                        }
                        "Knox_IN" -> {
                            // "Knox_IN" is exactly seven characters, so it is past the
                            // pass-through length. It splits into "Knox" and "IN" and gives "KI".
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Knox_IN
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Knox_IN
                                it.visible = false
                            }
                        }
                        "Dominica" -> {
                            // "Dominica" would have been labelled "DOM".
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Dominica
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Dominica
                                it.visible = false
                            }
                        }
                        "St_Kitts" -> {
                            // "St_Kitts" splits on the underscore and gives "SK".
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.St_Kitts
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.St_Kitts
                                it.visible = false
                            }
                        }
                        "St_Lucia" -> {
                            // "St_Lucia" splits on the underscore and gives "SL".
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.St_Lucia
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.St_Lucia
                                it.visible = false
                            }
                        }
                        "Bahrain" -> {
                            // "Bahrain", seven letters, would have been labelled "BAH".
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Bahrain
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Bahrain
                                it.visible = false
                            }
                        }
                        "BajaSur" -> {
                            // "BajaSur", seven letters, would have been labelled "BAJ", colliding
                            // with "BajaNorte" without this swap.
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.BajaSur
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.BajaSur
                                it.visible = false
                            }
                        }
                        "Bangkok" -> {
                            // "Bangkok", seven letters, would have been labelled "BAN".
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Bangkok
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Bangkok
                                it.visible = false
                            }
                        }
                        "New_York" -> {
                            // "New_York" splits into "New" and "York" and gives "NY" before this
                            // branch swaps in the bean's New_York value.
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.New_York
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.New_York
                                it.visible = false
                            }
                        }
                        "Bermuda" -> {
                            // "Bermuda", seven letters, would have been labelled "BER".
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Bermuda
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Bermuda
                                it.visible = false
                            }
                        }
                        "Belgrade" -> {
                            // "Belgrade" would have been labelled "BEL".
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Belgrade
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Belgrade
                                it.visible = false
                            }
                        }
                        "St_Vincent" -> {
                            // "St_Vincent" splits on the underscore and gives "SV".
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.St_Vincent
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.St_Vincent
                                it.visible = false
                            }
                        }
                        "Godthab" -> {
                            // "Godthab", seven letters, would have been labelled "GOD".
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Godthab
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Godthab
                                it.visible = false
                            }
                        }
                        "Guatemala" -> {
                            // "Guatemala" would have been labelled "GUA", the same as
                            // "Guadeloupe".
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Guatemala
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Guatemala
                                it.visible = false
                            }
                        }
                        "Vatican" -> {
                            // "Vatican", seven letters, would have been labelled "VAT".
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Vatican
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Vatican
                                it.visible = false
                            }
                        }
                        "Grenada" -> {
                                // "Grenada", seven letters, would have been labelled "GRE".
                                displayClocks[worldClockModel.index] = WorldClockModel().also {
                                    it.index = worldClockModel.index
                                    it.selected = false
                                    it.editable = false
                                    it.zoneId = worldClockModel.zoneId
                                    it.offset = worldClockModel.offset
                                    it.displayName = worldClockModel.displayName
                                    it.cityName = timeZoneJsonBean.Grenada
                                    it.visible = false
                                }
                                allClocks[worldClockModel.index] = WorldClockModel().also {
                                    it.index = worldClockModel.index
                                    it.selected = false
                                    it.editable = false
                                    it.zoneId = worldClockModel.zoneId
                                    it.offset = worldClockModel.offset
                                    it.displayName = worldClockModel.displayName
                                    it.cityName = timeZoneJsonBean.Grenada
                                    it.visible = false
                                }
                        }
                        "EasterIsland" -> {
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.EasterIsland
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.EasterIsland
                                it.visible = false
                            }
                        }
                        "Caracas" -> {
                            // "Caracas", seven letters, would have been labelled "CAR".
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Caracas
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Caracas
                                it.visible = false
                            }
                        }
                        "Tegucigalpa" -> {
                            // "Tegucigalpa" would have been labelled "TEG".
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Tegucigalpa
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Tegucigalpa
                                it.visible = false
                            }
                        }
                        "Halifax" -> {
                            // "Halifax", seven letters, would have been labelled "HAL".
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Halifax
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Halifax
                                it.visible = false
                            }
                        }
                        "Chatham" -> {
                            // "Chatham", seven letters, would have been labelled "CHA".
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Chatham
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Chatham
                                it.visible = false
                            }
                        }
                        "Mayotte" -> {
                            // "Mayotte", seven letters, would have been labelled "MAY".
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Mayotte
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Mayotte
                                it.visible = false
                            }
                        }
                        "Galapagos" -> {
                            // "Galapagos" would have been labelled "GAL".
                            displayClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Galapagos
                                it.visible = false
                            }
                            allClocks[worldClockModel.index] = WorldClockModel().also {
                                it.index = worldClockModel.index
                                it.selected = false
                                it.editable = false
                                it.zoneId = worldClockModel.zoneId
                                it.offset = worldClockModel.offset
                                it.displayName = worldClockModel.displayName
                                it.cityName = timeZoneJsonBean.Galapagos
                                it.visible = false
                            }
                        }
                         "McMurdo" -> {
                             // "McMurdo", seven letters, would have been labelled "MCM" after
                             // upper-casing its first three letters.
                             displayClocks[worldClockModel.index] = WorldClockModel().also {
                                 it.index = worldClockModel.index
                                 it.selected = false
                                 it.editable = false
                                 it.zoneId = worldClockModel.zoneId
                                 it.offset = worldClockModel.offset
                                 it.displayName = worldClockModel.displayName
                                 it.cityName = timeZoneJsonBean.McMurdo
                                 it.visible = false
                             }
                             allClocks[worldClockModel.index] = WorldClockModel().also {
                                 it.index = worldClockModel.index
                                 it.selected = false
                                 it.editable = false
                                 it.zoneId = worldClockModel.zoneId
                                 it.offset = worldClockModel.offset
                                 it.displayName = worldClockModel.displayName
                                 it.cityName = timeZoneJsonBean.McMurdo
                                 it.visible = false
                             }
                         }
                         "Dar_es_Salaam" -> {
                             // "Dar_es_Salaam" splits into three parts, and the lowercase "e" is
                             // upper-cased, which gives "DES".
                             displayClocks[worldClockModel.index] = WorldClockModel().also {
                                 it.index = worldClockModel.index
                                 it.selected = false
                                 it.editable = false
                                 it.zoneId = worldClockModel.zoneId
                                 it.offset = worldClockModel.offset
                                 it.displayName = worldClockModel.displayName
                                 it.cityName = timeZoneJsonBean.Dar_es_Salaam
                                 it.visible = false
                             }
                             allClocks[worldClockModel.index] = WorldClockModel().also {
                                 it.index = worldClockModel.index
                                 it.selected = false
                                 it.editable = false
                                 it.zoneId = worldClockModel.zoneId
                                 it.offset = worldClockModel.offset
                                 it.displayName = worldClockModel.displayName
                                 it.cityName = timeZoneJsonBean.Dar_es_Salaam
                                 it.visible = false
                             }
                         }
                          "Luxembourg" -> {
                              // "Luxembourg" would have been labelled "LUX".
                              displayClocks[worldClockModel.index] = WorldClockModel().also {
                                  it.index = worldClockModel.index
                                  it.selected = false
                                  it.editable = false
                                  it.zoneId = worldClockModel.zoneId
                                  it.offset = worldClockModel.offset
                                  it.displayName = worldClockModel.displayName
                                  it.cityName = timeZoneJsonBean.Luxembourg
                                  it.visible = false
                              }
                              allClocks[worldClockModel.index] = WorldClockModel().also {
                                  it.index = worldClockModel.index
                                  it.selected = false
                                  it.editable = false
                                  it.zoneId = worldClockModel.zoneId
                                  it.offset = worldClockModel.offset
                                  it.displayName = worldClockModel.displayName
                                  it.cityName = timeZoneJsonBean.Luxembourg
                                  it.visible = false
                              }
                          }
                           "Barbados" -> {
                               // "Barbados" would have been labelled "BAR", and this is the last
                               // label swap before the selection step.
                               displayClocks[worldClockModel.index] = WorldClockModel().also {
                                   it.index = worldClockModel.index
                                   it.selected = false
                                   it.editable = false
                                   it.zoneId = worldClockModel.zoneId
                                   it.offset = worldClockModel.offset
                                   it.displayName = worldClockModel.displayName
                                   it.cityName = timeZoneJsonBean.Barbados
                                   it.visible = false
                               }
                               allClocks[worldClockModel.index] = WorldClockModel().also {
                                   it.index = worldClockModel.index
                                   it.selected = false
                                   it.editable = false
                                   it.zoneId = worldClockModel.zoneId
                                   it.offset = worldClockModel.offset
                                   it.displayName = worldClockModel.displayName
                                   it.cityName = timeZoneJsonBean.Barbados
                                   it.visible = false
                               }
                           }
                    }

                }
                // Runs after the label swaps, so the flags land on the final displayClocks
                // objects. A row is selected when any saved clock has the same full zone ID; the
                // labels play no part in the match.
                displayClocks.forEach { it.selected = savedClocks.any { saved -> saved.zoneId == it.zoneId } }
                // The zones are not stored: the clocks table holds only the added clocks (a stored
                // zone row of the same name made the done button take the city as already added).
            } else {
                // The search branch rebuilds displayClocks from allClocks, so the full build must
                // have run at least once or no rows can match.
                displayClocks.clear()
                // Lowercasing both sides makes the match ignore case, so "york" finds
                // "America/New_York".
                keyword = keyword.lowercase()
                // allClocks keeps its platform order, so the matches come out in that order, not
                // sorted by label.
                allClocks.forEach {
                    // A null zone ID or label is treated as an empty string, which contains an
                    // empty keyword and nothing else.
                    val zoneIdText = it.zoneId?.lowercase() ?: ""
                    val cityNameText = it.cityName?.lowercase() ?: ""
                    // The flag is recomputed for every entry, matched or not, so allClocks agrees
                    // with savedClocks after each search.
                    it.selected = savedClocks.any { saved -> saved.zoneId == it.zoneId }
                    // A match on either the full ID or the label is enough. "america" matches
                    // every "America/…" ID, and an empty keyword matches every zone.
                    if (zoneIdText.contains(keyword) || cityNameText.contains(keyword)) {
                        // The same object as in allClocks is added, not a copy.
                        displayClocks.add(it)
                    }
                }
            }
            // A new adapter is built on every call, always over the displayClocks list itself, so
            // later changes to that list show after a notify.
            adapter = WorldClockAddAdapter(LayoutIds.item_world_clock_add, displayClocks)
            // h is visible only when no row is left, for example after a search for a keyword that
            // no ID or label contains.
            if (displayClocks.isEmpty()) {
                mBind.h.visibility = View.VISIBLE
            } else {
                mBind.h.visibility = View.GONE
            }
            // A new LinearLayoutManager is set each time, together with the new adapter below.
            mBind.c.layoutManager = LinearLayoutManager(this)
            //添加adapter监听点击事件
            adapter?.setOnItemChildClickListener { adapter, view, position ->
                val worldClockModel = adapter.data[position] as WorldClockModel
                // The flag read here decides whether the tap removes or adds a saved clock.
                val selected = worldClockModel.selected
                // Logs the tapped model; nothing reads the log output.
                logDebug("输出worldClockModel$worldClockModel")
                if (selected) {
                    // The saved entry is looked up by zone ID rather than by object, because
                    // entries loaded from the database are different objects from the rows shown.
                    val index = savedClocks.indexOfFirst { savedClock -> savedClock.zoneId == worldClockModel.zoneId }
                    index.let {
                        // The entry found is dropped from the in-memory list; nothing in this
                        // handler writes the database.
                        savedClocks.removeAt(index)
                        worldClockModel.selected = false
                    }
                } else {
                    // The shown object itself is flagged and appended, so savedClocks and
                    // displayClocks then share that object.
                    worldClockModel.selected = true
                    // Appended at the end, after the clocks loaded in index order.
                    savedClocks.add(worldClockModel)
                }
                // The tapped row's position in the list shown, which Done reads.
                selectedIndex = position
                // Redraws every row so that the toggled flag shows. The adapter used is the
                // lambda's own parameter, which shadows the field of the same name.
                adapter.notifyDataSetChanged()
            }
            // Set after the click listener is attached, so the adapter reaches c with the handler
            // already in place.
            mBind.c.adapter = adapter
            adapter?.notifyDataSetChanged()
        }
    }
    companion object {
        /**
         * Starting value of selectedIndex. It is zero, which is also the position of the first
         * row.
         */
        const val FLAG_NONE = 0
    }

    /**
     * Required by BaseActivity; it does nothing, since clicks reach the two WorldClockAddListener
     * instances set in initView.
     */
    override fun onClick(v: View) {

    }

    /**
     * Only the back key is handled. Every key still goes on to super.onKeyUp, and its result is
     * returned.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // The activity is finished first, and WorldClockActivity is then passed to
                // startTo.
                finish()
                startTo(WorldClockActivity::class.java)
            }
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Unregisters from the event bus after the base class has run its own destroy steps.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }
}
