/*
 * Screen for creating or editing a reminder. It keeps the chosen reminder type and the seven
 * repeat-day flags in its own fields and mirrors them into a RemindPresenter built in its
 * initializer. When the launching intent carries a RemindModel under "remind", initData writes it
 * through a blocking database action. It then copies the reminder's repeat days, time and type
 * into both the fields and the presenter and highlights the matching views. initView attaches
 * click listeners keyed by numeric codes and applies theme colors. The presenter's view reference
 * is set in onStart and cleared in onStop.
 */
package com.dradanor.orunningplus.function.main.remind

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.just.agentweb.R
import com.dradanor.db.model.RemindModel
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityAddRemindBinding
import com.dradanor.orunningplus.manager.RemindRealmAction
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import app.mvp.contract.PresenterView
import app.database.RealmDatabase
import listener.RemindClickListener
import listener.RemindItemClickListener
import presenter.RemindPresenter
import res.StringRes

class AddRemindActivity : BaseActivity<ActivityAddRemindBinding>(), PresenterView {

    /**
     * Reminder type flags, together with isSportSelected below, which starts true so a new
     * reminder defaults to sport; initData leaves at most one of them true.
     */
    var isSleepSelected: Boolean = false
    var isEatSelected: Boolean = false
    var isMedicineSelected: Boolean = false
    var isWakeupSelected: Boolean = false
    var isMeetingSelected: Boolean = false
    /**
     * Repeat-day flags, all false until initData reads an existing reminder's repeatDays.
     */
    var repeatMonday = false
    var repeatTuesday = false
    var repeatWednesday = false
    var repeatThursday = false
    var repeatFriday = false
    var repeatSaturday = false
    var repeatSunday = false
    var isSportSelected: Boolean = true
    lateinit var mPresenter: RemindPresenter

    /**
     * Read once when the activity object is constructed and used in initView to decide which
     * toolbar and title colors change.
     */
    val isSpecialVersion: Boolean = ThemeSettings.get().isSpecialVersion
    /**
     * primaryColor and dateTextColor are replaced in initView with colors parsed from the theme,
     * or with the color resources when the theme has no global text color; they keep those values
     * after initView returns.
     */
    var primaryColor: Int = ColorRes.colorPrimary
    var dateTextColor = ColorRes.white_date_text_color


    /**
     * Clears every type flag, including the default sport selection, and switches all six icons to
     * their unselected images; initData calls it before marking the stored type so that only one
     * icon stays highlighted.
     */
    fun resetTypeSelection() {
        isSportSelected = false
        isSleepSelected = false
        isEatSelected = false
        isMedicineSelected = false
        isWakeupSelected = false
        isMeetingSelected = false

        mBind.ivTypeSport.setImageResource(DrawableIds.type_sport_unselect)
        mBind.ivTypeSleep.setImageResource(DrawableIds.type_sleep_unselect)
        mBind.ivTypeEat.setImageResource(DrawableIds.type_eat_unselect)
        mBind.ivTypeMedicine.setImageResource(DrawableIds.type_medcine_unselect)
        mBind.ivTypeWakeup.setImageResource(DrawableIds.type_wakeup_unselect)
        mBind.ivTypeMeeting.setImageResource(DrawableIds.type_meeting_unselect)
    }


    /**
     * The presenter is built here, before any lifecycle callback, so initData and initView can use
     * it. The time starts at "00:00". The repeat icon value left in the presenter is 3, because
     * the second assignment replaces the 4.
     */
    init {

        val presenter = RemindPresenter(1)
        presenter.selectedRepeatIcon = 4
        presenter.selectedTiem = "00:00"
        mPresenter = presenter
        mPresenter.view = this
        mPresenter.selectedRepeatIcon = 3

    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_add_remind
    }

