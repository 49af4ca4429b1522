/*
 * Fills the mood and pre-sleep icons of a sleep week detail screen from stored SleepStateModel
 * records, or, in its weather mode, copies a stored weather record's fields into caller refs. The
 * two secondary constructors pack either argument set into the same seven untyped slots, and
 * invoke casts them back by mode. Modes 0 and 1 query one account's records between a start date
 * and a Calendar end and store the list in the source ref. For each record with a positive time
 * they fill a shared mood ref and a fresh icon list in holder, then call the fragment's static
 * per-day update. Mode 0 is always Sunday first, and mode 1 reads a week-start preference for each
 * record.
 */
package app.sleep

import com.dradanor.db.model.NewWeatherDataModel
import com.dradanor.db.model.SleepStateModel
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentSleepDeatailWeekBinding
import com.dradanor.orunningplus.databinding.FragmentSleepDeatailWeekOslBinding
import com.dradanor.orunningplus.function.details.sleepDetails.week.SleepDetailWeekFragment
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import database.WriteScope
import com.dradanor.orunningplus.utils.DateUtils
import io.realm.kotlin.MutableRealm
import res.StringRes as StringIds
import java.io.Serializable
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * The seven slots have no fixed type; invoke picks a cast for each slot from mode, so a slot
 * filled for one mode throws ClassCastException if read under another. Under the weather
 * constructor, calendar holds the gps BooleanRef, source the NewWeatherDataModel, holder the time
 * LongRef, list the latitude DoubleRef and fragment the longitude DoubleRef. Under the sleep
 * constructor they hold the Calendar, the models ref, the pre-sleep icon ref, the state list and
 * the fragment, in that order.
 */
