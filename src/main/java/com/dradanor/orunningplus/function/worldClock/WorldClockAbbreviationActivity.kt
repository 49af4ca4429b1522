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
 * Screen listing the device's time zones with short abbreviations. It builds three parallel clock
 * lists from the platform's zone IDs, then records the clock carried by a custom-abbreviation
 * event and hands it to a database write.
 */
class WorldClockAbbreviationActivity : BaseActivity<ActivityWorldClockAbbreviationBinding>() {

    /**
     * Snapshot of the text in mBind.a taken once in initView. Nothing shown here refreshes it when
     * that text changes later.
     */
    var abbreviation: String? = null
    /**
     * Last clock received through onEvent. It is set before the database write is queued.
     */
    var selectedClock: WorldClockModel? = null
    /**
     * The three lists are filled together, so they always have the same length and order, and an
     * entry's index equals its list position. displayClocks and abbreviationClocks get
     * abbreviations from timezone.json where one exists. allClocks keeps only the generated ones.
     */
    val displayClocks = arrayListOf<WorldClockModel>()
    val abbreviationClocks = arrayListOf<WorldClockModel>()
    val allClocks = arrayListOf<WorldClockModel>()
    var selectedZoneId: String? = null

    override fun getLayoutId(): Int {
        return LayoutIds.activity_world_clock_abbreviation
    }

    override fun initInfo() {
    }

