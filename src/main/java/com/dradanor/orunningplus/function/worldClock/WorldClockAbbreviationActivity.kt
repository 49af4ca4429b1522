/*
 * Builds the list of world-clock time zones shown on an abbreviation screen and applies the app
 * theme to that screen. initView styles the views from the theme and calls loadTimeZones. It then
 * passes the activity to a blocking database write and attaches three click listeners.
 * loadTimeZones turns every platform time-zone ID into WorldClockModel objects with an offset
 * string, a localized display name and a short uppercase abbreviation, then swaps in abbreviations
 * from timezone.json for a fixed set of zone names. onEvent reacts to a custom-abbreviation event
 * from the event bus by recording the chosen clock and starting a second write; the bus is
 * registered in initView and unregistered in onDestroy.
 */
package com.dradanor.orunningplus.function.worldClock

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.util.Log
import com.google.gson.Gson
import com.dradanor.db.model.WorldClockModel
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.TimeZoneJsonBean
import com.dradanor.orunningplus.databinding.ActivityWorldClockAbbreviationBinding
import com.dradanor.orunningplus.function.weight.DbWriteAction
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import app.database.RealmDatabase
import event.EventMessage
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import app.listener.AbbreviationClickListener
import app.listener.AbbreviationSaveAction
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.StringRes
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The three lists below are kept parallel: position i in each holds a model for the same zone, and
 * that model's index is i. The replacement step in loadTimeZones depends on this, because it uses
 * a model's index directly as a list position.
 */
class WorldClockAbbreviationActivity : BaseActivity<ActivityWorldClockAbbreviationBinding>() {

    /**
     * initView reads this once from the trimmed text of mBind.a. It is a String snapshot and does
     * not follow later edits to that view. loadTimeZones declares a local with the same name, so
     * nothing assigned there reaches this field.
     */
    var abbreviation: String? = null
    /**
     * onEvent assigns this from the event payload just before starting the database write. It
     * stays null until such an event arrives.
     */
    var selectedClock: WorldClockModel? = null
    /**
     * Holds one entry per platform zone, in the order returned by getAvailableIDs. Entries whose
     * final ID segment is one of the names in loadTimeZones carry the abbreviation from
     * timezone.json instead of the computed one.
     */
    val displayClocks = arrayListOf<WorldClockModel>()
    /**
     * loadTimeZones replaces entries here at the same moment and with the same values as in
     * displayClocks, so both lists hold equal content. Each list still has its own model objects.
     */
    val abbreviationClocks = arrayListOf<WorldClockModel>()
    /**
     * loadTimeZones only appends to this list and never replaces its entries, so it keeps the
     * computed abbreviation for every zone, including the ones overridden from JSON. The override
     * step loops over this list to find which positions of the other two lists to replace.
     */
    val allClocks = arrayListOf<WorldClockModel>()
    var selectedZoneId: String? = null

    override fun getLayoutId(): Int {
        return LayoutIds.activity_world_clock_abbreviation
    }

    override fun initInfo() {
    }