    override fun initData() {

       val remind =  intent.getParcelableExtra<RemindModel>("remind")

        // Runs only when an existing reminder is passed in; for a new reminder the defaults from
        // the fields and the initializer stay in place.
        if(remind != null){
            // The reminder is handed to RemindRealmAction with code 6 in a blocking write before
            // its values are read below.
            RealmDatabase.db.writeBlocking(RemindRealmAction(remind,6))

            // repeatDays must be at least 7 characters long, or the lines below throw.
            // Each character is '1' for on, with index 0 for Sunday through 6 for Saturday. For
            // example, "0111110" repeats Monday to Friday.
            val name = remind.repeatDays


            // Each comparison checks a single character, so any character other than '1', such as
            // '0' or '2', leaves that day off.
            repeatSunday = name.substring(0, 1) == "1"
            repeatMonday = name.substring(1, 2) == "1"
            repeatTuesday = name.substring(2, 3) == "1"
            repeatWednesday = name.substring(3, 4) == "1"
            repeatThursday = name.substring(4, 5) == "1"
            repeatFriday = name.substring(5, 6) == "1"
            repeatSaturday = name.substring(6, 7) == "1"

            AppLogger.logDebug("showReminderDays  isRepeatTue $repeatTuesday  $name")


            // One tinted drawable, in the remind_repeat_selected color, is made here and set as
            // the background of every selected day; unselected days use the
            // reminder_custom_unselect resource instead.
            var drawable =
                ContextCompat.getDrawable(OSportApplication.getContextHolder().appContext, DrawableIds.reminder_custom_select)
            drawable!!.setTint(ContextCompat.getColor(OSportApplication.getContextHolder().appContext,
                ColorRes.remind_repeat_selected))

            // Each day is stored in the presenter as 1 or 0 alongside its background. With
            // "0111110", Sunday and Saturday get 0 and the five weekdays get 1.
            if (repeatSunday) {
                mPresenter.sunSelected = 1
                mBind.tvReminderSun.background = drawable
            } else {
                mPresenter.sunSelected = 0
                mBind.tvReminderSun.setBackgroundResource(DrawableIds.reminder_custom_unselect)
            }

            if (repeatMonday) {
                mPresenter.monSelected = 1
                mBind.tvReminderMon.background = drawable
            } else {
                mPresenter.monSelected = 0
                mBind.tvReminderMon.setBackgroundResource(DrawableIds.reminder_custom_unselect)
            }
            if (repeatTuesday) {
                mPresenter.tueSelected = 1

                mBind.tvReminderTue.background = drawable
            } else {
                mPresenter.tueSelected = 0

                mBind.tvReminderTue.setBackgroundResource(DrawableIds.reminder_custom_unselect)
            }
            if (repeatWednesday) {
                mPresenter.wedSelected = 1

                mBind.tvReminderWed.background = drawable
            } else {
                mPresenter.wedSelected = 0

                mBind.tvReminderWed.setBackgroundResource(DrawableIds.reminder_custom_unselect)
            }
            if (repeatThursday) {
                mPresenter.thuSelected = 1

                mBind.tvReminderThu.background = drawable
            } else {
                mPresenter.thuSelected = 0

                mBind.tvReminderThu.setBackgroundResource(DrawableIds.reminder_custom_unselect)
            }
            if (repeatFriday) {
                mPresenter.friSelected = 1

                mBind.tvReminderFri.background = drawable
            } else {
                mPresenter.friSelected = 0

                mBind.tvReminderFri.setBackgroundResource(DrawableIds.reminder_custom_unselect)
            }
            if (repeatSaturday) {
                mPresenter.satSelected = 1

                mBind.tvReminderSat.background = drawable
            } else {
                mPresenter.satSelected = 0

                mBind.tvReminderSat.setBackgroundResource(DrawableIds.reminder_custom_unselect)
            }

            // Hour and minute are passed as plain strings, so 7:05 arrives as "7" and "5" with no
            // zero padding.
            mPresenter.setTime(remind.hour.toString(), remind.minute.toString())

            var selectedRepeatIcon = remind.type

            resetTypeSelection()



            // Type codes map as 1 wakeup, 2 meeting, 3 sport, 4 eat, 5 medicine and 6 sleep. Any
            // other value leaves all six icons unselected and all flags false, since the reset
            // above also cleared sport.
            when (selectedRepeatIcon) {
                1 -> {
                    isWakeupSelected = true
                    mBind.ivTypeWakeup.setImageResource(DrawableIds.type_wakeup_select)
                }
                2 -> {
                    isMeetingSelected = true
                    mBind.ivTypeMeeting.setImageResource(DrawableIds.type_meeting_select)
                }
                3 -> {
                    isSportSelected = true
                    mBind.ivTypeSport.setImageResource(DrawableIds.type_sport_select)
                }
                4 -> {
                    isEatSelected = true
                    mBind.ivTypeEat.setImageResource(DrawableIds.type_eat_select)
                }
                5 -> {
                    isMedicineSelected = true
                    mBind.ivTypeMedicine.setImageResource(DrawableIds.type_medcine_select)
                }
                6 -> {
                    isSleepSelected = true
                    mBind.ivTypeSleep.setImageResource(DrawableIds.type_sleep_select)
                }
            }
            // The presenter receives the raw type even when it matched no branch above.
            mPresenter.selectedRepeatIcon = remind.type


        }

    }