    override fun initView() {
        registerEventBus(this)

        initToolbar(mBind.b, getString(StringRes.settings_world_clock), true)

        // All theming below runs only when the theme defines a global text color. Otherwise the
        // layout's own colors stay.
        if (getThemeColor()?.globalTextColor != null) {
            val isWhiteMode = ThemeSettings.getInstance().isWhiteMode()
            // Header and text colors are applied unless the theme is named "white" and white mode
            // is also on. Either condition alone is enough to apply them.
            if (getThemeColor()?.themeName != "white" || !isWhiteMode) {

                mBind.b.e.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.navTextColor))
                mBind.b.c.setBackgroundColor(CommonUtils.parseColorOrDefault(themeColor?.navBackColor))


                mBind.d.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.grayTextColor))
                mBind.a.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
                mBind.e.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
                mBind.f.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
                mBind.f.setHintTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            }
            // Exactly two entries give a left-to-right gradient. Any other count, including null,
            // falls through to the single-color branch.
            if (backGroundColorLists != null && backGroundColorLists?.size == 2) {
                var mStartColor = Color.WHITE
                var mEndColor = Color.WHITE
                val startColor = backGroundColorLists?.get(0)
                val endColor = backGroundColorLists?.get(1)
                // A null or empty entry leaves the default white. Any other value must be a string
                // Color.parseColor accepts, such as "#RRGGBB", or it throws
                // IllegalArgumentException.
                if (startColor != "" && !TextUtils.isEmpty(startColor)) {
                    mStartColor = Color.parseColor(startColor)
                }
                if (endColor != "" && !TextUtils.isEmpty(endColor)) {
                    mEndColor = Color.parseColor(endColor)
                }
                val colors = intArrayOf(
                    mStartColor,
                    mEndColor
                )
                val drawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, colors
                )
                mBind.c.background = drawable
            } else {
                // A null list yields null here, which keeps white. A non-null list reaching this
                // branch must hold at least one entry, since get(0) on an empty list throws. With
                // three or more entries only the first is used.
                val startColor = backGroundColorLists?.get(0)
                var mStartColor = Color.WHITE
                if (startColor != "" && !TextUtils.isEmpty(startColor)) {
                    mStartColor = Color.parseColor(startColor)
                }
                mBind.c.setBackgroundColor(mStartColor)
            }
        }

        // The comparison with "" is also true for null, so a null navImageColor still enters and
        // tints the back icon white. Only an empty string, or a theme named "white", skips the
        // tint.
        if (getThemeColor()?.navImageColor != ""&&getThemeColor()?.themeName!="white") {
            var mColor = Color.WHITE
            val colorType = getThemeColor()?.navImageColor
            if (colorType != "" && !TextUtils.isEmpty(colorType)) {
                mColor = Color.parseColor(colorType)
            }
            mBind.b.a.setColorFilter(mColor)
        }


        // The lists are filled before the save action and click listeners are set up below.
        loadTimeZones()

        // This runs after loadTimeZones, so all three lists are already populated when the action
        // is handed over.
        RealmDatabase.db.writeBlocking(AbbreviationSaveAction(this, 0))

        mBind.b.a.setOnClickListener(AbbreviationClickListener(this, 0))

        // Read once here. Later edits to mBind.a do not update this field unless other code sets
        // it.
        abbreviation = mBind.a.text.toString().trim()

        mBind.f.setOnClickListener(AbbreviationClickListener(this, 1))

        mBind.e.setOnClickListener(AbbreviationClickListener(this, 2))

    }

    override fun initData() {

    }

    /**
     * Clicks are routed through the AbbreviationClickListener instances set in initView, so this
     * override has nothing to do.
     */
    override fun onClick(v: View) {}

    /**
     * Builds one WorldClockModel per available zone ID in each of the three lists, then replaces
     * abbreviations for zones listed in timezone.json. Precondition: the lists are empty on entry,
     * because the index counter restarts at defaultIndex and is later used as a list position.
     */
    fun loadTimeZones() {
        val timeZones = TimeZone.getAvailableIDs()
        Log.d("TAG", "onCreate====== " + timeZones.size)
        // With no zone IDs the three lists stay empty and timezone.json is never read.
        if (timeZones.size <= 0) return

        // Starts at 0 so that each entry's index matches its position in the lists. The override
        // loop below writes by that index.
        var index = defaultIndex//从0开始计算
        timeZones.map { TimeZone.getTimeZone(it) }.forEach {
            val timeZone = it

            // rawOffset is the standard offset in milliseconds without daylight saving. Integer
            // division truncates toward zero, so whole minutes are kept.
            val rawOffsetInMins = timeZone.rawOffset / 60000
            // Hours keep the sign and truncate toward zero. For example, -210 minutes gives -3
            // hours, and abs(-210) % 60 gives 30 minutes.
            val hours = rawOffsetInMins / 60
            val mins = abs(rawOffsetInMins) % 60
            // The sign comes from the total minutes, and both parts are printed unsigned and
            // unpadded. Examples: 28800000 ms gives "+8:0", 20700000 ms gives "+5:45", and
            // -12600000 ms gives "-3:30".
            val offset = (if (rawOffsetInMins >= 0) "+" else "-") + abs(hours) + ":" + abs(mins)

            // The name follows whether daylight saving is in effect at this moment, but the offset
            // above never includes it. In summer, New York shows a daylight-time name next to
            // "-5:0".
            val timeZoneDisplayName = timeZone.getDisplayName(
                timeZone.inDaylightTime(Date()),
                TimeZone.LONG,
                Locale.getDefault()
            )

            val timeZoneID = timeZone.id

            // Long zone names are shortened: initials of their parts, or else the first three letters
            val result = timeZone.id.substringAfterLast("/")
            // Splits on each underscore or hyphen. The parts feed the initials branch below.
            val regex = Regex("[_-]")
            // The initials branch applies only to segments longer than six characters that contain
            // a separator. "Buenos_Aires" becomes "BA", and "Port-au-Prince" becomes "PAP".
            val abbreviation = if (result.length > 6 && (result.contains(
                    "-"
                ) || result.contains("_"))
            ) {
                // Each part must be non-empty, since it[0] is read from every part. Uppercasing
                // uses the device locale.
                regex.split(result).joinToString(separator = "") { it[0].toString() }.uppercase(Locale.getDefault())
            } else if (result.length > 6) {
                // A long segment with no separator keeps its first three letters, so "Kolkata"
                // becomes "KOL".
                result.substring(0, 3).uppercase(Locale.getDefault())
            } else {
                // Segments of six characters or fewer are kept whole here. They are uppercased
                // when assigned below, so "Tokyo" ends as "TOKYO".
                result
            }
            AppLogger.logDebug("输出result==${abbreviation}++${timeZoneID}++${timeZoneID.length}")


            // Each list gets its own WorldClockModel object, so changing an entry in one list does
            // not show in the others.
            displayClocks.add(
                WorldClockModel().apply {
                    setIndex(index)
                    setVisible(false)
                    setEditable(false)
                    zoneId = timeZoneID
                    this.offset = offset
                    displayName = timeZoneDisplayName
                    // This second uppercase only affects the kept short names, since the other
                    // branches are already upper case. It uses the device locale, so under a
                    // Turkish locale "i" becomes dotted "İ".
                    this.abbreviation = abbreviation.uppercase(Locale.getDefault())
                    setDefault(false)
                }
            )
            abbreviationClocks.add(
                WorldClockModel().apply {
                    setIndex(index)
                    setVisible(false)
                    setEditable(false)
                    zoneId = timeZoneID
                    this.offset = offset
                    displayName = timeZoneDisplayName
                    this.abbreviation = abbreviation.uppercase(Locale.getDefault())
                    setDefault(false)
                }
            )
            // allClocks is never overwritten below. The override loop reads zoneId, offset and
            // displayName from it.
            allClocks.add(WorldClockModel().apply {
                setIndex(index)
                setVisible(false)
                setEditable(false)
                zoneId = timeZoneID
                this.offset = offset
                displayName = timeZoneDisplayName
                this.abbreviation = abbreviation.uppercase(Locale.getDefault())
                setDefault(false)
            })
            // Advances once per zone, keeping index equal to the next free position in all three
            // lists.
            index++
        }
        // The asset is read on every call. The text must parse to a non-null bean before any
        // matching case reads a field from it. Gson returns null for empty input.
        val readAssetText = ShareUtils.readAssetText("timezone.json")
        val gson = Gson()
        val timeZoneJsonBean = gson.fromJson(readAssetText, TimeZoneJsonBean::class.java)
        // Zones listed in timezone.json take their abbreviation from that file
        for (it1 in allClocks) {
            // Matching is on the last segment, so every zone ID sharing that segment receives the
            // same override. An ID without "/" is matched as a whole, since substringAfterLast
            // then returns the full ID. zoneId is never null here because every entry got
            // timeZone.id above. Zones that match no case keep their generated abbreviation in all
            // three lists.
            when (it1.zoneId!!.substringAfterLast("/")) {
                "Caracas" -> {

                    // Replaces the entries at it1.index in abbreviationClocks and displayClocks
                    // with new objects. The JSON value is used exactly as the bean holds it,
                    // without the uppercasing applied to generated abbreviations.
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.caracas
                        setDefault(false)
                    }
                    // displayClocks gets the same override as abbreviationClocks, so the two stay
                    // equal for every zone handled here.
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.caracas
                        setDefault(false)
                    }

                }

                "Tegucigalpa" -> {
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.tegucigalpa
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.tegucigalpa
                        setDefault(false)
                    }
                }

                "Halifax" -> {

                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.halifax
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.halifax
                        setDefault(false)
                    }
                }

                "Chatham" -> {
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.chatham
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.chatham
                        setDefault(false)
                    }
                }
                "Mayotte" -> {
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.mayotte
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.mayotte
                        setDefault(false)
                    }
                }
                "McMurdo" -> {
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.mcMurdo
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.mcMurdo
                        setDefault(false)
                    }
                }
                "Dar_es_Salaam" -> {
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.dar_es_Salaam
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.dar_es_Salaam
                        setDefault(false)
                    }
                }
                "Luxembourg" -> {
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.luxembourg
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.luxembourg
                        setDefault(false)
                    }
                }

                "Barbados" -> {

                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.barbados
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.barbados
                        setDefault(false)
                    }
                }

                "Martinique" -> {
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.martinique
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.martinique
                        setDefault(false)
                    }
                }


                "Rangoon" -> {

                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.rangoon
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.rangoon
                        setDefault(false)
                    }
                }


                "Michigan" -> {

                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.michigan
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.michigan
                        setDefault(false)
                    }
                }

                "Saskatchewan" -> {

                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.saskatchewan
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.saskatchewan
                        setDefault(false)
                    }
                }

                "Reunion" -> {

                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.reunion
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.reunion
                        setDefault(false)
                    }
                }

                "Curacao" -> {

                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.curacao
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.curacao
                        setDefault(false)
                    }
                }

                "Bougainville" -> {

                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.bougainville
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.bougainville
                        setDefault(false)
                    }
                }

                "Queensland" -> {

                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.queensland
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.queensland
                        setDefault(false)
                    }
                }

                "El_Salvador" -> {

                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.el_Salvador
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.el_Salvador
                        setDefault(false)
                    }
                }

                "Newfoundland" -> {

                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.newfoundland
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.newfoundland
                        setDefault(false)
                    }
                }

                "Miquelon" -> {
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.miquelon
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.miquelon
                        setDefault(false)
                    }
                }

                "Podgorica" -> {
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.podgorica
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.podgorica
                        setDefault(false)
                    }
                }

                "Winnipeg" -> {

                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.winnipeg
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.winnipeg
                        setDefault(false)
                    }
                }

                "Gibraltar" -> {
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.gibraltar
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.gibraltar
                        setDefault(false)
                    }
                }

                "Iceland" -> {

                    // Matches the whole ID "Iceland" as well as any ID whose last segment is
                    // "Iceland".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.iceland
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.iceland
                        setDefault(false)
                    }
                }

                "Anguilla" -> {

                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.anguilla
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.anguilla
                        setDefault(false)
                    }
                }

                "Helsinki" -> {
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.helsinki
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.helsinki
                        setDefault(false)
                    }
                }

                "Hongkong" -> {

                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.hongkong
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.hongkong
                        setDefault(false)
                    }
                }

                "Mauritius" -> {

                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.mauritius
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.mauritius
                        setDefault(false)
                    }
                }


                "DumontDUrville" -> {
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.dumontDUrville
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.dumontDUrville
                        setDefault(false)
                    }
                }

                "Montreal" -> {

                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.montreal
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.montreal
                        setDefault(false)
                    }
                }

                "Pitcairn" -> {

                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.pitcairn
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.pitcairn
                        setDefault(false)
                    }
                }

                "Lubumbashi" -> {

                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.lubumbashi
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.lubumbashi
                        setDefault(false)
                    }
                }

                "Maldives" -> {
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.maldives
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.maldives
                        setDefault(false)
                    }
                }

                "Bratislava" -> {

                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.bratislava
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.bratislava
                        setDefault(false)
                    }
                }

                "GB-Eire" -> {

                    // "GB-Eire" is a whole ID with no slash. Without this case it would get the
                    // generated initials "GE".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.gB_Eire
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.gB_Eire
                        setDefault(false)
                    }
                }

                "Isle_of_Man" -> {

                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.isle_of_Man
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.isle_of_Man
                        setDefault(false)
                    }
                }

                "BajaNorte" -> {

                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.bajaNorte
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.bajaNorte
                        setDefault(false)
                    }
                }

                "Montserrat" -> {
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.montserrat
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.montserrat
                        setDefault(false)
                    }
                }

                "St_Barthelemy" -> {

                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.st_Barthelemy
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.st_Barthelemy
                        setDefault(false)
                    }
                }

                "Portugal" -> {

                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.portugal
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.portugal
                        setDefault(false)
                    }
                }

                "Andorra" -> {

                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.andorra
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.andorra
                        setDefault(false)
                    }
                }

                "Antigua" -> {

                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.antigua
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.antigua
                        setDefault(false)
                    }
                }

                "Arizona" -> {

                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.arizona
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.arizona
                        setDefault(false)
                    }
                }

                "Reykjavik" -> {

                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.reykjavik
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.reykjavik
                        setDefault(false)
                    }
                }

                "Djibouti" -> {
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.djibouti
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.djibouti
                        setDefault(false)
                    }
                }

                "Guadeloupe" -> {

                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.guadeloupe
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.guadeloupe
                        setDefault(false)
                    }
                }

                "Knox_IN" -> {
                    // Matches the last segment of IDs such as "America/Knox_IN". Without this case
                    // the generated initials would be "KI".
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.knox_IN
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.knox_IN
                        setDefault(false)
                    }
                }

                "Dominica" -> {

                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.dominica
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.dominica
                        setDefault(false)
                    }
                }

                "St_Kitts" -> {
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.st_Kitts
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.st_Kitts
                        setDefault(false)
                    }
                }

                "St_Lucia" -> {
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.st_Lucia
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.st_Lucia
                        setDefault(false)
                    }
                }

                "Bahrain" -> {

                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.bahrain
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.bahrain
                        setDefault(false)
                    }
                }

                "BajaSur" -> {

                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.bajaSur
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.bajaSur
                        setDefault(false)
                    }
                }

                "Bangkok" -> {

                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.bangkok
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.bangkok
                        setDefault(false)
                    }
                }

                "New_York" -> {

                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.new_York
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.new_York
                        setDefault(false)
                    }
                }


                "Bermuda" -> {
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.bermuda
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.bermuda
                        setDefault(false)
                    }
                }

                "Belgrade" -> {

                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.belgrade
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.belgrade
                        setDefault(false)
                    }
                }

                "St_Vincent" -> {

                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.st_Vincent
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.st_Vincent
                        setDefault(false)
                    }
                }

                "Godthab" -> {
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.godthab
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.godthab
                        setDefault(false)
                    }
                }

                "Guatemala" -> {

                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.guatemala
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.guatemala
                        setDefault(false)
                    }
                }


                "Vatican" -> {
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.vatican
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.vatican
                        setDefault(false)
                    }
                }

                "Grenada" -> {
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.grenada
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.grenada
                        setDefault(false)
                    }
                }


                "EasterIsland" -> {
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.easterIsland
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.easterIsland
                        setDefault(false)
                    }
                }

                "Galapagos" -> {
                    abbreviationClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.galapagos
                        setDefault(false)
                    }
                    displayClocks[it1.index] = WorldClockModel().apply {
                        setIndex(it1.index)
                        setVisible(false)
                        setEditable(false)
                        zoneId = it1.zoneId
                        this.offset = it1.offset
                        displayName = it1.displayName
                        this.abbreviation = timeZoneJsonBean.galapagos
                        setDefault(false)
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread. Being sticky, an event posted before this screen registered can
     * still be delivered here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: EventMessage) {
        // Other event types are ignored.
        if (event.type == "world_clock_custom_abbreviation") {
            val selectedClock = Ref.ObjectRef<WorldClockModel>()
            // The cast throws if data is null or not a WorldClockModel.
            selectedClock.element = event.data as WorldClockModel

            // The field is updated before the write is queued, so it already holds the new clock
            // when the action runs.
            this.selectedClock = selectedClock.element

            // The holder is passed instead of the model itself, so the action reads whatever
            // element contains when it executes.
            RealmDatabase.db.writeBlocking(DbWriteAction(26, this, selectedClock))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerEventBus in initView, so no events reach this activity after it is
        // destroyed.
        unregisterEventBus(this)
    }

    companion object {
        /**
         * Must stay 0. Clock indices are used directly as list positions in loadTimeZones.
         */
        const val defaultIndex = 0
    }
}