    /**
     * The steps run in a fixed order: register for events, colour the views, build the zone lists,
     * run the blocking write, then attach listeners. Anything that receives this activity after
     * loadTimeZones returns finds the three lists already filled.
     */
    override fun initView() {
        // Pairs with unregisterEventBus in onDestroy. Because registration comes first in
        // initView, it happens before loadTimeZones has filled any list.
        registerEventBus(this)

        initToolbar(mBind.b, getString(StringRes.settings_world_clock), true)

        // If the theme has no globalTextColor, or there is no theme object at all, this whole
        // block is skipped. That means no text colours and no background change for mBind.c. The
        // nav icon tint further down is decided separately.
        if (getThemeColor()?.globalTextColor != null) {
            val isWhiteMode = ThemeSettings.getInstance().isWhiteMode()
            // Text colours are applied unless the theme is named white and white mode is also on.
            // For example, themeName "white" with isWhiteMode false still gets them (false ||
            // true), and so does any other theme name in either mode.
            if (getThemeColor()?.themeName != "white" || !isWhiteMode) {

                // Theme strings in this block go through CommonUtils.parseColorOrDefault. The
                // background code below calls Color.parseColor directly instead.
                mBind.b.e.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.navTextColor))
                mBind.b.c.setBackgroundColor(CommonUtils.parseColorOrDefault(themeColor?.navBackColor))


                // mBind.d takes grayTextColor. mBind.a, mBind.e and mBind.f all take
                // globalTextColor, and mBind.f also uses it for its hint text.
                mBind.d.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.grayTextColor))
                mBind.a.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
                mBind.e.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
                mBind.f.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
                mBind.f.setHintTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            }
            // Exactly two entries give a gradient. Any other count, including a null list, goes to
            // the else branch and produces a flat colour.
            if (backGroundColorLists != null && backGroundColorLists?.size == 2) {
                // Both ends default to white, so a blank entry still leaves a valid two-colour
                // gradient.
                var mStartColor = Color.WHITE
                var mEndColor = Color.WHITE
                val startColor = backGroundColorLists?.get(0)
                val endColor = backGroundColorLists?.get(1)
                // TextUtils.isEmpty already covers both null and "", so an unset colour keeps
                // white. A non-empty string that Color.parseColor cannot read throws
                // IllegalArgumentException.
                if (startColor != "" && !TextUtils.isEmpty(startColor)) {
                    mStartColor = Color.parseColor(startColor)
                }
                // Each end is checked on its own. For example, ["#FF0000", ""] gives a gradient
                // from red on the left to white on the right.
                if (endColor != "" && !TextUtils.isEmpty(endColor)) {
                    mEndColor = Color.parseColor(endColor)
                }
                val colors = intArrayOf(
                    mStartColor,
                    mEndColor
                )
                // LEFT_RIGHT puts colors[0] at the left edge and colors[1] at the right edge.
                val drawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, colors
                )
                // Assigning background replaces any drawable mBind.c already had. The else branch
                // uses setBackgroundColor with a single colour instead.
                mBind.c.background = drawable
            } else {
                // A null or empty list yields null here, which keeps white. With three or more
                // entries only the first is used.
                val startColor = backGroundColorLists?.getOrNull(0)
                var mStartColor = Color.WHITE
                // This uses the same blank check as the gradient ends. For example, a one-entry
                // list ["#123456"] fills mBind.c with that colour.
                if (startColor != "" && !TextUtils.isEmpty(startColor)) {
                    mStartColor = Color.parseColor(startColor)
                }
                mBind.c.setBackgroundColor(mStartColor)
            }
        }

        // When getThemeColor() is null, both comparisons are null != "" and null != "white", so
        // both are true and the block still runs. colorType is then null, so mColor stays white
        // and the icon is tinted white. A theme named white skips the tint entirely.
        if (getThemeColor()?.navImageColor != ""&&getThemeColor()?.themeName!="white") {
            var mColor = Color.WHITE
            val colorType = getThemeColor()?.navImageColor
            if (colorType != "" && !TextUtils.isEmpty(colorType)) {
                mColor = Color.parseColor(colorType)
            }
            // The same mBind.b.a view gets AbbreviationClickListener 0 a few lines further down.
            mBind.b.a.setColorFilter(mColor)
        }


        // Fills displayClocks, abbreviationClocks and allClocks synchronously on this thread. It
        // reads every platform zone and the timezone.json asset, and finishes before the next line
        // hands this activity to the write.
        loadTimeZones()

        // The listeners and the read of mBind.a below are set up only after this call returns. The
        // integer 0 is passed through unchanged.
        RealmDatabase.db.writeBlocking(AbbreviationSaveAction(this, 0))

        // Each of the three AbbreviationClickListener objects receives this activity and a
        // different integer: 0 here, 1 for mBind.f and 2 for mBind.e.
        mBind.b.a.setOnClickListener(AbbreviationClickListener(this, 0))

        // This read happens after the write and before mBind.f and mBind.e get their listeners.
        // trim() removes leading and trailing whitespace, so "  ABC " is stored as "ABC".
        abbreviation = mBind.a.text.toString().trim()

        mBind.f.setOnClickListener(AbbreviationClickListener(this, 1))

        mBind.e.setOnClickListener(AbbreviationClickListener(this, 2))

    }

    override fun initData() {

    }

    /**
     * The three views given AbbreviationClickListener objects in initView send their clicks to
     * those listeners, not to this method.
     */
    override fun onClick(v: View) {}

    /**
     * Creates three separate but equal models per platform zone, one for each list, then rewrites
     * abbreviations for the listed names from timezone.json. The lists are never cleared here.
     * initView calls this once; a second call would append a full second set whose indexes restart
     * at defaultIndex, so the override step would again write only the first set's positions.
     */
    fun loadTimeZones() {
        // getAvailableIDs returns every zone ID in the device's time-zone data. That includes
        // aliases and IDs with no slash, such as UTC or Hongkong.
        val timeZones = TimeZone.getAvailableIDs()
        Log.d("TAG", "onCreate====== " + timeZones.size)
        // With no IDs the method returns before reading timezone.json, and all three lists stay
        // empty.
        if (timeZones.size <= 0) return

        // index is the position each new model will occupy in all three lists. That is true only
        // while defaultIndex is 0 and the lists start empty, and the override step below relies on
        // it.
        var index = defaultIndex//从0开始计算
        // map is eager on an array, so TimeZone.getTimeZone runs for every ID and builds a full
        // list before the forEach body runs for the first zone.
        timeZones.map { TimeZone.getTimeZone(it) }.forEach {
            val timeZone = it

            // rawOffset is the zone's standard offset in milliseconds, without daylight saving.
            // Dividing by 60000 gives whole minutes; for example, Asia/Kolkata's 19800000 becomes
            // 330.
            val rawOffsetInMins = timeZone.rawOffset / 60000
            // Integer division truncates toward zero, so -210 minutes gives -3 hours, not -4. The
            // sign in the string comes from rawOffsetInMins, not from hours.
            val hours = rawOffsetInMins / 60
            // The absolute value is taken before the remainder, so -210 gives 210 % 60 = 30. 330
            // also gives 30.
            val mins = abs(rawOffsetInMins) % 60
            // Neither part is zero-padded. 330 gives "+5:30", -210 gives "-3:30", -300 gives
            // "-5:0", and 0 gives "+0:0", so a zero offset is treated as positive.
            val offset = (if (rawOffsetInMins >= 0) "+" else "-") + abs(hours) + ":" + abs(mins)

            // The name depends on whether the zone is in daylight time at the moment of loading,
            // while the offset above ignores daylight saving. For example, America/New_York loaded
            // in July in an English locale gets "Eastern Daylight Time" next to "-5:0".
            val timeZoneDisplayName = timeZone.getDisplayName(
                timeZone.inDaylightTime(Date()),
                TimeZone.LONG,
                Locale.getDefault()
            )

            val timeZoneID = timeZone.id

            // Long zone names are shortened: initials of their parts, or else the first three letters
            val result = timeZone.id.substringAfterLast("/")
            // Both underscore and hyphen count as separators. substringAfterLast returns the whole
            // ID when there is no slash, so an ID like GB-Eire is shortened as one name.
            val regex = Regex("[_-]")
            // Only names longer than six characters are shortened. "London" (6) is kept as is;
            // "Los_Angeles" (11, has _) becomes "LA"; "Shanghai" (8, no separator) becomes "SHA".
            val abbreviation = if (result.length > 6 && (result.contains(
                    "-"
                ) || result.contains("_"))
            ) {
                // it[0] takes the first character of each part, so every part between separators
                // has to be non-empty. "Port-au-Prince" splits into Port, au and Prince, giving
                // "PaP", which uppercases to "PAP".
                regex.split(result).joinToString(separator = "") { it[0].toString() }.uppercase(Locale.getDefault())
            } else if (result.length > 6) {
                // Uppercasing uses the device locale. Under a Turkish default locale a lowercase i
                // becomes dotted İ, so "Tripoli" gives "TRİ" rather than "TRI".
                result.substring(0, 3).uppercase(Locale.getDefault())
            } else {
                // Names of six characters or fewer keep their original case here and are
                // uppercased only when stored in the models below. For example, "Tokyo" ends up as
                // "TOKYO".
                result
            }
            AppLogger.logDebug("输出result==${abbreviation}++${timeZoneID}++${timeZoneID.length}")


            // Each list gets its own new model object for the zone, so replacing or changing the
            // entry in one list leaves the other two alone.
            displayClocks.add(
                WorldClockModel().apply {
                    // Inside apply, this is the new model. this.index and this.offset name the
                    // model's properties, while the bare index and offset on the right are the
                    // loop's locals.
                    this.index = index
                    // Every generated zone starts with visible, editable and isDefault set to
                    // false. No per-zone value is read for these flags.
                    visible = false
                    editable = false
                    zoneId = timeZoneID
                    this.offset = offset
                    displayName = timeZoneDisplayName
                    // For shortened names this second uppercase changes nothing. It is the step
                    // that uppercases names of six characters or fewer.
                    this.abbreviation = abbreviation.uppercase(Locale.getDefault())
                    isDefault = false
                }
            )
            // This holds the same values as the displayClocks model at the same position. The
            // override step later replaces both together.
            abbreviationClocks.add(
                WorldClockModel().apply {
                    this.index = index
                    visible = false
                    editable = false
                    zoneId = timeZoneID
                    this.offset = offset
                    displayName = timeZoneDisplayName
                    this.abbreviation = abbreviation.uppercase(Locale.getDefault())
                    isDefault = false
                }
            )
            // The override step never replaces this copy, so allClocks keeps the computed
            // abbreviation for every zone.
            allClocks.add(WorldClockModel().apply {
                this.index = index
                visible = false
                editable = false
                zoneId = timeZoneID
                this.offset = offset
                displayName = timeZoneDisplayName
                this.abbreviation = abbreviation.uppercase(Locale.getDefault())
                isDefault = false
            })
            // This increments only after all three lists have grown by one, so index always equals
            // the current size of each list.
            index++
        }
        // The asset is read once per call, after all zones are built. By default Gson fills the
        // fields of TimeZoneJsonBean whose names match JSON keys.
        val readAssetText = ShareUtils.readAssetText("timezone.json")
        val gson = Gson()
        // The parsed bean is read only inside a when branch that matches, so zones with no
        // matching name never touch it.
        val timeZoneJsonBean = gson.fromJson(readAssetText, TimeZoneJsonBean::class.java)
        // Zones listed in timezone.json take their abbreviation from that file
        for (it1 in allClocks) {
            // The key is the text after the last slash, compared case-sensitively with the names
            // below. America/Caracas gives Caracas, and a slash-less ID such as Hongkong is
            // compared whole. Every ID whose final segment matches, aliases included, gets the
            // same override. There is no else branch, so other IDs keep their computed
            // abbreviation in all three lists. zoneId was set from the non-null TimeZone ID when
            // the entry was built.
            when (it1.zoneId!!.substringAfterLast("/")) {
                "Caracas" -> {

                    // Caracas (7 letters, no separator) would otherwise be "CAR". The replacement
                    // copies index, zoneId, offset and displayName from the allClocks entry, and
                    // resets the flags to false.
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        // The JSON value is stored as written, without the uppercase step that
                        // computed abbreviations go through, so its case is whatever the asset
                        // holds.
                        this.abbreviation = timeZoneJsonBean.Caracas
                        isDefault = false
                    }
                    // displayClocks gets an equal but separate model at the same position, keeping
                    // the two lists equal in content without sharing objects.
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Caracas
                        isDefault = false
                    }

                }

                "Tegucigalpa" -> {
                    // Tegucigalpa (11 letters, no separator) would otherwise be "TEG".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Tegucigalpa
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Tegucigalpa
                        isDefault = false
                    }
                }

                "Halifax" -> {

                    // Halifax (7) would otherwise be "HAL".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Halifax
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Halifax
                        isDefault = false
                    }
                }

                "Chatham" -> {
                    // Chatham (7) would otherwise be "CHA", taken from the final segment of an ID
                    // such as Pacific/Chatham.
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Chatham
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Chatham
                        isDefault = false
                    }
                }
                "Mayotte" -> {
                    // Mayotte (8 letters) would otherwise be "MAY".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Mayotte
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Mayotte
                        isDefault = false
                    }
                }
                "McMurdo" -> {
                    // McMurdo (7) would otherwise be "MCM", since the first three characters "McM"
                    // are uppercased.
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.McMurdo
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.McMurdo
                        isDefault = false
                    }
                }
                "Dar_es_Salaam" -> {
                    // Dar_es_Salaam (13, has _) splits into Dar, es and Salaam. That gives "DeS",
                    // which uppercases to "DES".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Dar_es_Salaam
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Dar_es_Salaam
                        isDefault = false
                    }
                }
                "Luxembourg" -> {
                    // Luxembourg (10) would otherwise be "LUX".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Luxembourg
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Luxembourg
                        isDefault = false
                    }
                }

                "Barbados" -> {

                    // Barbados (8) would otherwise be "BAR".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Barbados
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Barbados
                        isDefault = false
                    }
                }

                "Martinique" -> {
                    // Martinique (10) would otherwise be "MAR".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Martinique
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Martinique
                        isDefault = false
                    }
                }


                "Rangoon" -> {

                    // Rangoon (7) would otherwise be "RAN". An ID such as Asia/Yangon has final
                    // segment "Yangon", which does not match here and stays "YANGON".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Rangoon
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Rangoon
                        isDefault = false
                    }
                }


                "Michigan" -> {

                    // Michigan (8) would otherwise be "MIC"; it comes from an ID such as
                    // US/Michigan.
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Michigan
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Michigan
                        isDefault = false
                    }
                }

                "Saskatchewan" -> {

                    // Saskatchewan (12) would otherwise be "SAS".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Saskatchewan
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Saskatchewan
                        isDefault = false
                    }
                }

                "Reunion" -> {

                    // Reunion (7) would otherwise be "REU".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Reunion
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Reunion
                        isDefault = false
                    }
                }

                "Curacao" -> {

                    // Curacao (7) would otherwise be "CUR".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Curacao
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Curacao
                        isDefault = false
                    }
                }

                "Bougainville" -> {

                    // Bougainville (12) would otherwise be "BOU".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Bougainville
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Bougainville
                        isDefault = false
                    }
                }

                "Queensland" -> {

                    // Queensland (10) would otherwise be "QUE"; it comes from an ID such as
                    // Australia/Queensland.
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Queensland
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Queensland
                        isDefault = false
                    }
                }

                "El_Salvador" -> {

                    // El_Salvador (11, has _) would otherwise be "ES", one letter from each part.
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.El_Salvador
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.El_Salvador
                        isDefault = false
                    }
                }

                "Newfoundland" -> {

                    // Newfoundland (12) would otherwise be "NEW". Its offset string, from -210
                    // minutes, is "-3:30".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Newfoundland
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Newfoundland
                        isDefault = false
                    }
                }

                "Miquelon" -> {
                    // Miquelon (8) would otherwise be "MIQ".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Miquelon
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Miquelon
                        isDefault = false
                    }
                }

                "Podgorica" -> {
                    // Podgorica (9) would otherwise be "POD".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Podgorica
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Podgorica
                        isDefault = false
                    }
                }

                "Winnipeg" -> {

                    // Winnipeg (8) would otherwise be "WIN".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Winnipeg
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Winnipeg
                        isDefault = false
                    }
                }

                "Gibraltar" -> {
                    // Gibraltar (9) would otherwise be "GIB".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Gibraltar
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Gibraltar
                        isDefault = false
                    }
                }

                "Iceland" -> {

                    // Iceland is a slash-less ID and is matched whole. It would otherwise be
                    // "ICE".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Iceland
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Iceland
                        isDefault = false
                    }
                }

                "Anguilla" -> {

                    // Anguilla (8) would otherwise be "ANG".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Anguilla
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Anguilla
                        isDefault = false
                    }
                }

                "Helsinki" -> {
                    // Helsinki (8) would otherwise be "HEL".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Helsinki
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Helsinki
                        isDefault = false
                    }
                }

                "Hongkong" -> {

                    // Only the slash-less ID Hongkong matches here, where it would otherwise be
                    // "HON". An ID such as Asia/Hong_Kong ends in "Hong_Kong", does not match, and
                    // keeps its computed "HK".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Hongkong
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Hongkong
                        isDefault = false
                    }
                }

                "Mauritius" -> {

                    // Mauritius (9) would otherwise be "MAU".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Mauritius
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Mauritius
                        isDefault = false
                    }
                }


                "DumontDUrville" -> {
                    // DumontDUrville (14, no separator) would otherwise be "DUM".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.DumontDUrville
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.DumontDUrville
                        isDefault = false
                    }
                }

                "Montreal" -> {

                    // Montreal (8) would otherwise be "MON". That is the same as Montserrat's
                    // computed value, and both are overridden from the JSON.
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Montreal
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Montreal
                        isDefault = false
                    }
                }

                "Pitcairn" -> {

                    // Pitcairn (8) would otherwise be "PIT".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Pitcairn
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Pitcairn
                        isDefault = false
                    }
                }

                "Lubumbashi" -> {

                    // Lubumbashi (10) would otherwise be "LUB".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Lubumbashi
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Lubumbashi
                        isDefault = false
                    }
                }

                "Maldives" -> {
                    // Maldives (8) would otherwise be "MAL".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Maldives
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Maldives
                        isDefault = false
                    }
                }

                "Bratislava" -> {

                    // Bratislava (10) would otherwise be "BRA".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Bratislava
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Bratislava
                        isDefault = false
                    }
                }

                "GB-Eire" -> {

                    // GB-Eire has no slash and its hyphen counts as a separator, so it would
                    // otherwise be "GE". The Kotlin property needs backticks because of the
                    // hyphen.
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.`GB-Eire`
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.`GB-Eire`
                        isDefault = false
                    }
                }

                "Isle_of_Man" -> {

                    // Isle_of_Man (11) splits into Isle, of and Man, giving "IoM", which
                    // uppercases to "IOM".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Isle_of_Man
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Isle_of_Man
                        isDefault = false
                    }
                }

                "BajaNorte" -> {

                    // BajaNorte (9) would otherwise be "BAJ". That is the same as BajaSur's
                    // computed value, and both are overridden here.
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.BajaNorte
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.BajaNorte
                        isDefault = false
                    }
                }

                "Montserrat" -> {
                    // Montserrat (10) would otherwise be "MON", the same as Montreal's computed
                    // value.
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Montserrat
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Montserrat
                        isDefault = false
                    }
                }

                "St_Barthelemy" -> {

                    // St_Barthelemy (13, has _) would otherwise be "SB".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.St_Barthelemy
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.St_Barthelemy
                        isDefault = false
                    }
                }

                "Portugal" -> {

                    // Portugal is a slash-less ID and would otherwise be "POR". An ID such as
                    // Europe/Lisbon does not match and stays "LISBON".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Portugal
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Portugal
                        isDefault = false
                    }
                }

                "Andorra" -> {

                    // Andorra (7) would otherwise be "AND".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Andorra
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Andorra
                        isDefault = false
                    }
                }

                "Antigua" -> {

                    // Antigua (7) would otherwise be "ANT".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Antigua
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Antigua
                        isDefault = false
                    }
                }

                "Arizona" -> {

                    // Arizona (7) would otherwise be "ARI"; it comes from an ID such as
                    // US/Arizona.
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Arizona
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Arizona
                        isDefault = false
                    }
                }

                "Reykjavik" -> {

                    // Reykjavik (9) would otherwise be "REY". The slash-less Iceland ID has its
                    // own separate branch above.
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Reykjavik
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Reykjavik
                        isDefault = false
                    }
                }

                "Djibouti" -> {
                    // Djibouti (8) would otherwise be "DJI".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Djibouti
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Djibouti
                        isDefault = false
                    }
                }

                "Guadeloupe" -> {

                    // Guadeloupe (10) would otherwise be "GUA". That is the same as Guatemala's
                    // computed value, and both are overridden.
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Guadeloupe
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Guadeloupe
                        isDefault = false
                    }
                }

                "Knox_IN" -> {
                    // Knox_IN (7, has _) would otherwise be "KI". An ID such as
                    // America/Indiana/Knox ends in "Knox", does not match, and stays "KNOX".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Knox_IN
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Knox_IN
                        isDefault = false
                    }
                }

                "Dominica" -> {

                    // Dominica (8) would otherwise be "DOM".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Dominica
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Dominica
                        isDefault = false
                    }
                }

                "St_Kitts" -> {
                    // St_Kitts (8, has _) would otherwise be "SK".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.St_Kitts
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.St_Kitts
                        isDefault = false
                    }
                }

                "St_Lucia" -> {
                    // St_Lucia (8, has _) would otherwise be "SL".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.St_Lucia
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.St_Lucia
                        isDefault = false
                    }
                }

                "Bahrain" -> {

                    // Bahrain (7) would otherwise be "BAH".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Bahrain
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Bahrain
                        isDefault = false
                    }
                }

                "BajaSur" -> {

                    // BajaSur (7) would otherwise be "BAJ", the same as BajaNorte's computed
                    // value.
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.BajaSur
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.BajaSur
                        isDefault = false
                    }
                }

                "Bangkok" -> {

                    // Bangkok (7) would otherwise be "BAN".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Bangkok
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Bangkok
                        isDefault = false
                    }
                }

                "New_York" -> {

                    // New_York (8, has _) would otherwise be "NY". An ID such as US/Eastern does
                    // not match and computes "EAS" from "Eastern".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.New_York
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.New_York
                        isDefault = false
                    }
                }


                "Bermuda" -> {
                    // Bermuda (7) would otherwise be "BER".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Bermuda
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Bermuda
                        isDefault = false
                    }
                }

                "Belgrade" -> {

                    // Belgrade (8) would otherwise be "BEL".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Belgrade
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Belgrade
                        isDefault = false
                    }
                }

                "St_Vincent" -> {

                    // St_Vincent (10, has _) would otherwise be "SV".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.St_Vincent
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.St_Vincent
                        isDefault = false
                    }
                }

                "Godthab" -> {
                    // Godthab (7) would otherwise be "GOD". An ID such as America/Nuuk does not
                    // match and stays "NUUK".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Godthab
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Godthab
                        isDefault = false
                    }
                }

                "Guatemala" -> {

                    // Guatemala (9) would otherwise be "GUA", the same as Guadeloupe's computed
                    // value.
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Guatemala
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Guatemala
                        isDefault = false
                    }
                }


                "Vatican" -> {
                    // Vatican (7) would otherwise be "VAT".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Vatican
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Vatican
                        isDefault = false
                    }
                }

                "Grenada" -> {
                    // Grenada (7) would otherwise be "GRE".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Grenada
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Grenada
                        isDefault = false
                    }
                }


                "EasterIsland" -> {
                    // EasterIsland (12, no separator) would otherwise be "EAS".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.EasterIsland
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.EasterIsland
                        isDefault = false
                    }
                }

                "Galapagos" -> {
                    // Galapagos (9) would otherwise be "GAL". This is the last name checked; any
                    // ID not matched by now keeps its computed abbreviation.
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Galapagos
                        isDefault = false
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        this.index = it1.index
                        visible = false
                        editable = false
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.Galapagos
                        isDefault = false
                    }
                }
            }
        }
    }

    /**
     * Only events typed world_clock_custom_abbreviation are handled; every other type is ignored.
     * The annotation requests ThreadMode.MAIN delivery, so the blocking write below is issued from
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: EventMessage) {
        if (event.type == "world_clock_custom_abbreviation") {
            // The model goes into a Kotlin Ref.ObjectRef holder, and DbWriteAction receives that
            // holder rather than the bare model.
            val selectedClock = Ref.ObjectRef<WorldClockModel>()
            // The target type is non-null, so the cast throws if data is null or is not a
            // WorldClockModel.
            selectedClock.element = event.data as WorldClockModel

            // The field is assigned before the write starts, so it already holds the event's model
            // when DbWriteAction is given this activity.
            this.selectedClock = selectedClock.element

            // Each matching event starts its own write, so an event repeated with the same clock
            // writes again. The integer 26 is passed through unchanged.
            RealmDatabase.db.writeBlocking(DbWriteAction(26, this, selectedClock))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs after super.onDestroy, so the activity stays subscribed until the base class
        // has finished its own teardown.
        unregisterEventBus(this)
    }

    companion object {
        /**
         * Starting value for index in loadTimeZones. The override step uses each model's index as
         * a list position, so any value other than 0 would shift every replacement by that amount
         * or run past the end of the lists.
         */
        const val defaultIndex = 0
    }
}