    override fun initView() {
        initToolbar(mBind.includeToolbar, getString(StringRes.reminders_remind), true)
        mBind.includeToolbar.tvRight.text =
            OSportApplication.getContextHolder().appContext.resources.getString(StringRes.reminders_save)

        // Each listener gets this activity and a numeric code for the control that fired it: 4 for
        // the location text, 5 for the toolbar save text, and 6, 7, 0, 1, 2 and 3 for the sport,
        // sleep, eat, medicine, wakeup and meeting icons.
        mBind.tvLocation.setOnClickListener(
            RemindClickListener(
                this, 4
            )
        )

        mBind.includeToolbar.tvRight.setOnClickListener(
            RemindClickListener(
                this, 5
            )
        )


        mBind.ivTypeSport.setOnClickListener(
            RemindClickListener(
                this, 6
            )
        )
        mBind.ivTypeSleep.setOnClickListener(
            RemindClickListener(
                this, 7
            )
        )
        mBind.ivTypeEat.setOnClickListener(
            RemindClickListener(
                this, 0
            )
        )
        mBind.ivTypeMedicine.setOnClickListener(
            RemindClickListener(
                this, 1
            )
        )
        mBind.ivTypeWakeup.setOnClickListener(
            RemindClickListener(
                this, 2
            )
        )
        mBind.ivTypeMeeting.setOnClickListener(
            RemindClickListener(
                this, 3
            )
        )
        // Built the same way as in initData and passed to each day listener along with a day index
        // from 0 for Sunday to 6 for Saturday, the same order as the characters of repeatDays.
        var drawable =
            ContextCompat.getDrawable(OSportApplication.getContextHolder().appContext, DrawableIds.reminder_custom_select)
        drawable!!.setTint(ContextCompat.getColor(OSportApplication.getContextHolder().appContext,
            ColorRes.remind_repeat_selected))
        mBind.tvReminderSun.setOnClickListener(
            RemindItemClickListener(
                this, drawable, 0
            )
        )
        mBind.tvReminderMon.setOnClickListener(
            RemindItemClickListener(
                this, drawable, 1
            )
        )
        mBind.tvReminderTue.setOnClickListener(
            RemindItemClickListener(
                this, drawable, 2
            )
        )
        mBind.tvReminderWed.setOnClickListener(
            RemindItemClickListener(
                this, drawable, 3
            )
        )
        mBind.tvReminderThu.setOnClickListener(
            RemindItemClickListener(
                this, drawable, 4
            )
        )
        mBind.tvReminderFri.setOnClickListener(
            RemindItemClickListener(
                this, drawable, 5
            )
        )
        mBind.tvReminderSat.setOnClickListener(
            RemindItemClickListener(
                this, drawable, 6
            )
        )
        // Theme colors apply only when the theme defines a global text color. Otherwise the else
        // branch sets primaryColor and dateTextColor from the color resources and leaves the
        // views' colors untouched.
        val themeColor = getThemeColor()
        if (themeColor?.globalTextColor != null) {
            // Toolbar text colors are set for any non-special version, and for the special version
            // only under the one package name compared here.
            if (!isSpecialVersion
                || packageName == "com.dradanor.gojiactive"
            ) {
                val leftTextColor = getThemeColor()?.navTextColor
                mBind.includeToolbar.tvTitle.setTextColor(
                    if (leftTextColor != "" && !TextUtils.isEmpty(leftTextColor)) {
                        Color.parseColor(leftTextColor)
                    } else {
                        ContextCompat.getColor(this, R.color.white)
                    }
                )
                val rightTextColor = getThemeColor()?.navTextColor
                mBind.includeToolbar.tvRight.setTextColor(
                    if (rightTextColor != "" && !TextUtils.isEmpty(rightTextColor)) {
                        Color.parseColor(rightTextColor)
                    } else {
                        ContextCompat.getColor(this, R.color.white)
                    }
                )
            }

            // The location text takes the theme's main text color, while the repeat title, cycle
            // text and weekday labels below all take the gray text color.
            mBind.tvLocation.setTextColor(
                CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor)
            )

            mBind.tvCycle.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))



            mBind.tvSat.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))

            mBind.tvSun.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))


            mBind.tvMon.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))

            mBind.tvThu.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))


            mBind.tvTue.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))


            mBind.tvRepeatTitle.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))

            mBind.tvWed.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            mBind.tvFri.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))

            primaryColor =
                CommonUtils.parseColorOrDefault(getThemeColor()?.homeCellBackColor)

            dateTextColor =
                CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor)

            val backGroundColorLists = getBackGroundColorLists()
            // With exactly two background colors the header gets a left-to-right gradient from the
            // first color to the second; with any other count it gets a plain background in the
            // first color.
            if (backGroundColorLists != null && backGroundColorLists.size == 2) {
                val colors = intArrayOf(
                    CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                    CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))
                )
                //方向（左到右）
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, colors
                )
                mBind.rela1.background = gradientDrawable
            } else {
                mBind.rela1.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0))
                )
            }
        } else {
            primaryColor = ContextCompat.getColor(this, ColorRes.colorPrimary)
            dateTextColor = ContextCompat.getColor(this, ColorRes.white_date_text_color)
        }

        // A null navImageColor also passes this test, because null is not equal to "".
        if ((getThemeColor()?.navImageColor != "")) {
            // The title background changes unless the theme is named "white" on the special
            // version. For example, a "dark" theme always gets the change, and a "white" theme
            // gets it only outside the special version.
            if ((getThemeColor()?.themeName != "white") ||
                (!isSpecialVersion)
            ) {

                val navBackColor = getThemeColor()?.navBackColor
                mBind.includeToolbar.tvTitle.setBackgroundColor(
                    if (navBackColor != "" && !TextUtils.isEmpty(navBackColor)) {
                        Color.parseColor(navBackColor)
                    } else {
                        ContextCompat.getColor(this, R.color.white)
                    }
                )
            }
        }
    }

    override fun initInfo() {
    }

    override fun onClick(v: View) {
    }


    /**
     * Reattaches the view on every start after onStop cleared it, so the presenter holds no view
     * reference while the screen is stopped.
     */
    override fun onStart() {
        super.onStart()
        mPresenter.view = this
    }

    override fun onStop() {
        super.onStop()
        mPresenter.view = null
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }
}