class SleepMoodWriter(
    val mode: Int,
    private val dateRef: Ref.ObjectRef<Any?>,
    private val calendar: Serializable?,
    private val source: Any?,
    private val holder: Serializable?,
    private val list: Serializable?,
    private val fragment: Any?
) : (WriteScope) -> Unit {

    /**
     * Fixes mode at 2, which reaches invoke's else branch. The arguments are reordered on the way
     * in: gpsRef goes to calendar, weatherModel to source, timeRef to holder, latitudeRef to list
     * and longitudeRef to fragment. The else branch reads them back with matching casts, so
     * longitude still lands in longitudeRef and latitude in latitudeRef despite the swapped
     * parameter order.
     */
    constructor(
        weatherJsonRef: Ref.ObjectRef<Any?>,
        weatherModel: NewWeatherDataModel,
        timeRef: Ref.LongRef,
        gpsRef: Ref.BooleanRef,
        longitudeRef: Ref.DoubleRef,
        latitudeRef: Ref.DoubleRef
    ) : this(2, weatherJsonRef, gpsRef, weatherModel, timeRef, latitudeRef, longitudeRef)

    /**
     * Passes mode through unchanged, so the caller chooses 0 for the sleepDetails fragment or 1
     * for the oslSleepDetails fragment. Any other value sends these arguments to the weather
     * branch, where casting modelsRef to NewWeatherDataModel fails. The unchecked cast lets a
     * star-projected date ref sit in the Any? slot; modes 0 and 1 only read it back as a Date.
     * modelsRef and preSleepRef are overwritten during every run, so the caller sees the last
     * record's icon list when invoke returns.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        dateRef: Ref.ObjectRef<*>,
        calendar: Calendar,
        fragment: BaseFragment<*>,
        modelsRef: Ref.ObjectRef<*>,
        preSleepRef: Ref.ObjectRef<*>,
        list: ArrayList<*>,
        mode: Int
    ) : this(mode, dateRef as Ref.ObjectRef<Any?>, calendar, modelsRef, preSleepRef, list, fragment)

    /**
     * Nothing is returned: results reach the caller through writes to the ref slots and through
     * the fragment's per-day update calls. Only modes 0 and 1 query through scope; the weather
     * branch never uses it.
     */
    override fun invoke(scope: WriteScope) {
        // 0 and 1 are matched exactly; every other Int, including negative ones, falls to the else
        // branch and is treated as the weather case.
        when (mode) {
            0 -> {
                // This is the sleepDetails SleepDetailWeekFragment. Its userAccount supplies the
                // mac filter, and its mBind must be a FragmentSleepDeatailWeekBinding for the view
                // lookups further down, or each weekday branch throws.
                val frag = fragment as SleepDetailWeekFragment
                val cal = calendar as Calendar
                // Lower bound of the range, taken from the Date in dateRef through
                // DateUtils.toEpochSeconds and compared against the same time field as end below.
                val date = DateUtils.toEpochSeconds(dateRef.element as Date)
                // Upper bound in seconds: Calendar time is in milliseconds and integer division
                // truncates, so 1,700,000,999 ms gives 1,700,000 and a record stamped 1,700,000
                // still matches the inclusive upper test.
                val end = cal.time.time / 1000
                // Both bounds are inclusive, and $0, $1 and $2 are positional arguments bound to
                // date, end and the account, so the account value is not spliced into the query
                // text. If date is greater than end, no row can match and the list is empty.
                val models = scope.query(
                    SleepStateModel::class,
                    "time >= $0 AND time <= $1 AND mac == $2",
                    date,
                    end,
                    frag.userAccount
                ).find().toMutableList()
                // The value printed after the mood= label is the end bound in seconds, not a mood;
                // the start bound is recomputed from dateRef for the message.
                GeoLogUtils.logDebug("model==" + models + " " + DateUtils.toEpochSeconds(dateRef.element as Date) + "  mood=" + cal.time.time / 1000)
                (source as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = models
                // source has already been given the list, so an empty result still replaces the
                // caller's previous models with an empty list; in that case no day view is updated
                // at all.
                if (models.isNotEmpty()) {
                    // mood is created once for the whole loop and never reset per record. A record
                    // whose mood is -1 or outside 0..4 keeps the previous record's icon: with
                    // records of mood 2 then -1, the second day is shown with mood_droopy too.
                    val mood = Ref.IntRef()
                    // This is the value every day update receives until some record sets one of
                    // the five mood icons.
                    mood.element = -1
                    // Walks source.element rather than models; it is the same list just stored, so
                    // the records are visited in the order the query returned them.
                    val iterator = source.element as Iterable<*>
                    val iterator1 = iterator.iterator()
                    // Behaves as a plain for loop: the hasNext test at the top is the loop's
                    // single break, so every record is visited exactly once unless a cast or an
                    // update call throws.
                    do {
                        if (!iterator1.hasNext())
                            break
                        // The query targets SleepStateModel, so this cast holds for every element
                        // placed in source above.
                        val element = iterator1.next() as SleepStateModel
                        // Records with time 0 or below are skipped whole: mood is unchanged,
                        // holder keeps the previous record's list, and no slot is updated, so a
                        // time-0 row leaves its weekday blank unless another record fills it.
                        if (element.time > 0) {
                            // -1 is tested before the code table; it and any code past 4, for
                            // example 7, leave mood.element as it was.
                            if (element.mood != -1) {
                                when (element.mood) {
                                    0 -> mood.element = DrawableIds.mood_excellent
                                    1 -> mood.element = DrawableIds.mood_calm
                                    2 -> mood.element = DrawableIds.mood_droopy
                                    3 -> mood.element = DrawableIds.mood_sleepy
                                    4 -> mood.element = DrawableIds.mood_sad
                                    else -> {
                                    }
                                }
                            }
                            (holder as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = ArrayList<Int>()
                            // holder was given a fresh list just above, so each record's icons
                            // start empty. A list already passed to updateDayItem for an earlier
                            // record is never appended to afterwards. Codes 0..17 map to icons in
                            // the order they appear. Unknown codes are dropped, and a repeated
                            // code adds its icon twice.
                            for (state in element.preSleepState) {
                                when (state) {
                                    0 -> (holder.element as java.util.ArrayList<Int>).add(DrawableIds.presleep_read_selected)
                                    1 -> (holder.element as java.util.ArrayList<Int>).add(DrawableIds.presleep_music_selected)
                                    2 -> (holder.element as java.util.ArrayList<Int>).add(DrawableIds.presleep_workout_selected)
                                    3 -> (holder.element as java.util.ArrayList<Int>).add(DrawableIds.presleep_coffee_selected)
                                    4 -> (holder.element as java.util.ArrayList<Int>).add(DrawableIds.presleep_alcohol_selected)
                                    5 -> (holder.element as java.util.ArrayList<Int>).add(DrawableIds.presleep_latewater_selected)
                                    6 -> (holder.element as java.util.ArrayList<Int>).add(DrawableIds.presleep_eatlate_selected)
                                    7 -> (holder.element as java.util.ArrayList<Int>).add(DrawableIds.presleep_latescreen_selected)
                                    8 -> (holder.element as java.util.ArrayList<Int>).add(DrawableIds.presleep_games_selected)
                                    9 -> (holder.element as java.util.ArrayList<Int>).add(DrawableIds.presleep_anxiety_selected)
                                    10 -> (holder.element as java.util.ArrayList<Int>).add(DrawableIds.presleep_stress_selected)
                                    11 -> (holder.element as java.util.ArrayList<Int>).add(DrawableIds.presleep_sick_selected)
                                    12 -> (holder.element as java.util.ArrayList<Int>).add(DrawableIds.presleep_tiredness_selected)
                                    13 -> (holder.element as java.util.ArrayList<Int>).add(DrawableIds.presleep_work_selected)
                                    14 -> (holder.element as java.util.ArrayList<Int>).add(DrawableIds.presleep_noise_selected)
                                    15 -> (holder.element as java.util.ArrayList<Int>).add(DrawableIds.presleep_bath_selected)
                                    16 -> (holder.element as java.util.ArrayList<Int>).add(DrawableIds.presleep_tidyroom_selected)
                                    17 -> (holder.element as java.util.ArrayList<Int>).add(DrawableIds.presleep_other_selected)
                                    else -> {
                                    }
                                }
                            }
                            // The weekday comes from the device's default zone at call time, not
                            // from UTC. A record at 23:30 UTC lands on the next calendar day, and
                            // so in the next slot, on a device one hour or more east of UTC.
                            val localDate = LocalDateTime.ofInstant(
                                Instant.ofEpochSecond(element.time),
                                ZoneId.systemDefault()
                            )
                            // Mode 0 is laid out Sunday first: index 0 is Sunday, 1 Monday, up to
                            // 6 Saturday, with fixed weekday labels from StringIds. Every
                            // DayOfWeek has a branch, so each positive-time record is bound. Two
                            // records on the same weekday call updateDayItem twice for the same
                            // slot.
                            when (localDate.dayOfWeek) {
                                // Every branch passes the same four leading arguments: the state
                                // list, the holder ref, the fragment and the shared mood ref. Only
                                // the slot number, the weekday label and the target view change.
                                // Monday is slot 1 with ivSleepStateMoodMon.
                                DayOfWeek.MONDAY -> {
                                    val benchDoc =
                                        (frag.mBind as FragmentSleepDeatailWeekBinding).layoutSleepStateMood.ivSleepStateMoodMon
                                    // holder goes in as the ref, not its list; at this point the
                                    // ref points at the list built for this record alone, and mood
                                    // carries the icon chosen above.
                                    SleepDetailWeekFragment.updateDayItem(
                                        list as ArrayList<app.sleep.PreSleepState>,
                                        holder as Ref.ObjectRef<ArrayList<Int>>,
                                        frag,
                                        mood,
                                        1,
                                        StringIds.reminders_repeat_mon,
                                        benchDoc
                                    )
                                }

                                // Tuesday is slot 2 and uses the view named ivSleepStateMoodThe.
                                DayOfWeek.TUESDAY -> {
                                    SleepDetailWeekFragment.updateDayItem(
                                        list as ArrayList<app.sleep.PreSleepState>,
                                        holder as Ref.ObjectRef<ArrayList<Int>>,
                                        frag,
                                        mood,
                                        2,
                                        StringIds.reminders_repeat_tue,
                                        (frag.mBind as FragmentSleepDeatailWeekBinding).layoutSleepStateMood.ivSleepStateMoodThe
                                    )
                                }

                                DayOfWeek.WEDNESDAY -> {
                                    SleepDetailWeekFragment.updateDayItem(
                                        list as ArrayList<app.sleep.PreSleepState>,
                                        holder as Ref.ObjectRef<ArrayList<Int>>,
                                        frag,
                                        mood,
                                        3,
                                        StringIds.reminders_repeat_wed,
                                        (frag.mBind as FragmentSleepDeatailWeekBinding).layoutSleepStateMood.ivSleepStateMoodWed
                                    )
                                }

                                // Thursday is slot 4, between Wednesday in slot 3 and Friday in
                                // slot 5.
                                DayOfWeek.THURSDAY -> {
                                    SleepDetailWeekFragment.updateDayItem(
                                        list as ArrayList<app.sleep.PreSleepState>,
                                        holder as Ref.ObjectRef<ArrayList<Int>>,
                                        frag,
                                        mood,
                                        4,
                                        StringIds.reminders_repeat_thu,
                                        (frag.mBind as FragmentSleepDeatailWeekBinding).layoutSleepStateMood.ivSleepStateMoodThu
                                    )
                                }

                                DayOfWeek.FRIDAY -> {
                                    SleepDetailWeekFragment.updateDayItem(
                                        list as ArrayList<app.sleep.PreSleepState>,
                                        holder as Ref.ObjectRef<ArrayList<Int>>,
                                        frag,
                                        mood,
                                        5,
                                        StringIds.reminders_repeat_fri,
                                        (frag.mBind as FragmentSleepDeatailWeekBinding).layoutSleepStateMood.ivSleepStateMoodFri
                                    )
                                }

                                // Saturday takes the last slot, 6, and its view
                                // ivSleepStateMoodSat.
                                DayOfWeek.SATURDAY -> {
                                    SleepDetailWeekFragment.updateDayItem(
                                        list as ArrayList<app.sleep.PreSleepState>,
                                        holder as Ref.ObjectRef<ArrayList<Int>>,
                                        frag,
                                        mood,
                                        6,
                                        StringIds.reminders_repeat_sat,
                                        (frag.mBind as FragmentSleepDeatailWeekBinding).layoutSleepStateMood.ivSleepStateMoodSat
                                    )
                                }

                                // Sunday is slot 0 although it is matched last; the branch order
                                // does not matter because each DayOfWeek value matches exactly one
                                // branch.
                                DayOfWeek.SUNDAY -> {
                                    SleepDetailWeekFragment.updateDayItem(
                                        list as ArrayList<app.sleep.PreSleepState>,
                                        holder as Ref.ObjectRef<ArrayList<Int>>,
                                        frag,
                                        mood,
                                        0,
                                        StringIds.reminders_repeat_sun,
                                        (frag.mBind as FragmentSleepDeatailWeekBinding).layoutSleepStateMood.ivSleepStateMoodSun
                                    )
                                }
                            }
                        }
                    } while (true)
                }
            }

            // Mode 1 follows the same flow as mode 0 but with the osl fragment, its binding and
            // its updateChartItem. Here the slot layout depends on the time_format_week preference.
            1 -> {
                // The oslSleepDetails SleepDetailWeekFragment shares its simple name with the mode
                // 0 class but is a different type. Its userId, not a userAccount, becomes the mac
                // filter, and its mBind must be a FragmentSleepDeatailWeekOslBinding.
                val frag = fragment as com.dradanor.orunningplus.function.details.oslSleepDetails.week.SleepDetailWeekFragment
                val cal = calendar as Calendar
                val date = DateUtils.toEpochSeconds(dateRef.element as Date)
                val end = cal.time.time / 1000
                // Uses the same inclusive time range and positional-argument query as mode 0, with
                // only the account value taken from a different field.
                val models = scope.query(
                    SleepStateModel::class,
                    "time >= $0 AND time <= $1 AND mac == $2",
                    date,
                    end,
                    frag.userId
                ).find().toMutableList()
                // As in mode 0, the value logged after mood= is the end bound in seconds.
                GeoLogUtils.logDebug("model==" + models + " " + DateUtils.toEpochSeconds(dateRef.element as Date) + "  mood=" + cal.time.time / 1000)
                (source as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = models
                // source is replaced before this check here as well, so an empty week clears the
                // caller's previous list and touches no view.
                if (models.isNotEmpty()) {
                    // Shared across the loop exactly as in mode 0: a record with mood -1 or an
                    // unknown code inherits the icon of the last record that had a recognised one.
                    val mood = Ref.IntRef()
                    mood.element = -1
                    val iterator = source.element as Iterable<*>
                    val iterator1 = iterator.iterator()
                    do {
                        if (!iterator1.hasNext())
                            break
                        val element = iterator1.next() as SleepStateModel
                        // Records whose time is 0 or negative are skipped and fill no slot,
                        // whatever the preference says.
                        if (element.time > 0) {
                            if (element.mood != -1) {
                                when (element.mood) {
                                    0 -> mood.element = DrawableIds.mood_excellent
                                    1 -> mood.element = DrawableIds.mood_calm
                                    2 -> mood.element = DrawableIds.mood_droopy
                                    3 -> mood.element = DrawableIds.mood_sleepy
                                    4 -> mood.element = DrawableIds.mood_sad
                                    else -> {
                                    }
                                }
                            }
                            (holder as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = ArrayList<Int>()
                            // Same 0..17 code table as in mode 0, filling the list just assigned
                            // to holder for this record alone.
                            for (state in element.preSleepState) {
                                when (state) {
                                    0 -> (holder.element as java.util.ArrayList<Int>).add(DrawableIds.presleep_read_selected)
                                    1 -> (holder.element as java.util.ArrayList<Int>).add(DrawableIds.presleep_music_selected)
                                    2 -> (holder.element as java.util.ArrayList<Int>).add(DrawableIds.presleep_workout_selected)
                                    3 -> (holder.element as java.util.ArrayList<Int>).add(DrawableIds.presleep_coffee_selected)
                                    4 -> (holder.element as java.util.ArrayList<Int>).add(DrawableIds.presleep_alcohol_selected)
                                    5 -> (holder.element as java.util.ArrayList<Int>).add(DrawableIds.presleep_latewater_selected)
                                    6 -> (holder.element as java.util.ArrayList<Int>).add(DrawableIds.presleep_eatlate_selected)
                                    7 -> (holder.element as java.util.ArrayList<Int>).add(DrawableIds.presleep_latescreen_selected)
                                    8 -> (holder.element as java.util.ArrayList<Int>).add(DrawableIds.presleep_games_selected)
                                    9 -> (holder.element as java.util.ArrayList<Int>).add(DrawableIds.presleep_anxiety_selected)
                                    10 -> (holder.element as java.util.ArrayList<Int>).add(DrawableIds.presleep_stress_selected)
                                    11 -> (holder.element as java.util.ArrayList<Int>).add(DrawableIds.presleep_sick_selected)
                                    12 -> (holder.element as java.util.ArrayList<Int>).add(DrawableIds.presleep_tiredness_selected)
                                    13 -> (holder.element as java.util.ArrayList<Int>).add(DrawableIds.presleep_work_selected)
                                    14 -> (holder.element as java.util.ArrayList<Int>).add(DrawableIds.presleep_noise_selected)
                                    15 -> (holder.element as java.util.ArrayList<Int>).add(DrawableIds.presleep_bath_selected)
                                    16 -> (holder.element as java.util.ArrayList<Int>).add(DrawableIds.presleep_tidyroom_selected)
                                    17 -> (holder.element as java.util.ArrayList<Int>).add(DrawableIds.presleep_other_selected)
                                    else -> {
                                    }
                                }
                            }
                            // The preference below decides only which slot this weekday maps to;
                            // the weekday itself still comes from the default zone.
                            val localDate = LocalDateTime.ofInstant(
                                Instant.ofEpochSecond(element.time),
                                ZoneId.systemDefault()
                            )
                            // time_format_week picks the first slot of the week: 0 Saturday, 1 Sunday, otherwise Monday
                            if (SharedPrefsUtils.getInt("time_format_week", 1) == 0) {
                                // A preference value of 0 means Saturday first: Saturday is slot
                                // 0, Sunday 1, up to Friday 6. Views are named by position, not
                                // weekday, so slot 0 is always ivSleepStateMoodSun and here it
                                // shows Saturday. The label comes from dayLabels at the same index.
                                // The preference is read again for every record.
                                when (localDate.dayOfWeek) {
                                    // In every layout of this mode, slot n uses dayLabels[n] and
                                    // the view at position n in the order Sun, Mon, The, Wed, Thu,
                                    // Fri, Sat, so the weekday is the only thing that moves
                                    // between layouts.
                                    DayOfWeek.SATURDAY -> {
                                        // dayLabels is indexed by slot up to 6, so it needs at
                                        // least seven entries; a shorter one throws on the first
                                        // record of a weekday whose slot is past its end.
                                        val item = frag.dayLabels[0]
                                        val ownCenter =
                                            (frag.mBind as FragmentSleepDeatailWeekOslBinding).layoutSleepStateMood.ivSleepStateMoodSun
                                        // Unlike updateDayItem, updateChartItem gets the label as
                                        // the value read from dayLabels rather than a StringIds
                                        // entry, and the list as ArrayList of
                                        // app.sleep2.PreSleepState.
                                        com.dradanor.orunningplus.function.details.oslSleepDetails.week.SleepDetailWeekFragment.updateChartItem(
                                            list as ArrayList<app.sleep2.PreSleepState>,
                                            holder as Ref.ObjectRef<ArrayList<Int>>,
                                            frag,
                                            mood,
                                            0,
                                            item,
                                            ownCenter
                                        )
                                    }

                                    // Sunday moves to slot 1 here and is drawn in
                                    // ivSleepStateMoodMon with dayLabels[1].
                                    DayOfWeek.SUNDAY -> {
                                        val item = frag.dayLabels[1]
                                        val benchDoc =
                                            (frag.mBind as FragmentSleepDeatailWeekOslBinding).layoutSleepStateMood.ivSleepStateMoodMon
                                        com.dradanor.orunningplus.function.details.oslSleepDetails.week.SleepDetailWeekFragment.updateChartItem(
                                            list as ArrayList<app.sleep2.PreSleepState>,
                                            holder as Ref.ObjectRef<ArrayList<Int>>,
                                            frag,
                                            mood,
                                            1,
                                            item,
                                            benchDoc
                                        )
                                    }

                                    // Monday is slot 2, so it shows in the view named
                                    // ivSleepStateMoodThe.
                                    DayOfWeek.MONDAY -> {
                                        val item = frag.dayLabels[2]
                                        val tueView =
                                            (frag.mBind as FragmentSleepDeatailWeekOslBinding).layoutSleepStateMood.ivSleepStateMoodThe
                                        com.dradanor.orunningplus.function.details.oslSleepDetails.week.SleepDetailWeekFragment.updateChartItem(
                                            list as ArrayList<app.sleep2.PreSleepState>,
                                            holder as Ref.ObjectRef<ArrayList<Int>>,
                                            frag,
                                            mood,
                                            2,
                                            item,
                                            tueView
                                        )
                                    }

                                    DayOfWeek.TUESDAY -> {
                                        val item = frag.dayLabels[3]
                                        val fitnessVideo =
                                            (frag.mBind as FragmentSleepDeatailWeekOslBinding).layoutSleepStateMood.ivSleepStateMoodWed
                                        com.dradanor.orunningplus.function.details.oslSleepDetails.week.SleepDetailWeekFragment.updateChartItem(
                                            list as ArrayList<app.sleep2.PreSleepState>,
                                            holder as Ref.ObjectRef<ArrayList<Int>>,
                                            frag,
                                            mood,
                                            3,
                                            item,
                                            fitnessVideo
                                        )
                                    }

                                    DayOfWeek.WEDNESDAY -> {
                                        val item = frag.dayLabels[4]
                                        val vrgAppsVideo =
                                            (frag.mBind as FragmentSleepDeatailWeekOslBinding).layoutSleepStateMood.ivSleepStateMoodThu
                                        com.dradanor.orunningplus.function.details.oslSleepDetails.week.SleepDetailWeekFragment.updateChartItem(
                                            list as ArrayList<app.sleep2.PreSleepState>,
                                            holder as Ref.ObjectRef<ArrayList<Int>>,
                                            frag,
                                            mood,
                                            4,
                                            item,
                                            vrgAppsVideo
                                        )
                                    }

                                    DayOfWeek.THURSDAY -> {
                                        val item = frag.dayLabels[5]
                                        val vrgVideo =
                                            (frag.mBind as FragmentSleepDeatailWeekOslBinding).layoutSleepStateMood.ivSleepStateMoodFri
                                        com.dradanor.orunningplus.function.details.oslSleepDetails.week.SleepDetailWeekFragment.updateChartItem(
                                            list as ArrayList<app.sleep2.PreSleepState>,
                                            holder as Ref.ObjectRef<ArrayList<Int>>,
                                            frag,
                                            mood,
                                            5,
                                            item,
                                            vrgVideo
                                        )
                                    }

                                    // Friday closes this week in slot 6, shown in
                                    // ivSleepStateMoodSat.
                                    DayOfWeek.FRIDAY -> {
                                        val item = frag.dayLabels[6]
                                        val configuration =
                                            (frag.mBind as FragmentSleepDeatailWeekOslBinding).layoutSleepStateMood.ivSleepStateMoodSat
                                        com.dradanor.orunningplus.function.details.oslSleepDetails.week.SleepDetailWeekFragment.updateChartItem(
                                            list as ArrayList<app.sleep2.PreSleepState>,
                                            holder as Ref.ObjectRef<ArrayList<Int>>,
                                            frag,
                                            mood,
                                            6,
                                            item,
                                            configuration
                                        )
                                    }
                                }
                            } else if (SharedPrefsUtils.getInt("time_format_week", 1) == 1) {
                                // getInt's default is 1, so a device that never set the preference
                                // lands here. This layout uses the same slot numbers as mode 0:
                                // Sunday 0, Monday 1, up to Saturday 6.
                                when (localDate.dayOfWeek) {
                                    // Saturday goes into slot 6, with the label from dayLabels[6].
                                    DayOfWeek.SATURDAY -> {
                                        val item = frag.dayLabels[6]
                                        val configuration =
                                            (frag.mBind as FragmentSleepDeatailWeekOslBinding).layoutSleepStateMood.ivSleepStateMoodSat
                                        com.dradanor.orunningplus.function.details.oslSleepDetails.week.SleepDetailWeekFragment.updateChartItem(
                                            list as ArrayList<app.sleep2.PreSleepState>,
                                            holder as Ref.ObjectRef<ArrayList<Int>>,
                                            frag,
                                            mood,
                                            6,
                                            item,
                                            configuration
                                        )
                                    }

                                    // Sunday goes into slot 0, with the label from dayLabels[0].
                                    DayOfWeek.SUNDAY -> {
                                        val item = frag.dayLabels[0]
                                        val ownCenter =
                                            (frag.mBind as FragmentSleepDeatailWeekOslBinding).layoutSleepStateMood.ivSleepStateMoodSun
                                        com.dradanor.orunningplus.function.details.oslSleepDetails.week.SleepDetailWeekFragment.updateChartItem(
                                            list as ArrayList<app.sleep2.PreSleepState>,
                                            holder as Ref.ObjectRef<ArrayList<Int>>,
                                            frag,
                                            mood,
                                            0,
                                            item,
                                            ownCenter
                                        )
                                    }

                                    // Monday is slot 1 with dayLabels[1] and ivSleepStateMoodMon.
                                    DayOfWeek.MONDAY -> {
                                        val item = frag.dayLabels[1]
                                        val benchDoc =
                                            (frag.mBind as FragmentSleepDeatailWeekOslBinding).layoutSleepStateMood.ivSleepStateMoodMon
                                        com.dradanor.orunningplus.function.details.oslSleepDetails.week.SleepDetailWeekFragment.updateChartItem(
                                            list as ArrayList<app.sleep2.PreSleepState>,
                                            holder as Ref.ObjectRef<ArrayList<Int>>,
                                            frag,
                                            mood,
                                            1,
                                            item,
                                            benchDoc
                                        )
                                    }

                                    DayOfWeek.TUESDAY -> {
                                        val item = frag.dayLabels[2]
                                        val tueView =
                                            (frag.mBind as FragmentSleepDeatailWeekOslBinding).layoutSleepStateMood.ivSleepStateMoodThe
                                        com.dradanor.orunningplus.function.details.oslSleepDetails.week.SleepDetailWeekFragment.updateChartItem(
                                            list as ArrayList<app.sleep2.PreSleepState>,
                                            holder as Ref.ObjectRef<ArrayList<Int>>,
                                            frag,
                                            mood,
                                            2,
                                            item,
                                            tueView
                                        )
                                    }

                                    // Wednesday is slot 3, shown in ivSleepStateMoodWed.
                                    DayOfWeek.WEDNESDAY -> {
                                        val item = frag.dayLabels[3]
                                        val fitnessVideo =
                                            (frag.mBind as FragmentSleepDeatailWeekOslBinding).layoutSleepStateMood.ivSleepStateMoodWed
                                        com.dradanor.orunningplus.function.details.oslSleepDetails.week.SleepDetailWeekFragment.updateChartItem(
                                            list as ArrayList<app.sleep2.PreSleepState>,
                                            holder as Ref.ObjectRef<ArrayList<Int>>,
                                            frag,
                                            mood,
                                            3,
                                            item,
                                            fitnessVideo
                                        )
                                    }

                                    DayOfWeek.THURSDAY -> {
                                        val item = frag.dayLabels[4]
                                        val vrgAppsVideo =
                                            (frag.mBind as FragmentSleepDeatailWeekOslBinding).layoutSleepStateMood.ivSleepStateMoodThu
                                        com.dradanor.orunningplus.function.details.oslSleepDetails.week.SleepDetailWeekFragment.updateChartItem(
                                            list as ArrayList<app.sleep2.PreSleepState>,
                                            holder as Ref.ObjectRef<ArrayList<Int>>,
                                            frag,
                                            mood,
                                            4,
                                            item,
                                            vrgAppsVideo
                                        )
                                    }

                                    // Friday is slot 5, leaving slot 6 to Saturday above.
                                    DayOfWeek.FRIDAY -> {
                                        val item = frag.dayLabels[5]
                                        val vrgVideo =
                                            (frag.mBind as FragmentSleepDeatailWeekOslBinding).layoutSleepStateMood.ivSleepStateMoodFri
                                        com.dradanor.orunningplus.function.details.oslSleepDetails.week.SleepDetailWeekFragment.updateChartItem(
                                            list as ArrayList<app.sleep2.PreSleepState>,
                                            holder as Ref.ObjectRef<ArrayList<Int>>,
                                            frag,
                                            mood,
                                            5,
                                            item,
                                            vrgVideo
                                        )
                                    }
                                }
                            } else {
                                // Monday first, reached for any stored value other than 0 or 1.
                                // Monday is slot 0, shown in ivSleepStateMoodSun with
                                // dayLabels[0], and Sunday is slot 6. For example, with the
                                // preference at 2, a Wednesday record goes to slot 2 with
                                // dayLabels[2] and ivSleepStateMoodThe.
                                when (localDate.dayOfWeek) {
                                    // Saturday is slot 5 here, so it is drawn in the view named
                                    // ivSleepStateMoodFri.
                                    DayOfWeek.SATURDAY -> {
                                        val item = frag.dayLabels[5]
                                        val vrgVideo =
                                            (frag.mBind as FragmentSleepDeatailWeekOslBinding).layoutSleepStateMood.ivSleepStateMoodFri
                                        com.dradanor.orunningplus.function.details.oslSleepDetails.week.SleepDetailWeekFragment.updateChartItem(
                                            list as ArrayList<app.sleep2.PreSleepState>,
                                            holder as Ref.ObjectRef<ArrayList<Int>>,
                                            frag,
                                            mood,
                                            5,
                                            item,
                                            vrgVideo
                                        )
                                    }

                                    // Sunday is the last slot, 6, shown in ivSleepStateMoodSat.
                                    DayOfWeek.SUNDAY -> {
                                        val item = frag.dayLabels[6]
                                        val configuration =
                                            (frag.mBind as FragmentSleepDeatailWeekOslBinding).layoutSleepStateMood.ivSleepStateMoodSat
                                        com.dradanor.orunningplus.function.details.oslSleepDetails.week.SleepDetailWeekFragment.updateChartItem(
                                            list as ArrayList<app.sleep2.PreSleepState>,
                                            holder as Ref.ObjectRef<ArrayList<Int>>,
                                            frag,
                                            mood,
                                            6,
                                            item,
                                            configuration
                                        )
                                    }

                                    // Monday opens the week in slot 0, using ivSleepStateMoodSun
                                    // and dayLabels[0].
                                    DayOfWeek.MONDAY -> {
                                        val item = frag.dayLabels[0]
                                        val ownCenter =
                                            (frag.mBind as FragmentSleepDeatailWeekOslBinding).layoutSleepStateMood.ivSleepStateMoodSun
                                        com.dradanor.orunningplus.function.details.oslSleepDetails.week.SleepDetailWeekFragment.updateChartItem(
                                            list as ArrayList<app.sleep2.PreSleepState>,
                                            holder as Ref.ObjectRef<ArrayList<Int>>,
                                            frag,
                                            mood,
                                            0,
                                            item,
                                            ownCenter
                                        )
                                    }

                                    DayOfWeek.TUESDAY -> {
                                        val item = frag.dayLabels[1]
                                        val benchDoc =
                                            (frag.mBind as FragmentSleepDeatailWeekOslBinding).layoutSleepStateMood.ivSleepStateMoodMon
                                        com.dradanor.orunningplus.function.details.oslSleepDetails.week.SleepDetailWeekFragment.updateChartItem(
                                            list as ArrayList<app.sleep2.PreSleepState>,
                                            holder as Ref.ObjectRef<ArrayList<Int>>,
                                            frag,
                                            mood,
                                            1,
                                            item,
                                            benchDoc
                                        )
                                    }

                                    // Wednesday is slot 2, which uses the view named
                                    // ivSleepStateMoodThe.
                                    DayOfWeek.WEDNESDAY -> {
                                        val item = frag.dayLabels[2]
                                        val tueView =
                                            (frag.mBind as FragmentSleepDeatailWeekOslBinding).layoutSleepStateMood.ivSleepStateMoodThe
                                        com.dradanor.orunningplus.function.details.oslSleepDetails.week.SleepDetailWeekFragment.updateChartItem(
                                            list as ArrayList<app.sleep2.PreSleepState>,
                                            holder as Ref.ObjectRef<ArrayList<Int>>,
                                            frag,
                                            mood,
                                            2,
                                            item,
                                            tueView
                                        )
                                    }

                                    DayOfWeek.THURSDAY -> {
                                        val item = frag.dayLabels[3]
                                        val fitnessVideo =
                                            (frag.mBind as FragmentSleepDeatailWeekOslBinding).layoutSleepStateMood.ivSleepStateMoodWed
                                        com.dradanor.orunningplus.function.details.oslSleepDetails.week.SleepDetailWeekFragment.updateChartItem(
                                            list as ArrayList<app.sleep2.PreSleepState>,
                                            holder as Ref.ObjectRef<ArrayList<Int>>,
                                            frag,
                                            mood,
                                            3,
                                            item,
                                            fitnessVideo
                                        )
                                    }

                                    // Friday is slot 4 and uses ivSleepStateMoodThu.
                                    DayOfWeek.FRIDAY -> {
                                        val item = frag.dayLabels[4]
                                        val vrgAppsVideo =
                                            (frag.mBind as FragmentSleepDeatailWeekOslBinding).layoutSleepStateMood.ivSleepStateMoodThu
                                        com.dradanor.orunningplus.function.details.oslSleepDetails.week.SleepDetailWeekFragment.updateChartItem(
                                            list as ArrayList<app.sleep2.PreSleepState>,
                                            holder as Ref.ObjectRef<ArrayList<Int>>,
                                            frag,
                                            mood,
                                            4,
                                            item,
                                            vrgAppsVideo
                                        )
                                    }
                                }
                            }
                        }
                    } while (true)
                }
            }

            else -> {
                // Copies the stored weather values into the caller's refs
                val models = source as NewWeatherDataModel
                // Under the weather constructor dateRef is weatherJsonRef, so the future-weather
                // JSON is handed back through it. The other writes follow that constructor's
                // reordering: holder is the time ref, calendar the gps ref, fragment the longitude
                // ref and list the latitude ref. Multiplying time by 1000 and dividing by 1000
                // returns it unchanged while the product fits in a Long, so 1,700 becomes
                // 1,700,000 and then 1,700 again. The == true test stores false for anything but
                // true, including null if isGps allows it.
                dateRef.element = models.futureWeatherJson
                (holder as kotlin.jvm.internal.Ref.LongRef).element = models.time * 1000L / 1000
                (calendar as kotlin.jvm.internal.Ref.BooleanRef).element = models.isGps == true
                (fragment as kotlin.jvm.internal.Ref.DoubleRef).element = models.longitude
                (list as kotlin.jvm.internal.Ref.DoubleRef).element = models.latitude
            }
        }
    }
}
