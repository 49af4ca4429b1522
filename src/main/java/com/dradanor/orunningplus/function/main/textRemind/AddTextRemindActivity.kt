/*
 * Screen for creating or editing a text reminder, where the user picks a type, toggles repeat
 * weekdays, types a name, then saves. All reminder values live in the RemindPresenter: the click
 * handlers and text watcher write to it, and the toolbar's right button calls save(). When an
 * intent carries a "remind" model, initData copies its days, time, type and content into the
 * presenter and the views, then writes the model to Realm. The presenter's view is set at
 * construction and again in onStart, and cleared in onStop. initView also applies theme colours
 * from the base class, or falls back to resource colours.
 */
package com.dradanor.orunningplus.function.main.textRemind

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat

import com.dradanor.db.model.RemindTextModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityAddTextRemindBinding
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils

import app.database.RealmDatabase

import io.realm.kotlin.UpdatePolicy

import remind.PresenterView
import remind.RemindPresenter

import res.StringRes

class AddTextRemindActivity : BaseActivity<ActivityAddTextRemindBinding>(),
    PresenterView {
    lateinit var mPresenter: RemindPresenter

    /**
     * The type flags mirror which type icon is selected. resetTypeIcons clears all of them except
     * isOtherRemind, and each type tap or loaded type sets one back to true.
     */
    var isSleepRemind = false

    var isEatRemind = false

    var isMedicineRemind = false

    var isWakeupRemind = false

    var isMeetingRemind = false

    var isCustomRemind = false

    /**
     * The weekday flags are only set from a loaded model in initData. Later day taps change the
     * presenter's repeat values, not these fields.
     */
    var isMondayRepeat = false

    var isTuesdayRepeat = false

    var isWednesdayRepeat = false

    var isThursdayRepeat = false

    var isFridayRepeat = false

    var isSaturdayRepeat = false

    var isSundayRepeat = false

    var isOtherRemind = false

    /**
     * Starts true to match the sport type (3) that init gives the presenter.
     */
    var isSportRemind = true


    private val isCustomBrand = DateUtils.getBrandConfig().isCustomBrand()
    /**
     * Holds a colour resource ID until initView replaces it with a resolved colour int; the same
     * applies to secondaryTextColor.
     */
    private var primaryColor  = ColorRes.colorPrimary
    private var secondaryTextColor  = ColorRes.white_date_text_color
    companion object {

        const val DEFAULT_TYPE = 0

    }

    /**
     * Runs during construction, before any view exists, so the presenter defaults to sport (type
     * 3) until a loaded model or a tap changes it.
     */
    init {
        mPresenter = RemindPresenter()
        mPresenter.view = this
        mPresenter.setRemindType(3)
    }

    /**
     * Every type selection calls this first, which is why at most one type icon appears selected.
     * It also hides the weekday row; each caller decides whether to show it again.
     */
    private fun resetTypeIcons() {
        isSportRemind = false
        isSleepRemind = false
        isEatRemind = false
        isMedicineRemind = false
        isWakeupRemind = false
        isMeetingRemind = false
        isCustomRemind = false

        mBind.layoutTypeSport.setImageResource(DrawableIds.type_sport_unselect)
        mBind.layoutTypeSleep.setImageResource(DrawableIds.type_sleep_unselect)
        mBind.layoutTypeEat.setImageResource(DrawableIds.type_eat_unselect)
        mBind.layoutTypeMedicine.setImageResource(DrawableIds.type_medcine_unselect)
        mBind.layoutTypeWakeup.setImageResource(DrawableIds.type_wakeup_unselect)
        mBind.layoutTypeMeeting.setImageResource(DrawableIds.type_meeting_unselect)
        mBind.layoutTypeCustom.setImageResource(DrawableIds.type_customize_unselect)
        mBind.llCustomDays.visibility = View.GONE

    }



    override fun getLayoutId(): Int {
        return LayoutIds.activity_add_text_remind
    }

    override fun initData() {

        // With no "remind" extra this is null, the whole block is skipped, and the presenter keeps
        // its defaults.
        val remindModel = intent.getParcelableExtra<RemindTextModel>("remind")
        remindModel?.let {
            // one character per weekday, Monday first, "1" means repeat
            val tempString = remindModel.repeatDays!!
            isMondayRepeat = tempString.substring(0,1).equals("1")

            isTuesdayRepeat = tempString.substring(1,2).equals("1")
            isWednesdayRepeat = tempString.substring(2,3).equals("1")
            isThursdayRepeat = tempString.substring(3,4).equals("1")
            isFridayRepeat = tempString.substring(4,5).equals("1")
            isSaturdayRepeat =  tempString.substring(5,6).equals("1")
            isSundayRepeat = tempString.substring(6,7).equals("1")

            GeoLogUtils.logDebug("showReminderDays  isRepeatTue ${isTuesdayRepeat}  ${tempString}")

            //默认选中颜色
            val gradientDrawableUnSelected = ContextCompat.getDrawable(AppContextHolder.appContext, DrawableIds.reminder_custom_select)!!.apply {
                setTint(ContextCompat.getColor(AppContextHolder.appContext, ColorRes.remind_repeat_selected))
            }
            // Each day is given to the presenter as 1 or 0 and its background is set to match, so
            // a later tap toggles from the loaded state.
            if(isSundayRepeat){
                mPresenter.setSundayRepeat(1)
                mBind.tvSunday.background = gradientDrawableUnSelected
            }else{
                mPresenter.setSundayRepeat(0)
                mBind.tvSunday.setBackgroundResource(DrawableIds.reminder_custom_unselect)
            }

            if(isMondayRepeat){
                mPresenter.setMondayRepeat(1)
                mBind.tvMonday.background = gradientDrawableUnSelected
            }else{
                mPresenter.setMondayRepeat(0)
                mBind.tvMonday.setBackgroundResource(DrawableIds.reminder_custom_unselect)

            }

            if(isTuesdayRepeat){
                mPresenter.setTuesdayRepeat(1)
                mBind.tvTuesday.background = gradientDrawableUnSelected

            }else{
                mPresenter.setTuesdayRepeat(0)
                mBind.tvTuesday.setBackgroundResource(DrawableIds.reminder_custom_unselect)
            }

            if(isWednesdayRepeat){
                mPresenter.setWednesdayRepeat(1)
                mBind.tvWednesday.background = gradientDrawableUnSelected
            }else{
                mPresenter.setWednesdayRepeat(0)
                mBind.tvWednesday.setBackgroundResource(DrawableIds.reminder_custom_unselect)
            }

            if(isThursdayRepeat){
                mPresenter.setThursdayRepeat(1)
                mBind.tvThursday.background = gradientDrawableUnSelected


            }else{
                mPresenter.setThursdayRepeat(0)
                mBind.tvThursday.setBackgroundResource(DrawableIds.reminder_custom_unselect)

            }

            if(isFridayRepeat){
                mPresenter.setFridayRepeat(1)
                mBind.tvFriday.background = gradientDrawableUnSelected

            }else{
                mPresenter.setFridayRepeat(0)
                mBind.tvFriday.setBackgroundResource(DrawableIds.reminder_custom_unselect)
            }

            if(isSaturdayRepeat){
                mPresenter.setSaturdayRepeat(1)
                mBind.tvSaturday.background = gradientDrawableUnSelected


            }else{
                mPresenter.setSaturdayRepeat(0)
                mBind.tvSaturday.setBackgroundResource(DrawableIds.reminder_custom_unselect)

            }
            // Hour and minute are passed as plain decimal strings with no padding; hour 7 and
            // minute 5 give "7" and "5".
            mPresenter.setTime(remindModel.hour.toString(), remindModel.minute.toString())

            val remindType: Int = remindModel.type
            resetTypeIcons()
            // Type codes as used here and in the tap handlers: 1 wake-up, 2 meeting, 3 sport, 4
            // eat, 5 medicine, 6 sleep, 7 custom. Any other value leaves every icon unselected and
            // every type flag false, including isSportRemind.
            when (remindType) {
                3 -> {
                    isSportRemind = true
                    mBind.layoutTypeSport.setImageResource(DrawableIds.type_sport_select)

                }
                6 -> {
                    isSleepRemind = true
                    mBind.layoutTypeSleep.setImageResource(DrawableIds.type_sleep_select)
                }
                4 -> {
                    isEatRemind = true
                    mBind.layoutTypeEat.setImageResource(DrawableIds.type_eat_select)
                }
                5 -> {
                    isMedicineRemind = true
                    mBind.layoutTypeMedicine.setImageResource(DrawableIds.type_medcine_select)
                }
                1 -> {
                    isWakeupRemind = true
                    mBind.layoutTypeWakeup.setImageResource(DrawableIds.type_wakeup_select)
                }
                2 -> {
                    isMeetingRemind = true
                    mBind.layoutTypeMeeting.setImageResource(DrawableIds.type_meeting_select)
                }
                7 -> {
                    isCustomRemind = true
                    mBind.layoutTypeCustom.setImageResource(DrawableIds.type_customize_select)
                    // On load, every type except sport shows the days row. resetTypeIcons hides it
                    // first, and sport leaves it hidden.
                    mBind.llCustomDays.visibility = View.VISIBLE
                }
            }
            if (remindType in listOf(1, 2, 4, 5, 6)) mBind.llCustomDays.visibility = View.VISIBLE

            // The presenter gets the model's type even when no branch above matched it.
            mPresenter.setRemindType(remindModel.type)
            // Null or empty content keeps the field's current text. Otherwise setText fires the text
            // watcher from initView, which passes the content to the presenter.
            if(remindModel.content != null && remindModel.content!="") {
                mBind.tvName.setText(remindModel.content)
            }

            // writeBlocking commits on the calling thread before initData returns. With
            // UpdatePolicy.ALL, an object that has the same primary key is overwritten instead of
            // causing a failure. This write happens on load, independent of save().
            RealmDatabase.db.writeBlocking {
                copyToRealm(remindModel, UpdatePolicy.ALL)
            }

        }
    }

    override fun initInfo() {

    }

    override fun initView() {
        initToolbar(mBind.includeToolbar, getString(StringRes.reminders_remind), true)
        mBind.includeToolbar.tvRight.text = AppContextHolder.appContext.resources.getString(StringRes.reminders_save)

        mBind.tvTitle.setOnClickListener {
        }

        // Every edit sends the full current text to the presenter; a null Editable is sent as an
        // empty string.
        mBind.tvName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mPresenter.setRemindContent(s?.toString() ?: "")
            }
        })


        // Returning false leaves every key event unconsumed, so the field handles keys as usual.
        mBind.tvName.setOnKeyListener { _, _, _ ->
            false
        }


        mBind.includeToolbar.tvRight.setOnClickListener {   //保存
            // By the time save() runs, the content has already reached the presenter through the
            // text watcher; only focus is dropped here.
            mBind.tvName.clearFocus()
            mPresenter.save()
        }

        // Sport clears the presenter's content and hides the weekday row, but leaves the text
        // field showing whatever it held.
        mBind.layoutTypeSport.setOnClickListener {
            resetTypeIcons()
            isSportRemind = true
            mBind.layoutTypeSport.setImageResource(DrawableIds.type_sport_select)
            mBind.llCustomDays.visibility = View.GONE

            mPresenter.setRemindContent("")
            mPresenter.setRemindType(3)
        }

        mBind.layoutTypeSleep.setOnClickListener {
            resetTypeIcons()
            isSleepRemind =true
            mBind.layoutTypeSleep.setImageResource(DrawableIds.type_sleep_select)

            mBind.llCustomDays.visibility = View.VISIBLE
            // The presenter gets a preset text for the type while the field keeps its own text. A
            // later edit in the field overwrites the preset through the watcher.
            mPresenter.setRemindContent(DefaultRemindText.getDefRemindText(DefaultRemindText.TYPE_SLEEP))
            mPresenter.setRemindType(6)

        }

        mBind.layoutTypeEat.setOnClickListener {
            resetTypeIcons()
            isEatRemind =true
            mBind.layoutTypeEat.setImageResource(DrawableIds.type_eat_select)

            mBind.llCustomDays.visibility = View.VISIBLE
            mPresenter.setRemindContent(DefaultRemindText.getDefRemindText(DefaultRemindText.TYPE_EAT))
            mPresenter.setRemindType(4)
        }


        mBind.layoutTypeMedicine.setOnClickListener {
            resetTypeIcons()
            isMedicineRemind =true
            mBind.layoutTypeMedicine.setImageResource(DrawableIds.type_medcine_select)
            mBind.llCustomDays.visibility = View.VISIBLE
            mPresenter.setRemindContent(DefaultRemindText.getDefRemindText(DefaultRemindText.TYPE_MEDICINE))
            mPresenter.setRemindType(5)
        }


        mBind.layoutTypeWakeup.setOnClickListener {
            resetTypeIcons()
            isWakeupRemind =true
            mBind.layoutTypeWakeup.setImageResource(DrawableIds.type_wakeup_select)

            mBind.llCustomDays.visibility = View.VISIBLE
            mPresenter.setRemindContent(DefaultRemindText.getDefRemindText(DefaultRemindText.TYPE_WAKE_UP))
            mPresenter.setRemindType(1)

        }

        mBind.layoutTypeMeeting.setOnClickListener {
            resetTypeIcons()
            isMeetingRemind =true
            mBind.layoutTypeMeeting.setImageResource(DrawableIds.type_meeting_select)

            mBind.llCustomDays.visibility = View.VISIBLE
            mPresenter.setRemindContent(DefaultRemindText.getDefRemindText(DefaultRemindText.TYPE_MEETING))
            mPresenter.setRemindType(2)

        }

        mBind.layoutTypeCustom.setOnClickListener {
            resetTypeIcons()
            isCustomRemind =true
            mBind.layoutTypeCustom.setImageResource(DrawableIds.type_customize_select)

            mBind.llCustomDays.visibility = View.VISIBLE
            // Either branch gives the presenter the field's current text, with empty text giving
            // an empty string, so switching to custom keeps what the user typed.
            if(  mBind.tvName.text.equals("")){
                mPresenter.setRemindContent("")
            }else{

                mPresenter.setRemindContent(mBind.tvName.text.toString())
            }
            mPresenter.setRemindType(7)
        }

        // A separate tinted instance that all the day-tap handlers share for the selected look.
        val gradientDrawableSelected = ContextCompat.getDrawable(AppContextHolder.appContext, DrawableIds.reminder_custom_select)!!.apply {
            setTint(ContextCompat.getColor(AppContextHolder.appContext, ColorRes.remind_repeat_selected))
        }

        mBind.tvSunday.setOnClickListener {
            // Each day toggles on the presenter's stored value: 0 becomes 1 with the selected
            // background, and any other value becomes 0 with the unselected one. For example, a
            // loaded "0000001" makes the first Sunday tap turn Sunday off.
            if(mPresenter.getSundayRepeat()==0){
                mPresenter.setSundayRepeat(1 )
                mBind.tvSunday.background = gradientDrawableSelected
            } else{
                mPresenter.setSundayRepeat(0 )
                mBind.tvSunday.setBackgroundResource(DrawableIds.reminder_custom_unselect)

            }
        }

        mBind.tvMonday.setOnClickListener {
            if(mPresenter.getMondayRepeat()==0){
                mPresenter.setMondayRepeat(1)
                mBind.tvMonday.background = gradientDrawableSelected
            } else{
                mPresenter.setMondayRepeat(0)
                mBind.tvMonday.setBackgroundResource(DrawableIds.reminder_custom_unselect)
            }
        }

        mBind.tvTuesday.setOnClickListener {
            if(mPresenter.getTuesdayRepeat()==0){
                mPresenter.setTuesdayRepeat(1  )
                mBind.tvTuesday.background = gradientDrawableSelected
            } else{
                mPresenter.setTuesdayRepeat(0)
                mBind.tvTuesday.setBackgroundResource(DrawableIds.reminder_custom_unselect)

            }
        }

        mBind.tvWednesday.setOnClickListener {
            if(mPresenter.getWednesdayRepeat()==0){
                mPresenter.setWednesdayRepeat(1  )
                mBind.tvWednesday.background =  gradientDrawableSelected
            } else{
                mPresenter.setWednesdayRepeat(0)
                mBind.tvWednesday.setBackgroundResource(DrawableIds.reminder_custom_unselect)
            }
        }

        mBind.tvThursday.setOnClickListener {
            if(mPresenter.getThursdayRepeat()==0){
                mPresenter.setThursdayRepeat(1 )
                mBind.tvThursday.background =  gradientDrawableSelected
            } else{
                mPresenter.setThursdayRepeat(0)
                mBind.tvThursday.setBackgroundResource(DrawableIds.reminder_custom_unselect)
            }
        }

        mBind.tvFriday.setOnClickListener {
            if(mPresenter.getFridayRepeat()==0){
                mPresenter.setFridayRepeat(1  )
                mBind.tvFriday.background = gradientDrawableSelected
            } else{
                mPresenter.setFridayRepeat(0)
                mBind.tvFriday.setBackgroundResource(DrawableIds.reminder_custom_unselect)
            }
        }

        mBind.tvSaturday.setOnClickListener {
            if(mPresenter.getSaturdayRepeat()==0){
                mPresenter.setSaturdayRepeat(1  )
                mBind.tvSaturday.background = gradientDrawableSelected
            } else{
                mPresenter.setSaturdayRepeat(0)
                mBind.tvSaturday.setBackgroundResource(DrawableIds.reminder_custom_unselect)
            }
        }


        // A non-null globalTextColor turns on the theme path, which colours text and the bottom
        // container from themeColor through parseColorOrDefault. Otherwise the two colour fields
        // are resolved from resources.
        if (themeColor?.globalTextColor != null) {

            // Toolbar text colours are applied for non-custom brands and for one specific package
            // name. A blank or null navTextColor gives white.
            if (!isCustomBrand || packageName == "com.dradanor.gojiactive") {

                mBind.includeToolbar.tvTitle.setTextColor(
                    if (themeColor?.navTextColor=="" || TextUtils.isEmpty(
                            themeColor?.navTextColor
                        )
                    ) Color.WHITE else Color.parseColor(
                        themeColor?.navTextColor
                    )
                )
                mBind.includeToolbar.tvRight.setTextColor(
                    if (themeColor?.navTextColor=="" || TextUtils.isEmpty(
                            themeColor?.navTextColor
                        )
                    ) Color.WHITE else Color.parseColor(themeColor?.navTextColor)
                )

            }
            mBind.tvTitle.setTextColor(com.dradanor.orunningplus.utils.CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.tvName.setTextColor(com.dradanor.orunningplus.utils.CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.tvContent.setTextColor(com.dradanor.orunningplus.utils.CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))

            mBind.moduleRemindType.setTextColor(com.dradanor.orunningplus.utils.CommonUtils.parseColorOrDefault(themeColor?.grayTextColor))
            mBind.moduleRemindTime.setTextColor(com.dradanor.orunningplus.utils.CommonUtils.parseColorOrDefault(themeColor?.grayTextColor))
            mBind.moduleRemindRepeat.setTextColor(com.dradanor.orunningplus.utils.CommonUtils.parseColorOrDefault(themeColor?.grayTextColor))
            mBind.moduleRemindName.setTextColor(com.dradanor.orunningplus.utils.CommonUtils.parseColorOrDefault(themeColor?.grayTextColor))
            mBind.tvCurrentTime.setTextColor(com.dradanor.orunningplus.utils.CommonUtils.parseColorOrDefault(themeColor?.grayTextColor))
            mBind.layoutTvRepeat.setTextColor(com.dradanor.orunningplus.utils.CommonUtils.parseColorOrDefault(themeColor?.grayTextColor))
            mBind.tvTypeLabel.setTextColor(com.dradanor.orunningplus.utils.CommonUtils.parseColorOrDefault(themeColor?.grayTextColor))
            mBind.tvTimeLabel.setTextColor(com.dradanor.orunningplus.utils.CommonUtils.parseColorOrDefault(themeColor?.grayTextColor))
            mBind.tvRepeatLabel.setTextColor(com.dradanor.orunningplus.utils.CommonUtils.parseColorOrDefault(themeColor?.grayTextColor))
            mBind.tvNameLabel.setTextColor(com.dradanor.orunningplus.utils.CommonUtils.parseColorOrDefault(themeColor?.grayTextColor))

            // Here the fields change from resource IDs to colour ints taken from the theme.
            primaryColor = com.dradanor.orunningplus.utils.CommonUtils.parseColorOrDefault(themeColor?.homeCellBackColor)
            secondaryTextColor = com.dradanor.orunningplus.utils.CommonUtils.parseColorOrDefault(themeColor?.globalTextColor)

            // Exactly two entries make a left-to-right gradient; any other size uses the first
            // entry as a solid colour.
            if(backGroundColorLists?.size==2){
                val colors = intArrayOf( com.dradanor.orunningplus.utils.CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)),  com.dradanor.orunningplus.utils.CommonUtils.parseColorOrDefault(backGroundColorLists?.get(1)) )
                val gradient  = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.bottomContainer.background= gradient
            }else{
                mBind.bottomContainer.setBackgroundColor( com.dradanor.orunningplus.utils.CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)))
            }

        }else{
            primaryColor = ContextCompat.getColor(this, ColorRes.colorPrimary)
            secondaryTextColor = ContextCompat.getColor(this,  ColorRes.white_date_text_color)
        }
        //region 导航栏颜色顶部状态栏设置
        if (themeColor?.navImageColor != "")
        {
            // Only a custom brand using the "white" theme leaves the toolbar background unchanged.
            if (themeColor?.themeName != "white" || !isCustomBrand ) {
                mBind.includeToolbar.toolbarBackground.setBackgroundColor(if (themeColor?.navBackColor=="" || TextUtils.isEmpty(themeColor?.navBackColor)) Color.WHITE else Color.parseColor(themeColor?.navBackColor))
            }
        }
        //endregion
    }


    override fun onClick(v: View) {

    }

    override fun onStart() {
        super.onStart()
        // The view is set again on every start because onStop clears it.
        mPresenter.view = this
    }


    override fun onStop() {
        super.onStop()
        // While stopped, the presenter holds no reference to this activity.
        mPresenter.view = null

    }

}
